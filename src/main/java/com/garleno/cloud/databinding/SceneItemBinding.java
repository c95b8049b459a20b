/*
 * Binds the scene_item layout, a LinearLayout root holding an ImageView handle and a scene
 * TextView. The inflate overloads inflate the layout and then call bind. bind checks both children
 * in order and throws with the name of the first absent one, so a returned binding has both views
 * set.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class SceneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageView found under the drag_control ID, held as a plain ImageView with no added
   * behavior here.
   */
  @NonNull
  public final ImageView dragControl;

  @NonNull
  public final TextView sceneTextview;

  private SceneItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragControl,
      @NonNull TextView sceneTextview) {
    this.rootView = rootView;
    this.dragControl = dragControl;
    this.sceneTextview = sceneTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is a separate step so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so the break leaves it naming the view that was not found.
    // If drag_control is present but scene_textview is not, the message names scene_textview.
    missingId: {
      id = R.id.drag_control;
      ImageView dragControl = ViewBindings.findChildViewById(rootView, id);
      if (dragControl == null) {
        break missingId;
      }

      id = R.id.scene_textview;
      TextView sceneTextview = ViewBindings.findChildViewById(rootView, id);
      if (sceneTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new SceneItemBinding((LinearLayout) rootView, dragControl, sceneTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
