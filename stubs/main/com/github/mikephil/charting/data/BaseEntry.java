/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.data;

public abstract class BaseEntry {

  private float y;
  private Object data;

  public BaseEntry(float y, Object data) {
    this.y = y;
    this.data = data;
  }

  public float getY() {
    return y;
  }

  public Object getData() {
    return data;
  }
}
