/*
 * Finds the name text and check image of one selectable scene row by id and stores them in a
 * SceneSelectableAdapter.ViewHolder. unbind nulls both fields and the holder.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SceneSelectableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneSelectableAdapter.ViewHolder target;

  public SceneSelectableAdapter$ViewHolder_ViewBinding(SceneSelectableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type.
    target.sceneText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'sceneText'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'checkImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneSelectableAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneText = null;
    target.checkImage = null;
  }
}
