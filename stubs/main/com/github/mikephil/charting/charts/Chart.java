/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;

public abstract class Chart<T extends ChartData<?>> extends View {

  protected T mData;
  private String noDataText = "No chart data available.";
  private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final XAxis xAxis = new XAxis();
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private boolean highlightPerTapEnabled = true;
  protected final float[] extraOffsets = new float[4];
  protected float phaseY = 1f;

  public Chart(Context context) {
    this(context, null);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
    noDataPaint.setColor(Color.rgb(247, 189, 51));
    noDataPaint.setTextAlign(Paint.Align.CENTER);
    noDataPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
  }

  public abstract DataRenderer getRenderer();

  public void setData(T data) {
    mData = data;
    notifyDataSetChanged();
    invalidate();
  }

  public T getData() {
    return mData;
  }

  public void clear() {
    mData = null;
    invalidate();
  }

  public void notifyDataSetChanged() {
  }

  public String getNoDataText() {
    return noDataText;
  }

  public void setNoDataText(String text) {
    this.noDataText = text;
  }

  public void setNoDataTextColor(int color) {
    noDataPaint.setColor(color);
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public boolean isHighlightPerTapEnabled() {
    return highlightPerTapEnabled;
  }

  /**
   * Only the flag is stored; nothing here selects or highlights a value on tap, unlike
   * MPAndroidChart.
   */
  public void setHighlightPerTapEnabled(boolean enabled) {
    this.highlightPerTapEnabled = enabled;
  }

  public void setExtraOffsets(float left, float top, float right, float bottom) {
    // Offsets are kept as given, while MPAndroidChart converts them from dp to pixels.
    extraOffsets[0] = left;
    extraOffsets[1] = top;
    extraOffsets[2] = right;
    extraOffsets[3] = bottom;
  }

  /** Grows the values from the bottom up over the given time. */
  public void animateY(int durationMillis) {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(durationMillis);
    animator.addUpdateListener(a -> {
      phaseY = (float) a.getAnimatedValue();
      invalidate();
    });
    animator.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Data whose sets hold no entries also shows the no-data text here, while MPAndroidChart shows
    // it only when the data is null.
    if (mData == null || mData.isEmpty()) {
      canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
    } else {
      getRenderer().draw(canvas);
    }
  }
}
