/*
 * Binds a LinearLayout row that shows an alert image, an icon and a name, plus a container for a
 * delete icon. bind looks up the four children in a fixed order and builds the holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first one missing. Both
 * inflate overloads produce the root and return through bind, so a binding obtained either way has
 * every field non-null.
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

public final class CommonDeletableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImage;

  /**
   * Kept as a LinearLayout rather than a plain View, so bind requires the child with this id to be
   * of that class.
   */
  @NonNull
  public final LinearLayout deleteIconContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameTextView;

  private CommonDeletableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImage, @NonNull LinearLayout deleteIconContainer,
      @NonNull ImageView iconImage, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.deleteIconContainer = deleteIconContainer;
    this.iconImage = iconImage;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeletableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeletableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The conditional addView below handles
    // attachment, so the inflated row, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.common_deletable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeletableItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // alert_image is searched first. With it and icon_image both missing, the exception names
      // alert_image and the remaining lookups are skipped.
      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.delete_icon_container;
      // The typed assignment makes a non-LinearLayout child with this id fail with
      // ClassCastException instead of the missing-view error.
      LinearLayout deleteIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteIconContainer == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      // name_text_view is the last lookup, so a missing label is reported only after the three
      // children before it were found.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast runs after all four lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CommonDeletableItemBinding((LinearLayout) rootView, alertImage,
          deleteIconContainer, iconImage, nameTextView);
    }
    // Only a break reaches this line. id still holds the failed child, and getResourceName gives
    // its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
