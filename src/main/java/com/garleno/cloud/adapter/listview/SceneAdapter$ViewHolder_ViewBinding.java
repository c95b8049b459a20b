/*
 * Finds the name text and drag handle of one scene row by id and stores them in a
 * SceneAdapter.ViewHolder. unbind nulls both fields and the holder, and a second call throws.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SceneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SceneAdapter.ViewHolder target;

  public SceneAdapter$ViewHolder_ViewBinding(SceneAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both views must exist in the row with these types, or the lookup throws.
    target.sceneText = Utils.findRequiredViewAsType(source, R.id.scene_textview, "field 'sceneText'", TextView.class);
    target.dragControl = Utils.findRequiredViewAsType(source, R.id.drag_control, "field 'dragControl'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneText = null;
    target.dragControl = null;
  }
}
