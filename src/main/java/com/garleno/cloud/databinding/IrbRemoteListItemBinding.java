/*
 * Binds a list item layout with a divider, a label and an icon that is itself an included layout
 * with its own binding. bind finds the divider, then the included icon's root, binds that root
 * with CommonOverlayIconBinding, then finds the label. The nested binding is stored as a field in
 * place of a single view, so the icon's inner views are reached through it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrbRemoteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A whole nested binding, not a view; its inner views are reached through this field.
   */
  @NonNull
  public final CommonOverlayIconBinding itemImageView;

  @NonNull
  public final TextView itemLabel;

  private IrbRemoteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CommonOverlayIconBinding itemImageView, @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemImageView = itemImageView;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_remote_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      // Looked up as a plain View because it is only handed to CommonOverlayIconBinding.bind and
      // not stored itself.
      View itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }
      // What this accepts is decided by CommonOverlayIconBinding.bind; since it runs before the
      // label lookup, any failure it raises comes before a missing item_label could be reported.
      CommonOverlayIconBinding binditemImageView = CommonOverlayIconBinding.bind(itemImageView);

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // Requires the item root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new IrbRemoteListItemBinding((ConstraintLayout) rootView, divider, binditemImageView,
          itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
