/*
 * Binds a BooleanWidgetDetailFragment's one view field from a root view, and clears it again in
 * unbind, which throws if it is called a second time.
 */
package com.garleno.cloud.fragment.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class BooleanWidgetDetailFragment_ViewBinding implements Unbinder {
  private BooleanWidgetDetailFragment target;

  public BooleanWidgetDetailFragment_ViewBinding(BooleanWidgetDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id.
    target.booleanWidgetView = Utils.findRequiredView(source, R.id.boolean_widget_view, "field 'booleanWidgetView'");
  }

  @Override
  public void unbind() {
    BooleanWidgetDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.booleanWidgetView = null;
  }
}
