/*
 * Inflates add_sensor_choose_manufacturer_fragment, or binds an existing root from it, and keeps
 * the root FrameLayout and the manufacturers_list ListView. Callers use either inflate overload or
 * bind directly. Every path reaches bind, which finds the list and either builds the object or
 * throws.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddSensorChooseManufacturerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView manufacturersList;

  private AddSensorChooseManufacturerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ListView manufacturersList) {
    this.rootView = rootView;
    this.manufacturersList = manufacturersList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSensorChooseManufacturerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSensorChooseManufacturerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_sensor_choose_manufacturer_fragment, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSensorChooseManufacturerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.manufacturers_list;
      ListView manufacturersList = ViewBindings.findChildViewById(rootView, id);
      if (manufacturersList == null) {
        break missingId;
      }

      // The cast runs only after the list is found. A root that is not a FrameLayout raises
      // ClassCastException here instead of the missing-view error.
      return new AddSensorChooseManufacturerFragmentBinding((FrameLayout) rootView,
          manufacturersList);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/manufacturers_list, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
