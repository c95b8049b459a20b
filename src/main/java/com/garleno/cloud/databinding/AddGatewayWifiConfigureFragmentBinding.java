/*
 * Binds the add_gateway_wifi_configure_fragment layout and holds one description text, two
 * TextView-typed choices and a Button for Wi-Fi setup. inflate builds the tree unattached,
 * optionally attaches it by hand, then calls bind. bind looks up all four children under the root
 * in a fixed order and throws at the first gap, so an instance always has every field set.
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

public final class AddGatewayWifiConfigureFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayWifiConfigureText;

  /**
   * A TextView rather than a Button. bind assigns the looked-up view to this type, so changing the
   * widget class in the layout means changing it here too.
   */
  @NonNull
  public final TextView alreadyConfiguredButton;

  @NonNull
  public final TextView ethernetConfigureButton;

  @NonNull
  public final Button wifiConfigureButton;

  private AddGatewayWifiConfigureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayWifiConfigureText, @NonNull TextView alreadyConfiguredButton,
      @NonNull TextView ethernetConfigureButton, @NonNull Button wifiConfigureButton) {
    this.rootView = rootView;
    this.addGatewayWifiConfigureText = addGatewayWifiConfigureText;
    this.alreadyConfiguredButton = alreadyConfiguredButton;
    this.ethernetConfigureButton = ethernetConfigureButton;
    this.wifiConfigureButton = wifiConfigureButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayWifiConfigureFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent with attach false gives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayWifiConfigureFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only resolves layout params. With attach false, the return value is the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.add_gateway_wifi_configure_fragment, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayWifiConfigureFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in the order add_gateway_wifi_configure_text, already_configured_button,
    // ethernet_configure_button, wifi_configure_button. A break leaves id on the first missing
    // one.
    missingId: {
      id = R.id.add_gateway_wifi_configure_text;
      TextView addGatewayWifiConfigureText = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayWifiConfigureText == null) {
        break missingId;
      }

      id = R.id.already_configured_button;
      TextView alreadyConfiguredButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyConfiguredButton == null) {
        break missingId;
      }

      id = R.id.ethernet_configure_button;
      TextView ethernetConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (ethernetConfigureButton == null) {
        break missingId;
      }

      id = R.id.wifi_configure_button;
      // The assignment casts the found view to Button. A wifi_configure_button of another class
      // throws ClassCastException, not the missing-view exception.
      Button wifiConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiConfigureButton == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a ConstraintLayout or the cast
      // throws.
      return new AddGatewayWifiConfigureFragmentBinding((ConstraintLayout) rootView,
          addGatewayWifiConfigureText, alreadyConfiguredButton, ethernetConfigureButton,
          wifiConfigureButton);
    }
    // For example, a layout with every view but ethernet_configure_button reports that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
