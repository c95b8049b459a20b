/*
 * Binds common_item_with_label, a ConstraintLayout row with a divider, a label text and an item
 * text. inflate creates the views and passes the root to bind. bind fetches the three children in
 * order and builds the binding only if all are present, throwing with the first missing id
 * otherwise.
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

public final class CommonItemWithLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemText;

  private CommonItemWithLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemLabel, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemLabel = itemLabel;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; addView below attaches it only
    // on request.
    View root = inflater.inflate(R.layout.common_item_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemWithLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Order decides the error: with divider present and both texts missing, id ends as
      // R.id.item_label when the second check breaks, so item_label is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another type throws
      // ClassCastException after all lookups passed.
      return new CommonItemWithLabelBinding((ConstraintLayout) rootView, divider, itemLabel,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
