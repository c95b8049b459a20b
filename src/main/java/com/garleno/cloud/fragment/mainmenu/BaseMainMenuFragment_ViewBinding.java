/*
 * Binds `BaseMainMenuFragment`'s inner `ViewFlipper` from the inflated layout, if the layout has
 * one. `unbind` clears that field and the stored fragment.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class BaseMainMenuFragment_ViewBinding implements Unbinder {
  private BaseMainMenuFragment target;

  public BaseMainMenuFragment_ViewBinding(BaseMainMenuFragment target, View source) {
    this.target = target;

    // An optional lookup, so the field becomes null when the layout lacks `inner_view_flipper`,
    // instead of throwing.
    target.innerViewFlipper = Utils.findOptionalViewAsType(source, R.id.inner_view_flipper, "field 'innerViewFlipper'", ViewFlipper.class);
  }

  @Override
  public void unbind() {
    BaseMainMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerViewFlipper = null;
  }
}
