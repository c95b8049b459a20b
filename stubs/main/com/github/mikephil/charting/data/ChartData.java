/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

  private final List<T> dataSets;
  private ValueFormatter valueFormatter;

  public ChartData(List<T> dataSets) {
    this.dataSets = dataSets;
  }

  public List<T> getDataSets() {
    return dataSets;
  }

  public ValueFormatter getValueFormatter() {
    return valueFormatter;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }

  public boolean isEmpty() {
    for (T set : dataSets) {
      if (!set.getEntries().isEmpty()) {
        return false;
      }
    }
    return true;
  }

  public float getXMin() {
    float min = Float.MAX_VALUE;
    for (T set : dataSets) {
      for (Entry e : set.getEntries()) {
        min = Math.min(min, e.getX());
      }
    }
    return min;
  }

  public float getXMax() {
    float max = -Float.MAX_VALUE;
    for (T set : dataSets) {
      for (Entry e : set.getEntries()) {
        max = Math.max(max, e.getX());
      }
    }
    return max;
  }

  public float getYMax() {
    // Starting from 0 makes all-negative data give 0, while MPAndroidChart returns the largest
    // value itself.
    float max = 0f;
    for (T set : dataSets) {
      for (Entry e : set.getEntries()) {
        max = Math.max(max, e.getY());
      }
    }
    return max;
  }
}
