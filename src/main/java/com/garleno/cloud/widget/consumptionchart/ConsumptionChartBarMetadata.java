/*
 * Per-bar flag carried as a bar entry's data, marking bars whose source value was missing so the
 * value formatter prints a placeholder instead of the stored zero.
 */
package com.garleno.cloud.widget.consumptionchart;

public class ConsumptionChartBarMetadata {

  private boolean valueNotStated;

  public ConsumptionChartBarMetadata() {
    this.valueNotStated = false;
  }

  public ConsumptionChartBarMetadata(boolean valueNotStated) {
    this.valueNotStated = valueNotStated;
  }

  public boolean isValueNotStated() {
    return valueNotStated;
  }

  public void setValueNotStated(boolean valueNotStated) {
    this.valueNotStated = valueNotStated;
  }
}
