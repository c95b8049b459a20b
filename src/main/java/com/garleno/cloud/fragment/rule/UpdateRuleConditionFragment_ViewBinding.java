/*
 * ButterKnife binding for UpdateRuleConditionFragment. The constructor finds each of the five
 * views by id in the given root view and assigns it to the matching fragment field; a missing view
 * or a wrong type fails at once. unbind clears those fields and this binding's target.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleConditionFragment_ViewBinding implements Unbinder {
  private UpdateRuleConditionFragment target;

  public UpdateRuleConditionFragment_ViewBinding(UpdateRuleConditionFragment target, View source) {
    this.target = target;

    target.metricIconImageView = Utils.findRequiredViewAsType(source, R.id.metric_icon, "field 'metricIconImageView'", ImageView.class);
    target.metricText = Utils.findRequiredViewAsType(source, R.id.metric_text, "field 'metricText'", TextView.class);
    target.templateContainer = Utils.findRequiredViewAsType(source, R.id.template_container, "field 'templateContainer'", ConstraintLayout.class);
    target.templateText = Utils.findRequiredViewAsType(source, R.id.template_name_text, "field 'templateText'", TextView.class);
    target.variablesContainer = Utils.findRequiredViewAsType(source, R.id.variables_container, "field 'variablesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateRuleConditionFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metricIconImageView = null;
    target.metricText = null;
    target.templateContainer = null;
    target.templateText = null;
    target.variablesContainer = null;
  }
}
