/*
 * Connects the fragment's list and empty-state fields to the views with matching ids in the given
 * root, and sets both fields back to null on unbind.
 */
package com.garleno.cloud.fragment.scene;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateSceneRulesFragment_ViewBinding implements Unbinder {
  private UpdateSceneRulesFragment target;

  public UpdateSceneRulesFragment_ViewBinding(UpdateSceneRulesFragment target, View source) {
    this.target = target;

    target.rulesListView = Utils.findRequiredViewAsType(source, R.id.rules_listview, "field 'rulesListView'", ListView.class);
    target.rulesEmptyView = Utils.findRequiredView(source, R.id.rules_empty_container, "field 'rulesEmptyView'");
  }

  @Override
  public void unbind() {
    UpdateSceneRulesFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesListView = null;
    target.rulesEmptyView = null;
  }
}
