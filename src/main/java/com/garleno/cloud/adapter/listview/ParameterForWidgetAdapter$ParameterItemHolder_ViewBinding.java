/*
 * Binds a ParameterForWidgetAdapter.ParameterItemHolder to its row. The constructor assigns
 * name_text_view to parameterItemText, and unbind clears that reference and the held target.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ParameterForWidgetAdapter$ParameterItemHolder_ViewBinding implements Unbinder {
  private ParameterForWidgetAdapter.ParameterItemHolder target;

  public ParameterForWidgetAdapter$ParameterItemHolder_ViewBinding(
      ParameterForWidgetAdapter.ParameterItemHolder target, View source) {
    this.target = target;

    // The required lookup throws if the layout has no TextView with this id.
    target.parameterItemText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'parameterItemText'", TextView.class);
  }

  @Override
  public void unbind() {
    ParameterForWidgetAdapter.ParameterItemHolder target = this.target;
    // Throws on a repeated unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parameterItemText = null;
  }
}
