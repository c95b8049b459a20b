/*
 * Binds the add_gateway_troubleshoot_wifi_info_fragment layout and holds six of its child views:
 * four texts plus yes and no buttons. inflate creates the view tree detached, attaches it by hand
 * if asked, then calls bind. bind searches under the given root for each id in turn and throws as
 * soon as one is absent. It shares the contact_support and description_text_view ids with the
 * troubleshoot info binding, but each search covers only its own root.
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

public final class AddGatewayTroubleshootWifiInfoFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout that getRoot returns. The six child fields below all sit under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView wifiNetworkName;

  @NonNull
  public final Button yesButton;

  private AddGatewayTroubleshootWifiInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactSupport, @NonNull TextView descriptionTextView,
      @NonNull TextView hintTextView, @NonNull Button noButton, @NonNull TextView wifiNetworkName,
      @NonNull Button yesButton) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.descriptionTextView = descriptionTextView;
    this.hintTextView = hintTextView;
    this.noButton = noButton;
    this.wifiNetworkName = wifiNetworkName;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayTroubleshootWifiInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayTroubleshootWifiInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.add_gateway_troubleshoot_wifi_info_fragment, parent,
        false);
    // The root is added to parent only on request. parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayTroubleshootWifiInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in field order: contact_support, description_text_view, hint_text_view,
    // no_button, wifi_network_name, yes_button. Any failure breaks out with id naming the first
    // gap.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.hint_text_view;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // The result is cast to TextView at this assignment. A wifi_network_name of another class
      // throws ClassCastException here rather than the missing-view exception.
      id = R.id.wifi_network_name;
      TextView wifiNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (wifiNetworkName == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view one.
      return new AddGatewayTroubleshootWifiInfoFragmentBinding((ConstraintLayout) rootView,
          contactSupport, descriptionTextView, hintTextView, noButton, wifiNetworkName, yesButton);
    }
    // Runs only after a break. For example, a layout lacking hint_text_view and yes_button reports
    // hint_text_view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
