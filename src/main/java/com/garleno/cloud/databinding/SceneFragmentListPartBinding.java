/*
 * Binds the scene_fragment_list_part layout, giving typed access to a DragSortListView of scenes
 * and an empty-state TextView under a FrameLayout root. The inflate overloads finish in bind. bind
 * looks up both children, list first, and creates the binding only when both exist. Otherwise it
 * throws, naming the first absent one.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.mobeta.android.dslv.DragSortListView;

public final class SceneFragmentListPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as the DragSortListView from the imported library, so callers can use that
   * list's drag-and-drop features without a cast.
   */
  @NonNull
  public final DragSortListView sceneListview;

  @NonNull
  public final TextView textviewScenesEmpty;

  private SceneFragmentListPartBinding(@NonNull FrameLayout rootView,
      @NonNull DragSortListView sceneListview, @NonNull TextView textviewScenesEmpty) {
    this.rootView = rootView;
    this.sceneListview = sceneListview;
    this.textviewScenesEmpty = textviewScenesEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneFragmentListPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneFragmentListPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent from the one-argument overload means the root gets no layout params here,
    // while a non-null parent supplies them without the root being attached.
    View root = inflater.inflate(R.layout.scene_fragment_list_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneFragmentListPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order matters for error reporting: when scene_listview is absent,
    // textview_scenes_empty is never searched and the message names the list.
    missingId: {
      id = R.id.scene_listview;
      DragSortListView sceneListview = ViewBindings.findChildViewById(rootView, id);
      if (sceneListview == null) {
        break missingId;
      }

      id = R.id.textview_scenes_empty;
      TextView textviewScenesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewScenesEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new SceneFragmentListPartBinding((FrameLayout) rootView, sceneListview,
          textviewScenesEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
