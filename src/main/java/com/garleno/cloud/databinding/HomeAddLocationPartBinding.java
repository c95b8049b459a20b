/*
 * Wraps the home_add_location_part layout, holding an add-location button and two text views under
 * a ConstraintLayout root. bind resolves add_location_button, add_location_description and
 * add_location_text in that order. It throws a NullPointerException naming the first one not
 * found, so a returned binding always has all three.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeAddLocationPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addLocationButton;

  @NonNull
  public final TextView addLocationDescription;

  @NonNull
  public final TextView addLocationText;

  private HomeAddLocationPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addLocationButton, @NonNull TextView addLocationDescription,
      @NonNull TextView addLocationText) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
    this.addLocationDescription = addLocationDescription;
    this.addLocationText = addLocationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAddLocationPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddLocationPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_add_location_part, parent, false);
    if (attachToParent) {
      // Inflation is detached, and the root is added here only on request. attachToParent true
      // requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddLocationPartBinding bind(@NonNull View rootView) {
    int id;
    // If the very first lookup fails, id is R.id.add_location_button at the break and the later
    // two are never searched.
    missingId: {
      id = R.id.add_location_button;
      Button addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      id = R.id.add_location_description;
      TextView addLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (addLocationDescription == null) {
        break missingId;
      }

      id = R.id.add_location_text;
      TextView addLocationText = ViewBindings.findChildViewById(rootView, id);
      if (addLocationText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked, so another root type throws ClassCastException
      // even though all three children were found.
      return new HomeAddLocationPartBinding((ConstraintLayout) rootView, addLocationButton,
          addLocationDescription, addLocationText);
    }
    // getResourceName expands the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
