/*
 * Binds the scene_button_item layout, a LinearLayout root holding one TextView. The inflate
 * overloads inflate the layout and then call bind. bind fails with an exception that names
 * scene_item_textview when that view is not present.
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

public final class SceneButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sceneItemTextview;

  private SceneButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sceneItemTextview) {
    this.rootView = rootView;
    this.sceneItemTextview = sceneItemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params but does not receive it, and the root is added
    // only when attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneButtonItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only hold scene_item_textview when the break is taken.
    missingId: {
      id = R.id.scene_item_textview;
      TextView sceneItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (sceneItemTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new SceneButtonItemBinding((LinearLayout) rootView, sceneItemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
