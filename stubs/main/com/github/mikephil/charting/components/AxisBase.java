/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

  private boolean drawGridLines = true;
  private boolean drawAxisLine = true;
  private float granularity = 1f;
  private ValueFormatter valueFormatter;
  /**
   * Stays null until setAxisMinimum is called, while MPAndroidChart's getAxisMinimum returns a
   * float taken from the data.
   */
  private Float axisMinimum;
  private int labelCount = 6;
  private int gridColor = Color.GRAY;

  public boolean isDrawGridLinesEnabled() {
    return drawGridLines;
  }

  public void setDrawGridLines(boolean enabled) {
    this.drawGridLines = enabled;
  }

  public boolean isDrawAxisLineEnabled() {
    return drawAxisLine;
  }

  public void setDrawAxisLine(boolean enabled) {
    this.drawAxisLine = enabled;
  }

  public float getGranularity() {
    return granularity;
  }

  public void setGranularity(float granularity) {
    this.granularity = granularity;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter formatter) {
    this.valueFormatter = formatter;
  }

  public Float getAxisMinimum() {
    return axisMinimum;
  }

  public void setAxisMinimum(float min) {
    this.axisMinimum = min;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public void setLabelCount(int count) {
    // The count is stored as given, while MPAndroidChart keeps it between 2 and 25.
    this.labelCount = count;
  }

  public int getGridColor() {
    return gridColor;
  }

  public void setGridColor(int color) {
    this.gridColor = color;
  }
}
