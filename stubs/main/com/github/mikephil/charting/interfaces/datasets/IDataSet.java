/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {

  List<T> getEntries();

  int getColor();

  boolean isDrawValuesEnabled();

  int getValueTextColor();

  float getValueTextSize();

  void setValueTextColor(int color);
}
