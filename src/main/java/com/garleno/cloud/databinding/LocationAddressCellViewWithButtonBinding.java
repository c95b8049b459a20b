/*
 * Gives typed access to the views of the location_address_cell_view_with_button layout, a
 * LinearLayout holding an address text view and its label, through two public fields. inflate
 * creates the tree and passes its root to bind. bind looks up both views by id and builds the
 * binding only if both exist; otherwise it throws a NullPointerException that names the missing
 * id. bind also accepts a tree inflated elsewhere, provided its root is a LinearLayout.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class LocationAddressCellViewWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTextViewLabel;

  private LocationAddressCellViewWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView addressTextViewLabel) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressTextViewLabel = addressTextViewLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAddressCellViewWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAddressCellViewWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_address_cell_view_with_button, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAddressCellViewWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // address_text_view is checked before its label, so it is the id reported when both are
    // missing.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.address_text_view_label;
      TextView addressTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressTextViewLabel == null) {
        break missingId;
      }

      return new LocationAddressCellViewWithButtonBinding((LinearLayout) rootView, addressTextView,
          addressTextViewLabel);
    }
    // The name is looked up through the resources of rootView and comes back in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
