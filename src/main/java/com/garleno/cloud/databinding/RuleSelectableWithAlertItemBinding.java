/*
 * Gives typed access to the views of rule_selectable_with_alert_item: a name text, a selection
 * image, and an edit icon area wrapped in a CommonOverlayIconBinding. Both inflate overloads end
 * in bind. bind looks the children up in the order edit icon, name, selected image, and stops at
 * the first absent one with a NullPointerException that names it.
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

public final class RuleSelectableWithAlertItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a plain view; bind builds it from the child found under
   * edit_icon_container.
   */
  @NonNull
  public final CommonOverlayIconBinding editIconContainer;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectedImage;

  private RuleSelectableWithAlertItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonOverlayIconBinding editIconContainer, @NonNull TextView nameTextView,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.editIconContainer = editIconContainer;
    this.nameTextView = nameTextView;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleSelectableWithAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleSelectableWithAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rule_selectable_with_alert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleSelectableWithAlertItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_icon_container;
      View editIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (editIconContainer == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup, so it already exists if a later view
      // turns out to be absent; in that case it is simply dropped when the exception is thrown.
      CommonOverlayIconBinding binding_editIconContainer = CommonOverlayIconBinding.bind(editIconContainer);

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RuleSelectableWithAlertItemBinding((ConstraintLayout) rootView,
          binding_editIconContainer, nameTextView, selectedImage);
    }
    // Example: if the layout has edit_icon_container and name_text_view but no selected_image, id
    // holds R.id.selected_image here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
