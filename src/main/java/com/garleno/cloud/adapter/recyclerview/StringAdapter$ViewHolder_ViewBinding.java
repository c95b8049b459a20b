/*
 * Puts the row's name text and check box into a StringAdapter.ViewHolder from its item view and
 * nulls both on unbind.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class StringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringAdapter.ViewHolder target;

  public StringAdapter$ViewHolder_ViewBinding(StringAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameText'", TextView.class);
    // The item_check_box id must exist and be a CheckBox; otherwise binding throws with the quoted
    // field name.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StringAdapter.ViewHolder target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.checkBox = null;
  }
}
