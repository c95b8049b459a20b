/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  private float visibleXRangeMaximum = Float.MAX_VALUE;
  private float viewLeftX = -Float.MAX_VALUE;
  private boolean scaleEnabled = true;
  private boolean dragEnabled = true;

  public BarLineChartBase(Context context) {
    super(context);
  }

  public BarLineChartBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  @Override
  public void notifyDataSetChanged() {
    if (mData != null && !mData.isEmpty()) {
      // The axes always start from 0 here, where MPAndroidChart uses the data's lowest y value,
      // and data with no entries leaves the axis ranges as they were.
      axisLeft.calculate(0, mData.getYMax());
      axisRight.calculate(0, mData.getYMax());
    }
  }

  public void setVisibleXRangeMaximum(float maxXRange) {
    this.visibleXRangeMaximum = maxXRange;
  }

  /** Moves the left side of the visible range to x, kept within the data. */
  public void moveViewToX(float xValue) {
    this.viewLeftX = xValue;
    invalidate();
  }

  public float getLowestVisibleX() {
    float min = getXAxis().getAxisMinimum() != null ? getXAxis().getAxisMinimum() : mData.getXMin();
    float range = Math.min(visibleXRangeMaximum, mData.getXMax() - min);
    return Math.max(min, Math.min(viewLeftX, mData.getXMax() - range));
  }

  public float getVisibleXRange() {
    return Math.max(1f, Math.min(visibleXRangeMaximum, mData.getXMax() - getLowestVisibleX()));
  }

  public float getPhaseY() {
    return phaseY;
  }

  public float getOffset(int side) {
    return extraOffsets[side];
  }

  /**
   * Only the flag is stored; this stub handles no pinch or drag gestures, unlike MPAndroidChart.
   */
  public void setScaleEnabled(boolean enabled) {
    this.scaleEnabled = enabled;
  }

  public boolean isScaleEnabled() {
    return scaleEnabled;
  }

  public void setDragEnabled(boolean enabled) {
    this.dragEnabled = enabled;
  }

  public boolean isDragEnabled() {
    return dragEnabled;
  }
}
