/*
 * Butter Knife binder for UpdateGlobalSceneFragment. The constructor assigns the scene name view
 * and the rules section container, and unbind clears them again.
 */
package com.garleno.cloud.fragment.scene;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateGlobalSceneFragment_ViewBinding implements Unbinder {
  private UpdateGlobalSceneFragment target;

  public UpdateGlobalSceneFragment_ViewBinding(UpdateGlobalSceneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or if the view is
    // not a TextView.
    target.sceneNameView = Utils.findRequiredViewAsType(source, R.id.scene_name, "field 'sceneNameView'", TextView.class);
    target.editRulesSection = Utils.findRequiredView(source, R.id.rules_section_container, "field 'editRulesSection'");
  }

  @Override
  public void unbind() {
    UpdateGlobalSceneFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneNameView = null;
    target.editRulesSection = null;
  }
}
