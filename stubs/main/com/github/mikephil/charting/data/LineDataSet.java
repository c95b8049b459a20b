/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

  private boolean drawCircles = true;
  private boolean drawCircleHole = true;
  private float circleRadius = 8f;
  private int circleColor = getColor();

  public LineDataSet(List<Entry> entries, String label) {
    super(entries, label);
  }

  @Override
  public boolean isDrawCirclesEnabled() {
    return drawCircles;
  }

  public void setDrawCircles(boolean enabled) {
    this.drawCircles = enabled;
  }

  @Override
  public boolean isDrawCircleHoleEnabled() {
    return drawCircleHole;
  }

  public void setDrawCircleHole(boolean enabled) {
    this.drawCircleHole = enabled;
  }

  @Override
  public float getCircleRadius() {
    return circleRadius;
  }

  public void setCircleRadius(float radius) {
    // Stored as given, while MPAndroidChart converts the radius from dp to pixels and ignores
    // values below 1.
    this.circleRadius = radius;
  }

  @Override
  public int getCircleColor() {
    return circleColor;
  }

  public void setCircleColor(int color) {
    this.circleColor = color;
  }
}
