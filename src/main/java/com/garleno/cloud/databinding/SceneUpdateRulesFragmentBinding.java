/*
 * Binds the scene_update_rules_fragment layout, giving typed access to a rules ListView and a
 * nested binding for an included empty-list layout under a LinearLayout root. The inflate
 * overloads inflate the layout and call bind. bind finds the empty container, wraps it, and then
 * finds the list. A binding is built only when both are present; otherwise bind throws, naming the
 * first ID it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SceneUpdateRulesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding of the included empty-list layout, so the views inside it are reached
   * through its fields.
   */
  @NonNull
  public final CommonEmptyListLayoutBinding rulesEmptyContainer;

  @NonNull
  public final ListView rulesListview;

  private SceneUpdateRulesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonEmptyListLayoutBinding rulesEmptyContainer, @NonNull ListView rulesListview) {
    this.rootView = rootView;
    this.rulesEmptyContainer = rulesEmptyContainer;
    this.rulesListview = rulesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneUpdateRulesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneUpdateRulesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding the root to it is a separate
    // step, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.scene_update_rules_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneUpdateRulesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rules_empty_container is searched before rules_listview, so when both are absent the
    // exception names the empty container.
    missingId: {
      id = R.id.rules_empty_container;
      View rulesEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesEmptyContainer == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup, so an error inside the included layout surfaces
      // before rules_listview is checked.
      CommonEmptyListLayoutBinding binding__rulesEmptyContainer = CommonEmptyListLayoutBinding.bind(rulesEmptyContainer);

      id = R.id.rules_listview;
      ListView rulesListview = ViewBindings.findChildViewById(rootView, id);
      if (rulesListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new SceneUpdateRulesFragmentBinding((LinearLayout) rootView,
          binding__rulesEmptyContainer, rulesListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
