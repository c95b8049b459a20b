/*
 * Gives typed access to the views of the location_address_cell_view_with_edittext layout, a
 * FrameLayout holding one LabeledMaterialEditText, through the addressEditText field. inflate
 * builds the tree and calls bind. bind throws a NullPointerException naming address_edit_text when
 * that view is absent, and a ClassCastException when the root is not a FrameLayout.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class LocationAddressCellViewWithEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bound; the FrameLayout root is reachable only through getRoot.
   */
  @NonNull
  public final LabeledMaterialEditText addressEditText;

  private LocationAddressCellViewWithEdittextBinding(@NonNull FrameLayout rootView,
      @NonNull LabeledMaterialEditText addressEditText) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAddressCellViewWithEdittextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the view without a parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAddressCellViewWithEdittextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_address_cell_view_with_edittext, parent, false);
    // Attaching is done here rather than by the inflater, so that root stays the layout's own root
    // view, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAddressCellViewWithEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.address_edit_text;
      LabeledMaterialEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      return new LocationAddressCellViewWithEdittextBinding((FrameLayout) rootView,
          addressEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
