/*
 * Binds the views of the add_device_fill_in_manually layout to typed final fields: one button,
 * three MaterialEditText fields and one TextView. Both inflate overloads end in bind. bind looks
 * up each view by ID under the root, then either builds the instance or throws, naming the first
 * ID it could not find. Because the constructor is private, every instance has passed those
 * lookups.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddDeviceFillInManuallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNextButton;

  @NonNull
  public final MaterialEditText installCodeField;

  @NonNull
  public final MaterialEditText macAddressField;

  @NonNull
  public final MaterialEditText manualCodeField;

  @NonNull
  public final TextView skipButton;

  private AddDeviceFillInManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNextButton, @NonNull MaterialEditText installCodeField,
      @NonNull MaterialEditText macAddressField, @NonNull MaterialEditText manualCodeField,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.addNextButton = addNextButton;
    this.installCodeField = installCodeField;
    this.macAddressField = macAddressField;
    this.manualCodeField = manualCodeField;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceFillInManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceFillInManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false uses parent only to build the root's layout params; attaching is done by hand
    // below, so the caller's flag decides.
    View root = inflater.inflate(R.layout.add_device_fill_in_manually, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceFillInManuallyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw below, with id still holding the lookup that
    // came back null. The lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.add_next_button;
      Button addNextButton = ViewBindings.findChildViewById(rootView, id);
      if (addNextButton == null) {
        break missingId;
      }

      id = R.id.install_code_field;
      MaterialEditText installCodeField = ViewBindings.findChildViewById(rootView, id);
      if (installCodeField == null) {
        break missingId;
      }

      id = R.id.mac_address_field;
      MaterialEditText macAddressField = ViewBindings.findChildViewById(rootView, id);
      if (macAddressField == null) {
        break missingId;
      }

      id = R.id.manual_code_field;
      MaterialEditText manualCodeField = ViewBindings.findChildViewById(rootView, id);
      if (manualCodeField == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, which is why every public field can carry
      // @NonNull.
      return new AddDeviceFillInManuallyBinding((ConstraintLayout) rootView, addNextButton,
          installCodeField, macAddressField, manualCodeField, skipButton);
    }
    // getResourceName returns the package:type/entry form. For example, if mac_address_field is
    // absent, the message ends with ":id/mac_address_field" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
