/*
 * Finds the key and red_dot views under a source view and assigns them to the target's fields.
 * Utils.findRequiredViewAsType fails with the quoted field name when a view is missing or has the
 * wrong type. unbind nulls both fields.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RoundRectangleImageButtonWithDot_ViewBinding implements Unbinder {
  private RoundRectangleImageButtonWithDot target;

  public RoundRectangleImageButtonWithDot_ViewBinding(RoundRectangleImageButtonWithDot target) {
    // The target view is its own source, so the lookups search its children.
    this(target, target);
  }

  public RoundRectangleImageButtonWithDot_ViewBinding(RoundRectangleImageButtonWithDot target,
                                                      View source) {
    this.target = target;

    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", RoundRectangleImageButton.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoundRectangleImageButtonWithDot target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.key = null;
    target.redDot = null;
  }
}
