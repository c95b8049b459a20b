/*
 * Connects HistoryChartFragment's historyChartView field to the chart in its layout, and clears it
 * on unbind.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.historychart.HistoryLineChartView;

public class HistoryChartFragment_ViewBinding implements Unbinder {
  private HistoryChartFragment target;

  @UiThread
  public HistoryChartFragment_ViewBinding(HistoryChartFragment target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without history_chart leaves the field null instead of
    // failing. Code using it must allow for that.
    target.historyChartView = Utils.findOptionalViewAsType(source, R.id.history_chart, "field 'historyChartView'", HistoryLineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryChartFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyChartView = null;
  }
}
