/*
 * Binds the add_gw350_wifi_enable_fragment layout and holds its error description, error hint and
 * settings button. Both inflate overloads create the tree with attaching disabled, optionally
 * attach the root themselves, and return what bind produces. bind fills every field or throws
 * NullPointerException naming the first absent id, so a returned binding never has a null view.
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

public final class AddGw350WifiEnableFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot. The three child fields are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayErrorPageDescription;

  @NonNull
  public final TextView addGatewayErrorPageHint;

  @NonNull
  public final Button openSettingsButton;

  private AddGw350WifiEnableFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayErrorPageDescription, @NonNull TextView addGatewayErrorPageHint,
      @NonNull Button openSettingsButton) {
    this.rootView = rootView;
    this.addGatewayErrorPageDescription = addGatewayErrorPageDescription;
    this.addGatewayErrorPageHint = addGatewayErrorPageHint;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350WifiEnableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350WifiEnableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here so the value returned is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.add_gw350_wifi_enable_fragment, parent, false);
    if (attachToParent) {
      // Manual attach. A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350WifiEnableFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is add_gateway_error_page_description, add_gateway_error_page_hint,
    // open_settings_button. Any null result breaks out to the throw.
    missingId: {
      id = R.id.add_gateway_error_page_description;
      TextView addGatewayErrorPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageDescription == null) {
        break missingId;
      }

      id = R.id.add_gateway_error_page_hint;
      TextView addGatewayErrorPageHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageHint == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      // This lookup is cast to Button at the assignment. A view of another class under this id
      // throws ClassCastException.
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // All three views were found. The root cast succeeds only for a ConstraintLayout.
      return new AddGw350WifiEnableFragmentBinding((ConstraintLayout) rootView,
          addGatewayErrorPageDescription, addGatewayErrorPageHint, openSettingsButton);
    }
    // For example, if only the hint is missing, the message ends with the
    // add_gateway_error_page_hint resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
