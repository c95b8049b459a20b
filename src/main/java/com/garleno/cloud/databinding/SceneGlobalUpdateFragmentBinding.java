/*
 * Binds the scene_global_update_fragment layout under a LinearLayout root, holding a scene-name
 * TextView and a nested binding for an included section layout. The inflate overloads inflate the
 * layout and then call bind. bind first finds and wraps the section container, then finds the name
 * view. It builds the binding only when both succeed, and otherwise throws, naming the missing ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SceneGlobalUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding of the included section layout, so its inner views are reached through that
   * binding rather than through findViewById.
   */
  @NonNull
  public final CommonSectionTextPartBinding rulesSectionContainer;

  @NonNull
  public final TextView sceneName;

  private SceneGlobalUpdateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSectionTextPartBinding rulesSectionContainer, @NonNull TextView sceneName) {
    this.rootView = rootView;
    this.rulesSectionContainer = rulesSectionContainer;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneGlobalUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneGlobalUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because the root is added to it by
    // hand below.
    View root = inflater.inflate(R.layout.scene_global_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneGlobalUpdateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The section container is searched first, so when it is absent, scene_name is not checked and
    // the message names rules_section_container.
    missingId: {
      id = R.id.rules_section_container;
      View rulesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesSectionContainer == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, so a failure inside the included layout ends
      // bind before scene_name is searched.
      CommonSectionTextPartBinding binding__rulesSectionContainer = CommonSectionTextPartBinding.bind(rulesSectionContainer);

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout.
      return new SceneGlobalUpdateFragmentBinding((LinearLayout) rootView,
          binding__rulesSectionContainer, sceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
