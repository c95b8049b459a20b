/*
 * Assigns the scene RecyclerView and the empty-scenes TextView from
 * UpdateRuleSceneSwitchFragment's layout to its fields using ButterKnife, and fails during
 * construction if either id is missing or has another type. unbind clears both fields and throws
 * if it is called a second time.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleSceneSwitchFragment_ViewBinding implements Unbinder {
  private UpdateRuleSceneSwitchFragment target;

  public UpdateRuleSceneSwitchFragment_ViewBinding(UpdateRuleSceneSwitchFragment target,
      View source) {
    this.target = target;

    target.sceneList = Utils.findRequiredViewAsType(source, R.id.scene_list, "field 'sceneList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_scenes_text, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateRuleSceneSwitchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneList = null;
    target.emptyView = null;
  }
}
