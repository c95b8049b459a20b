/*
 * Holds the generated view bindings for a command row holder: the constructor looks up the name
 * text, the delete icon container and the alert image by id and assigns them. unbind nulls all
 * three fields and the target itself, and a second unbind throws because the target has already
 * been cleared.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CommandDeletableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommandDeletableAdapter.ViewHolder target;

  public CommandDeletableAdapter$ViewHolder_ViewBinding(CommandDeletableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ruleText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'ruleText'", TextView.class);
    target.deleteIconContainer = Utils.findRequiredViewAsType(source, R.id.delete_icon_container, "field 'deleteIconContainer'", LinearLayout.class);
    target.alertImage = Utils.findRequiredViewAsType(source, R.id.alert_image, "field 'alertImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommandDeletableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleText = null;
    target.deleteIconContainer = null;
    target.alertImage = null;
  }
}
