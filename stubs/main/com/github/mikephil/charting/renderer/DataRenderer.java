/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Maps chart values to pixels and draws the x axis labels; subclasses draw the data. */
public abstract class DataRenderer {

  protected final BarLineChartBase<?> chart;
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  protected DataRenderer(BarLineChartBase<?> chart) {
    this.chart = chart;
  }

  /**
   * Here draw also renders the x axis labels after the data, which MPAndroidChart leaves to
   * XAxisRenderer.
   */
  public void draw(Canvas canvas) {
    drawData(canvas);
    XAxis xAxis = chart.getXAxis();
    if (xAxis.isEnabled()) {
      paint.setColor(xAxis.getTextColor());
      paint.setTextSize(xAxis.getTextSize());
      paint.setTextAlign(Paint.Align.CENTER);
      float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? chart.getHeight() - chart.getOffset(3) : chart.getOffset(1) + xAxis.getTextSize();
      float step = Math.max(xAxis.getGranularity(), chart.getVisibleXRange() / Math.max(1, xAxis.getLabelCount()));
      for (float x = (float) Math.ceil(chart.getLowestVisibleX()); x <= chart.getLowestVisibleX() + chart.getVisibleXRange(); x += step) {
        ValueFormatter formatter = xAxis.getValueFormatter();
        canvas.drawText(formatter != null ? formatter.getAxisLabel(x) : String.valueOf(x), pixelX(x), y, paint);
      }
    }
  }

  protected abstract void drawData(Canvas canvas);

  protected float pixelX(float x) {
    float left = chart.getOffset(0);
    float width = chart.getWidth() - left - chart.getOffset(2);
    return left + (x - chart.getLowestVisibleX()) / chart.getVisibleXRange() * width;
  }

  /**
   * Maps y from 0 to the right axis maximum only, where MPAndroidChart uses the range of each
   * set's own axis.
   */
  protected float pixelY(float y) {
    float top = chart.getOffset(1);
    float height = chart.getHeight() - top - chart.getOffset(3) - chart.getXAxis().getTextSize();
    float max = chart.getAxisRight().getAxisMax();
    return top + height - y * chart.getPhaseY() / max * height;
  }

  protected boolean isVisible(float x) {
    return x >= chart.getLowestVisibleX() && x <= chart.getLowestVisibleX() + chart.getVisibleXRange();
  }
}
