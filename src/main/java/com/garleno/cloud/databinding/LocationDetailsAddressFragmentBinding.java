/*
 * Gives typed access to the views of the location_details_address_fragment layout, whose root is a
 * NestedScrollView, through the LocationAddressListView placed under it. inflate creates the tree
 * and passes its root to bind. bind throws a NullPointerException naming list_view if that view is
 * missing, and the binding it returns keeps the scroll view as its root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LocationAddressListView;

public final class LocationDetailsAddressFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LocationAddressListView listView;

  private LocationDetailsAddressFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LocationAddressListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returned typed as NestedScrollView, so callers can use its scrolling methods on the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LocationDetailsAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_details_address_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsAddressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view when it is missing.
    int id;
    missingId: {
      id = R.id.list_view;
      LocationAddressListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // If the root of the tree is not a NestedScrollView, this cast throws a ClassCastException.
      return new LocationDetailsAddressFragmentBinding((NestedScrollView) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
