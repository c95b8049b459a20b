/*
 * Binds the rule_update_scenes_fragment layout, giving typed access to its scenes ListView and
 * empty-state TextView under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind. bind finds both children in a fixed order and builds the binding only
 * when each one is present. Otherwise it throws, naming the first view it could not find.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RuleUpdateScenesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView scenesListview;

  @NonNull
  public final TextView textviewScenesEmpty;

  private RuleUpdateScenesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView scenesListview, @NonNull TextView textviewScenesEmpty) {
    this.rootView = rootView;
    this.scenesListview = scenesListview;
    this.textviewScenesEmpty = textviewScenesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateScenesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so the layout
    // params written on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateScenesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rule_update_scenes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateScenesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // scenes_listview is checked first, so if both views are absent the message names
    // scenes_listview.
    missingId: {
      id = R.id.scenes_listview;
      ListView scenesListview = ViewBindings.findChildViewById(rootView, id);
      if (scenesListview == null) {
        break missingId;
      }

      id = R.id.textview_scenes_empty;
      TextView textviewScenesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewScenesEmpty == null) {
        break missingId;
      }

      return new RuleUpdateScenesFragmentBinding((LinearLayout) rootView, scenesListview,
          textviewScenesEmpty);
    }
    // getResourceName gives the full package:type/entry form, such as
    // package:id/textview_scenes_empty, and the lookup itself fails if the ID does not belong to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
