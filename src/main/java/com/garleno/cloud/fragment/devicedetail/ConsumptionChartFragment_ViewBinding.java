/*
 * Connects the chart view inside a ConsumptionChartFragment's view to its field and clears it on
 * unbind.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.consumptionchart.ConsumptionChartView;

public class ConsumptionChartFragment_ViewBinding implements Unbinder {
  private ConsumptionChartFragment target;

  public ConsumptionChartFragment_ViewBinding(ConsumptionChartFragment target, View source) {
    this.target = target;

    // The lookup is optional, so the field is left null rather than throwing when the view has no
    // consumption_chart child.
    target.consumptionChartView = Utils.findOptionalViewAsType(source, R.id.consumption_chart, "field 'consumptionChartView'", ConsumptionChartView.class);
  }

  @Override
  public void unbind() {
    ConsumptionChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumptionChartView = null;
  }
}
