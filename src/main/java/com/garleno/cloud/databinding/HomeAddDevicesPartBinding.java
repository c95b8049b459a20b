/*
 * Binds the home_add_devices_part layout, a ConstraintLayout with an add-sensors button, a title
 * text and a description text. Both inflate overloads end in bind, which finds the three children
 * in order. It either builds the binding or throws a NullPointerException naming the first absent
 * ID.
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

public final class HomeAddDevicesPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addSensorsButton;

  @NonNull
  public final TextView addSensorsDescription;

  @NonNull
  public final TextView addSensorsText;

  private HomeAddDevicesPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addSensorsButton, @NonNull TextView addSensorsDescription,
      @NonNull TextView addSensorsText) {
    this.rootView = rootView;
    this.addSensorsButton = addSensorsButton;
    this.addSensorsDescription = addSensorsDescription;
    this.addSensorsText = addSensorsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAddDevicesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddDevicesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the returned root is the part's own ConstraintLayout even
    // when it is then added to parent.
    View root = inflater.inflate(R.layout.home_add_devices_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddDevicesPartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and keeps its value through the break. With add_sensors_text
    // missing, the button and description are found, the break fires with id at
    // R.id.add_sensors_text, and that name appears in the message.
    missingId: {
      id = R.id.add_sensors_button;
      Button addSensorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsButton == null) {
        break missingId;
      }

      id = R.id.add_sensors_description;
      TextView addSensorsDescription = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsDescription == null) {
        break missingId;
      }

      id = R.id.add_sensors_text;
      TextView addSensorsText = ViewBindings.findChildViewById(rootView, id);
      if (addSensorsText == null) {
        break missingId;
      }

      // The root type is not checked before this cast, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new HomeAddDevicesPartBinding((ConstraintLayout) rootView, addSensorsButton,
          addSensorsDescription, addSensorsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
