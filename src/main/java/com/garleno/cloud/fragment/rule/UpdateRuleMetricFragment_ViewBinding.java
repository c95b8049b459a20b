/*
 * Connects UpdateRuleMetricFragment's list view and empty-state view by id from the source view.
 * The lookup fails if either id is missing or the list is not a ListView. unbind nulls both fields
 * and throws when called a second time.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleMetricFragment_ViewBinding implements Unbinder {
  private UpdateRuleMetricFragment target;

  public UpdateRuleMetricFragment_ViewBinding(UpdateRuleMetricFragment target, View source) {
    this.target = target;

    target.paramTypesListView = Utils.findRequiredViewAsType(source, R.id.types_listview, "field 'paramTypesListView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.textview_metrics_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    UpdateRuleMetricFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paramTypesListView = null;
    target.emptyView = null;
  }
}
