/*
 * Stand-in for the MPAndroidChart charting library (com.github.mikephil.charting), which no
 * registry here serves: only the members the app calls, with a plain renderer.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

  private boolean enabled = true;
  private int textColor = Color.BLACK;
  private float textSize = 10f;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getTextColor() {
    return textColor;
  }

  public void setTextColor(int color) {
    this.textColor = color;
  }

  public float getTextSize() {
    return textSize;
  }

  public void setTextSize(float size) {
    this.textSize = size;
  }
}
