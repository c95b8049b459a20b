/*
 * Puts the scene row's name text and check image into a SceneSingleSelectAdapter.SceneViewHolder
 * from its item view, and sets both fields back to null on unbind.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SceneSingleSelectAdapter$SceneViewHolder_ViewBinding implements Unbinder {
  private SceneSingleSelectAdapter.SceneViewHolder target;

  public SceneSingleSelectAdapter$SceneViewHolder_ViewBinding(SceneSingleSelectAdapter.SceneViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description goes into the error raised when the item view has no view with
    // this id, or has one of another type.
    target.sceneName = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'sceneName'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.selected_image, "field 'checkImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneSingleSelectAdapter.SceneViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneName = null;
    target.checkImage = null;
  }
}
