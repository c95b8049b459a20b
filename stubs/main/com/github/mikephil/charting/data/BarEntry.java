/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

  public BarEntry(float x, float y) {
    super(x, y);
  }

  public BarEntry(float x, float y, Object data) {
    super(x, y, data);
  }
}
