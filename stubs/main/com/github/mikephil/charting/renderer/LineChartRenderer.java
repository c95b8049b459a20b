/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.HashMap;
import java.util.List;

public class LineChartRenderer extends DataRenderer {

  /** Circle bitmaps drawn once for each data set. */
  private final HashMap<ILineDataSet, Bitmap> mImageCaches = new HashMap<>();

  public LineChartRenderer(LineChart chart) {
    super(chart);
  }

  @Override
  protected void drawData(Canvas canvas) {
    LineChart lineChart = (LineChart) chart;
    ValueFormatter formatter = lineChart.getLineData().getValueFormatter();
    for (ILineDataSet set : lineChart.getLineData().getDataSets()) {
      List<Entry> entries = set.getEntries();
      paint.setColor(set.getColor());
      // The stroke is fixed at 3 px, where MPAndroidChart uses the set's getLineWidth().
      paint.setStrokeWidth(3f);
      for (int i = 1; i < entries.size(); i++) {
        Entry a = entries.get(i - 1);
        Entry b = entries.get(i);
        canvas.drawLine(pixelX(a.getX()), pixelY(a.getY()), pixelX(b.getX()), pixelY(b.getY()), paint);
      }
      for (Entry e : entries) {
        if (!isVisible(e.getX())) {
          continue;
        }
        if (set.isDrawCirclesEnabled()) {
          Bitmap circle = circleBitmap(set);
          canvas.drawBitmap(circle, pixelX(e.getX()) - circle.getWidth() / 2f, pixelY(e.getY()) - circle.getHeight() / 2f, null);
        }
        if (set.isDrawValuesEnabled()) {
          paint.setColor(set.getValueTextColor());
          paint.setTextSize(set.getValueTextSize());
          paint.setTextAlign(Paint.Align.CENTER);
          String label = formatter != null ? formatter.getPointLabel(e) : String.valueOf(e.getY());
          canvas.drawText(label, pixelX(e.getX()), pixelY(e.getY()) - set.getCircleRadius() - 4f, paint);
        }
      }
    }
  }

  /**
   * One bitmap per set in one colour with a white hole, where MPAndroidChart colours circles per
   * entry and takes the hole's colour and radius from the set.
   */
  private Bitmap circleBitmap(ILineDataSet set) {
    Bitmap cached = mImageCaches.get(set);
    if (cached == null) {
      int size = Math.max(2, (int) (set.getCircleRadius() * 2));
      cached = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      circlePaint.setColor(set.getCircleColor());
      new Canvas(cached).drawCircle(size / 2f, size / 2f, size / 2f, circlePaint);
      if (set.isDrawCircleHoleEnabled()) {
        circlePaint.setColor(0xFFFFFFFF);
        new Canvas(cached).drawCircle(size / 2f, size / 2f, size / 4f, circlePaint);
      }
      mImageCaches.put(set, cached);
    }
    return cached;
  }
}
