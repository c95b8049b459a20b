/*
 * Binds the rule_update_scene_switch_fragment layout, giving typed access to its empty-state
 * TextView and scene RecyclerView under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also take a view that is already inflated. The constructor is private and
 * only bind calls it, after every child lookup has succeeded, so an instance never holds a null
 * view.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RuleUpdateSceneSwitchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyScenesText;

  @NonNull
  public final RecyclerView sceneList;

  private RuleUpdateSceneSwitchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyScenesText, @NonNull RecyclerView sceneList) {
    this.rootView = rootView;
    this.emptyScenesText = emptyScenesText;
    this.sceneList = sceneList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateSceneSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateSceneSwitchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can take layout params from it
    // without adding the root. Attaching happens separately below, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rule_update_scene_switch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateSceneSwitchFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so any break leaves id naming the absent
    // view. For example, if empty_scenes_text is found but scene_list is not, the exception
    // reports scene_list.
    missingId: {
      id = R.id.empty_scenes_text;
      TextView emptyScenesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyScenesText == null) {
        break missingId;
      }

      id = R.id.scene_list;
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and a root view of another
      // type fails here with a ClassCastException.
      return new RuleUpdateSceneSwitchFragmentBinding((ConstraintLayout) rootView, emptyScenesText,
          sceneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
