/*
 * Fills the two child fields of CircleButtonWithDot by looking up their ids in the source view,
 * where each must exist with the expected type. The one-argument constructor uses the target
 * itself as the source. Unbind nulls both fields and may run only once.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CircleButtonWithDot_ViewBinding implements Unbinder {
  private CircleButtonWithDot target;

  public CircleButtonWithDot_ViewBinding(CircleButtonWithDot target) {
    this(target, target);
  }

  public CircleButtonWithDot_ViewBinding(CircleButtonWithDot target, View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", CircleButton.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    CircleButtonWithDot target = this.target;
    // A repeated unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.redDot = null;
  }
}
