/*
 * Binds the device_detail_gateway_fragment layout into one object with typed fields for seven
 * required views under a LinearLayout root. These are count, status and header text views, an
 * icon, a status image container, a status section and a RecyclerView. inflate builds the view
 * tree and passes it to bind. bind looks up each ID in a fixed order, stops at the first one it
 * cannot find and throws, and builds the object only when all seven are present. The fields are
 * final and set once, so a held instance keeps pointing at the same views.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailGatewayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceCountTextView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ConstraintLayout deviceStatusImage;

  @NonNull
  public final LinearLayout deviceStatusSection;

  @NonNull
  public final TextView deviceStatusTextView;

  @NonNull
  public final TextView sensorsHeader;

  @NonNull
  public final RecyclerView slaveDevicesList;

  private DeviceDetailGatewayFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceCountTextView, @NonNull ImageView deviceIcon,
      @NonNull ConstraintLayout deviceStatusImage, @NonNull LinearLayout deviceStatusSection,
      @NonNull TextView deviceStatusTextView, @NonNull TextView sensorsHeader,
      @NonNull RecyclerView slaveDevicesList) {
    this.rootView = rootView;
    this.deviceCountTextView = deviceCountTextView;
    this.deviceIcon = deviceIcon;
    this.deviceStatusImage = deviceStatusImage;
    this.deviceStatusSection = deviceStatusSection;
    this.deviceStatusTextView = deviceStatusTextView;
    this.sensorsHeader = sensorsHeader;
    this.slaveDevicesList = slaveDevicesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the container cannot be resolved, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailGatewayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because inflation never attaches the root. Attaching
    // happens in the next step, which calls addView on the parent, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.device_detail_gateway_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailGatewayFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    // Suppose device_icon is absent. When the break runs, id still holds R.id.device_icon, so the
    // message names that ID even though device_count_text_view was already found. The IDs after it
    // are never checked.
    missingId: {
      id = R.id.device_count_text_view;
      // The result type is taken from the variable being assigned. If a view with this ID is some
      // other class, the assignment throws a ClassCastException instead of producing null.
      TextView deviceCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountTextView == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_status_image;
      ConstraintLayout deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.device_status_text_view;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      id = R.id.sensors_header;
      TextView sensorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sensorsHeader == null) {
        break missingId;
      }

      id = R.id.slave_devices_list;
      RecyclerView slaveDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (slaveDevicesList == null) {
        break missingId;
      }

      return new DeviceDetailGatewayFragmentBinding((LinearLayout) rootView, deviceCountTextView,
          deviceIcon, deviceStatusImage, deviceStatusSection, deviceStatusTextView, sensorsHeader,
          slaveDevicesList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
