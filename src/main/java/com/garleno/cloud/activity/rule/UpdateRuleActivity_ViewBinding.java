/*
 * Looks up UpdateRuleActivity's progress overlay into its progressView field and clears it again
 * on unbind; no click listeners are set. The lookup is required, so a missing progress_view id
 * fails at bind time.
 */
package com.garleno.cloud.activity.rule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleActivity_ViewBinding implements Unbinder {
  private UpdateRuleActivity target;

  public UpdateRuleActivity_ViewBinding(UpdateRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRuleActivity_ViewBinding(UpdateRuleActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UpdateRuleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
