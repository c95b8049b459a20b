/*
 * Wires the views of one rule row into the fields of a RuleSelectableAdapter.ViewHolder, and later
 * releases them. The constructor looks up each view by id and stores it in the holder. unbind
 * nulls those fields and drops the holder, and it may run only once per binding.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RuleSelectableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RuleSelectableAdapter.ViewHolder target;

  public RuleSelectableAdapter$ViewHolder_ViewBinding(RuleSelectableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so the layout must
    // hold all five views.
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'ruleText'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'checkImage'", ImageView.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.image, "field 'editIcon'", ImageView.class);
    target.ruleAlertImage = Utils.findRequiredViewAsType(source, R.id.small_icon, "field 'ruleAlertImage'", ImageView.class);
    target.editIconContainer = Utils.findRequiredView(source, R.id.edit_icon_container, "field 'editIconContainer'");
  }

  @Override
  public void unbind() {
    RuleSelectableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleText = null;
    target.checkImage = null;
    target.editIcon = null;
    target.ruleAlertImage = null;
    target.editIconContainer = null;
  }
}
