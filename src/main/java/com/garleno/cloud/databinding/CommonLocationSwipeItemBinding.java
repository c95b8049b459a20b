/*
 * Wraps the common_location_swipe_item layout and exposes its name TextView and icon ImageView
 * under a RelativeLayout root. Either inflate overload builds the view tree and then delegates to
 * bind. bind can also wrap a view tree that was inflated elsewhere. Lookups run in a fixed order
 * and stop at the first missing child.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonLocationSwipeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationCellName;

  @NonNull
  public final ImageView locationIcon;

  private CommonLocationSwipeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView locationCellName, @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.locationCellName = locationCellName;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLocationSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLocationSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params derived from parent and
    // returns the new root instead of parent. A null parent with attachToParent set to true would
    // fail at addView.
    View root = inflater.inflate(R.layout.common_location_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLocationSwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves the failing id available for the error
      // message. location_cell_name is checked before location_icon, so when both are missing only
      // the name is reported.
      id = R.id.location_cell_name;
      TextView locationCellName = ViewBindings.findChildViewById(rootView, id);
      if (locationCellName == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new CommonLocationSwipeItemBinding((RelativeLayout) rootView, locationCellName,
          locationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
