/*
 * Binds a CheckableRelativeLayout row that holds an icon, a check box and a name label. bind
 * resolves the three children in that order and constructs the holder only after all are present.
 * The first absent one ends the search with a NullPointerException carrying its resource name. The
 * inflate overloads differ only in whether the new root is added to a parent; both return through
 * bind.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.CheckableRelativeLayout;

public final class CommonCheckableItemWithImageBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  /**
   * Icon shown beside the label; bind requires it, so this row layout cannot omit the image.
   */
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final TextView nameTextView;

  private CommonCheckableItemWithImageBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull ImageView iconImageView, @NonNull CheckBox itemCheckBox,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemCheckBox = itemCheckBox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCheckableItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCheckableItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching here with attachToRoot true would instead
    // return the parent from inflate, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.common_checkable_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCheckableItemWithImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: with the icon present but both other children missing, the
      // lookups stop at item_check_box and name_text_view is never searched.
      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.item_check_box;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      // Each result is assigned to its declared widget type. A child that matches the id but has a
      // different class raises ClassCastException instead of the missing-view error.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a non-checkable root is detected only after all three
      // children are found.
      return new CommonCheckableItemWithImageBinding((CheckableRelativeLayout) rootView,
          iconImageView, itemCheckBox, nameTextView);
    }
    // Only a break lands here, with id left at the first missing child. getResourceName renders it
    // as the package-qualified entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
