/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarChartRenderer extends DataRenderer {

  public BarChartRenderer(BarChart chart) {
    super(chart);
  }

  @Override
  protected void drawData(Canvas canvas) {
    BarChart barChart = (BarChart) chart;
    float halfWidth = barChart.getBarData().getBarWidth() / 2f;
    ValueFormatter formatter = barChart.getBarData().getValueFormatter();
    for (BarDataSet set : barChart.getBarData().getDataSets()) {
      for (BarEntry e : set.getEntries()) {
        if (!isVisible(e.getX())) {
          continue;
        }
        // Each bar takes its set's single getColor(), where MPAndroidChart's BarChartRenderer uses
        // getColor(index) per entry when a set has several colours.
        paint.setColor(set.getColor());
        canvas.drawRect(pixelX(e.getX() - halfWidth), pixelY(e.getY()), pixelX(e.getX() + halfWidth), pixelY(0), paint);
        if (set.isDrawValuesEnabled()) {
          paint.setColor(set.getValueTextColor());
          paint.setTextSize(set.getValueTextSize());
          paint.setTextAlign(Paint.Align.CENTER);
          String label = formatter != null ? formatter.getBarLabel(e) : String.valueOf(e.getY());
          canvas.drawText(label, pixelX(e.getX()), pixelY(e.getY()) - 4f, paint);
        }
      }
    }
  }
}
