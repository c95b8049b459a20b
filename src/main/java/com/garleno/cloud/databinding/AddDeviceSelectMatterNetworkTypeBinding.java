/*
 * Binds the add_device_select_matter_network_type layout's two TextViews and two Buttons, one for
 * Thread and one for Wi-Fi. inflate produces the root and hands it to bind. bind checks each view
 * by ID in turn, building the instance only if all are found and otherwise throwing with the first
 * absent view's name. getRoot exposes the ConstraintLayout root.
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

public final class AddDeviceSelectMatterNetworkTypeBinding implements ViewBinding {
  /**
   * Layout root for getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matterNetworkTypeConnected;

  @NonNull
  public final TextView matterNetworkTypeHint;

  /**
   * This and the Wi-Fi button below are separate Buttons; this class attaches no listeners to
   * either.
   */
  @NonNull
  public final Button matterNetworkTypeThread;

  @NonNull
  public final Button matterNetworkTypeWifi;

  private AddDeviceSelectMatterNetworkTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matterNetworkTypeConnected, @NonNull TextView matterNetworkTypeHint,
      @NonNull Button matterNetworkTypeThread, @NonNull Button matterNetworkTypeWifi) {
    this.rootView = rootView;
    this.matterNetworkTypeConnected = matterNetworkTypeConnected;
    this.matterNetworkTypeHint = matterNetworkTypeHint;
    this.matterNetworkTypeThread = matterNetworkTypeThread;
    this.matterNetworkTypeWifi = matterNetworkTypeWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceSelectMatterNetworkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceSelectMatterNetworkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent is used only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.add_device_select_matter_network_type, parent, false);
    // Callers passing true must pass a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceSelectMatterNetworkTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves the block for the throw with id still naming the failing lookup. The lookups
    // run in a fixed order, so if both buttons are absent only matter_network_type_thread is
    // reported.
    missingId: {
      id = R.id.matter_network_type_connected;
      TextView matterNetworkTypeConnected = ViewBindings.findChildViewById(rootView, id);
      if (matterNetworkTypeConnected == null) {
        break missingId;
      }

      id = R.id.matter_network_type_hint;
      TextView matterNetworkTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (matterNetworkTypeHint == null) {
        break missingId;
      }

      id = R.id.matter_network_type_thread;
      Button matterNetworkTypeThread = ViewBindings.findChildViewById(rootView, id);
      if (matterNetworkTypeThread == null) {
        break missingId;
      }

      id = R.id.matter_network_type_wifi;
      Button matterNetworkTypeWifi = ViewBindings.findChildViewById(rootView, id);
      if (matterNetworkTypeWifi == null) {
        break missingId;
      }

      // Reached only when all four views were found, so no field can be null.
      return new AddDeviceSelectMatterNetworkTypeBinding((ConstraintLayout) rootView,
          matterNetworkTypeConnected, matterNetworkTypeHint, matterNetworkTypeThread,
          matterNetworkTypeWifi);
    }
    // Resolves the ID to its package:type/entry form for the message, e.g. ending in
    // ":id/matter_network_type_wifi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
