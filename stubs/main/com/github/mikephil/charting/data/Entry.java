/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

public class Entry extends BaseEntry {

  private float x;

  public Entry(float x, float y) {
    this(x, y, null);
  }

  public Entry(float x, float y, Object data) {
    super(y, data);
    this.x = x;
  }

  public float getX() {
    return x;
  }
}
