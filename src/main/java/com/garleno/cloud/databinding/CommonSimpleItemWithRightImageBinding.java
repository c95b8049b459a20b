/*
 * Binds the common_simple_item_with_right_image layout, whose ConstraintLayout root holds an image
 * and a label and no divider. A caller inflates through either inflate method or binds an existing
 * view. bind checks item_image_view and then item_label, and builds the instance only when both
 * exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonSimpleItemWithRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemLabel;

  private CommonSimpleItemWithRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSimpleItemWithRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSimpleItemWithRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.common_simple_item_with_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSimpleItemWithRightImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only item_image_view is reported, because the image is looked up
    // first.
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new CommonSimpleItemWithRightImageBinding((ConstraintLayout) rootView, itemImageView,
          itemLabel);
    }
    // getResourceName gives the full name, e.g. "com.garleno.cloud:id/item_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
