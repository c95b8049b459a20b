/*
 * Binds the add_device_input_pin_code layout's two MaterialEditText fields and its next button to
 * typed fields. Every inflate path finishes in bind, which finds each view by ID or throws naming
 * the first one absent. The private constructor means an instance only exists once all three views
 * were found, and getRoot exposes the ConstraintLayout root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddDeviceInputPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText discriminatorField;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialEditText pinCodeField;

  private AddDeviceInputPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText discriminatorField, @NonNull Button nextButton,
      @NonNull MaterialEditText pinCodeField) {
    this.rootView = rootView;
    this.discriminatorField = discriminatorField;
    this.nextButton = nextButton;
    this.pinCodeField = pinCodeField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceInputPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceInputPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only supplies layout params, and
    // attaching happens next if asked.
    View root = inflater.inflate(R.layout.add_device_input_pin_code, parent, false);
    // A true flag with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceInputPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw, with id left at the ID that failed. For example,
    // with discriminator_field present but next_button absent, id is R.id.next_button.
    missingId: {
      id = R.id.discriminator_field;
      MaterialEditText discriminatorField = ViewBindings.findChildViewById(rootView, id);
      if (discriminatorField == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pin_code_field;
      MaterialEditText pinCodeField = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeField == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed.
      return new AddDeviceInputPinCodeBinding((ConstraintLayout) rootView, discriminatorField,
          nextButton, pinCodeField);
    }
    // Converts the numeric ID back to its package:type/entry name so the exception names the
    // absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
