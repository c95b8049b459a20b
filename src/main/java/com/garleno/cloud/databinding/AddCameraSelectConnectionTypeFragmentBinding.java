/*
 * Gives typed access to the add_camera_select_connection_type_fragment layout, whose
 * ConstraintLayout root holds two buttons and two text views. Either inflate overload ends in
 * bind, which checks the four children by ID one after another and constructs the binding only
 * once all are found.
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

public final class AddCameraSelectConnectionTypeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNetwork;

  @NonNull
  public final Button buttonWifi;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hint;

  /**
   * Private: bind is the one caller, after each argument has been null-checked.
   */
  private AddCameraSelectConnectionTypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNetwork, @NonNull Button buttonWifi,
      @NonNull TextView description, @NonNull TextView hint) {
    this.rootView = rootView;
    this.buttonNetwork = buttonNetwork;
    this.buttonWifi = buttonWifi;
    this.description = description;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCameraSelectConnectionTypeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given
    // container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCameraSelectConnectionTypeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new layout root, which bind needs;
    // true would return parent.
    View root = inflater.inflate(R.layout.add_camera_select_connection_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCameraSelectConnectionTypeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_network;
      Button buttonNetwork = ViewBindings.findChildViewById(rootView, id);
      if (buttonNetwork == null) {
        break missingId;
      }

      id = R.id.button_wifi;
      Button buttonWifi = ViewBindings.findChildViewById(rootView, id);
      if (buttonWifi == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a
      // ConstraintLayout.
      return new AddCameraSelectConnectionTypeFragmentBinding((ConstraintLayout) rootView,
          buttonNetwork, buttonWifi, description, hint);
    }
    // Example: if button_network exists but button_wifi does not, id is R.id.button_wifi and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
