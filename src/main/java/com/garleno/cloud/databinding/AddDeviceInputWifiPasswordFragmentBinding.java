/*
 * Binds the add_device_input_wifi_password_fragment layout's next button and its MaterialEditText
 * password field. inflate inflates the layout and optionally attaches it, then delegates to bind.
 * bind resolves both views by ID and throws, naming the first absent one, if either cannot be
 * found.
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

public final class AddDeviceInputWifiPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final MaterialEditText wifiPasswordField;

  private AddDeviceInputWifiPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButton, @NonNull MaterialEditText wifiPasswordField) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.wifiPasswordField = wifiPasswordField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceInputWifiPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceInputWifiPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment out of the inflater's hands; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.add_device_input_wifi_password_fragment, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceInputWifiPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id holding the failed lookup. If next_button is absent,
    // wifi_password_field is never looked up.
    missingId: {
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.wifi_password_field;
      MaterialEditText wifiPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordField == null) {
        break missingId;
      }

      // Both views were found, so the @NonNull fields hold real views.
      return new AddDeviceInputWifiPasswordFragmentBinding((ConstraintLayout) rootView, nextButton,
          wifiPasswordField);
    }
    // Turns the ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
