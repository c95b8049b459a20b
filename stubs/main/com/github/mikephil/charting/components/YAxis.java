/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

  private float axisMin;
  private float axisMax = 1f;

  /** Sets the axis range from the data's smallest and largest value. */
  public void calculate(float dataMin, float dataMax) {
    axisMin = getAxisMinimum() != null ? getAxisMinimum() : dataMin;
    axisMax = dataMax > axisMin ? dataMax : axisMin + 1f;
  }

  public float getAxisMin() {
    return axisMin;
  }

  public float getAxisMax() {
    return axisMax;
  }
}
