/*
 * Assigns the scene ListView and the empty-scenes TextView from UpdateRuleScenesFragment's layout
 * to its fields using ButterKnife, and fails during construction if either id is missing or has
 * another type. unbind clears both fields and throws if it is called a second time.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleScenesFragment_ViewBinding implements Unbinder {
  private UpdateRuleScenesFragment target;

  public UpdateRuleScenesFragment_ViewBinding(UpdateRuleScenesFragment target, View source) {
    this.target = target;

    target.scenesListView = Utils.findRequiredViewAsType(source, R.id.scenes_listview, "field 'scenesListView'", ListView.class);
    target.textScenesEmpty = Utils.findRequiredViewAsType(source, R.id.textview_scenes_empty, "field 'textScenesEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateRuleScenesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scenesListView = null;
    target.textScenesEmpty = null;
  }
}
