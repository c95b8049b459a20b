/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {

  boolean isDrawCirclesEnabled();

  boolean isDrawCircleHoleEnabled();

  float getCircleRadius();

  int getCircleColor();
}
