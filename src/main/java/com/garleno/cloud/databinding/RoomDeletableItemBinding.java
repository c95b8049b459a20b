/*
 * Binds the room_deletable_item layout, holding its LinearLayout root, an ImageView stored as
 * deleteIconContainer, and a name TextView. The inflate overloads load the layout and pass it to
 * bind. bind looks up both children and throws a NullPointerException naming the first missing id.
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

public final class RoomDeletableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView and found under R.id.delete_icon_container, so callers get the icon view
   * itself.
   */
  @NonNull
  public final ImageView deleteIconContainer;

  @NonNull
  public final TextView nameTextView;

  private RoomDeletableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIconContainer, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.deleteIconContainer = deleteIconContainer;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDeletableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDeletableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. A true attachToParent adds the root to parent afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.room_deletable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDeletableItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name label, and a break leaves id on the failing lookup. A
    // layout missing both therefore reports delete_icon_container.
    missingId: {
      id = R.id.delete_icon_container;
      ImageView deleteIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconContainer == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new RoomDeletableItemBinding((LinearLayout) rootView, deleteIconContainer,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
