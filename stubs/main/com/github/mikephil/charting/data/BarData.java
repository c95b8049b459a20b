/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {

  private float barWidth = 0.85f;

  public BarData(BarDataSet... dataSets) {
    super(Arrays.asList(dataSets));
  }

  public float getBarWidth() {
    return barWidth;
  }

  public void setBarWidth(float barWidth) {
    this.barWidth = barWidth;
  }
}
