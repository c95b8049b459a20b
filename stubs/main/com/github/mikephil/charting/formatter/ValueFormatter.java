/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

  public String getFormattedValue(float value) {
    return String.valueOf(value);
  }

  public String getAxisLabel(float value) {
    return getFormattedValue(value);
  }

  public String getPointLabel(Entry entry) {
    return getFormattedValue(entry.getY());
  }

  public String getBarLabel(BarEntry barEntry) {
    return getFormattedValue(barEntry.getY());
  }
}
