/*
 * Binds the add_gw350_await_network_fragment layout, whose top view must be a ConstraintLayout,
 * and holds three texts (description, hint and ssid) plus a settings button. inflate creates the
 * tree without attaching, optionally adds it to the parent, then hands the root to bind. bind
 * resolves the four children in turn and throws at the first one that cannot be found.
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

public final class AddGw350AwaitNetworkFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot. It is the root that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayFindNetworkDescription;

  @NonNull
  public final TextView addGatewayFindNetworkHint;

  @NonNull
  public final TextView addGatewayFindNetworkSsid;

  @NonNull
  public final Button openSettingsButton;

  private AddGw350AwaitNetworkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayFindNetworkDescription,
      @NonNull TextView addGatewayFindNetworkHint, @NonNull TextView addGatewayFindNetworkSsid,
      @NonNull Button openSettingsButton) {
    this.rootView = rootView;
    this.addGatewayFindNetworkDescription = addGatewayFindNetworkDescription;
    this.addGatewayFindNetworkHint = addGatewayFindNetworkHint;
    this.addGatewayFindNetworkSsid = addGatewayFindNetworkSsid;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGw350AwaitNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGw350AwaitNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns this layout's top view and not parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.add_gw350_await_network_fragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGw350AwaitNetworkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is description, hint, ssid, then open_settings_button. If the ssid text and the
    // button are both absent, the message names add_gateway_find_network_ssid.
    missingId: {
      id = R.id.add_gateway_find_network_description;
      TextView addGatewayFindNetworkDescription = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayFindNetworkDescription == null) {
        break missingId;
      }

      id = R.id.add_gateway_find_network_hint;
      TextView addGatewayFindNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayFindNetworkHint == null) {
        break missingId;
      }

      id = R.id.add_gateway_find_network_ssid;
      TextView addGatewayFindNetworkSsid = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayFindNetworkSsid == null) {
        break missingId;
      }

      id = R.id.open_settings_button;
      // open_settings_button is also bound by the Wi-Fi enable binding. The search stays under
      // this root, so that binding's button is never returned here.
      Button openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // Only reached when all four lookups return views. A non-ConstraintLayout root throws
      // ClassCastException in the cast.
      return new AddGw350AwaitNetworkFragmentBinding((ConstraintLayout) rootView,
          addGatewayFindNetworkDescription, addGatewayFindNetworkHint, addGatewayFindNetworkSsid,
          openSettingsButton);
    }
    // Runs after a break, with id still naming the failed lookup. That id is turned into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
