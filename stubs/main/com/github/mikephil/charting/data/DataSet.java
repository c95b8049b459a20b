/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

  private final List<T> entries;
  private final String label;
  private int color = Color.rgb(140, 234, 255);
  private boolean drawValues = true;
  private int valueTextColor = Color.BLACK;
  private float valueTextSize = 17f;

  public DataSet(List<T> entries, String label) {
    this.entries = entries;
    this.label = label;
  }

  @Override
  public List<T> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  @Override
  public boolean isDrawValuesEnabled() {
    return drawValues;
  }

  public void setDrawValues(boolean enabled) {
    this.drawValues = enabled;
  }

  @Override
  public int getValueTextColor() {
    return valueTextColor;
  }

  @Override
  public void setValueTextColor(int color) {
    this.valueTextColor = color;
  }

  @Override
  public float getValueTextSize() {
    return valueTextSize;
  }

  public void setValueTextSize(float size) {
    // The size is stored as given, while MPAndroidChart converts it from dp to pixels.
    this.valueTextSize = size;
  }
}
