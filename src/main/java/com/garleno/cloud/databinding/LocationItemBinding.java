/*
 * Binds one location row layout, a LinearLayout holding a name label and an icon, to typed fields.
 * inflate creates the row, optionally adds it to a parent, and delegates to bind. bind checks both
 * children in order and throws on the first one it cannot find. Each binding keeps its own view
 * references, so one is needed for every inflated row.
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

public final class LocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationCellName;

  @NonNull
  public final ImageView locationIcon;

  private LocationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView locationCellName,
      @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.locationCellName = locationCellName;
    this.locationIcon = locationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The name view is checked first, so if both children are missing, the error names
    // location_cell_name.
    missingId: {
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

      // The root is cast to LinearLayout, the type this layout's top element must have.
      return new LocationItemBinding((LinearLayout) rootView, locationCellName, locationIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
