/*
 * Wraps the common_device_detail_header_part layout so callers reach its battery image, name text
 * and online-status image as typed fields instead of repeated id lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind checks every required
 * child and either returns a complete binding or throws, so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonDeviceDetailHeaderPartBinding implements ViewBinding {
  /**
   * Top of the inflated layout; getRoot hands it out so the caller can place or show it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceBatteryLevelImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceOnlineStatusImage;

  private CommonDeviceDetailHeaderPartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceBatteryLevelImage, @NonNull TextView deviceName,
      @NonNull ImageView deviceOnlineStatusImage) {
    this.rootView = rootView;
    this.deviceBatteryLevelImage = deviceBatteryLevelImage;
    this.deviceName = deviceName;
    this.deviceOnlineStatusImage = deviceOnlineStatusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeviceDetailHeaderPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeviceDetailHeaderPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns this layout's own root, not the parent;
    // attaching is then done by hand so bind still gets that root.
    View root = inflater.inflate(R.layout.common_device_detail_header_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeviceDetailHeaderPartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins: if device_name is absent, id holds
      // R.id.device_name and the message ends with "<package>:id/device_name".
      id = R.id.device_battery_level_image;
      ImageView deviceBatteryLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceBatteryLevelImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_online_status_image;
      ImageView deviceOnlineStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineStatusImage == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here, after all three lookups passed.
      return new CommonDeviceDetailHeaderPartBinding((LinearLayout) rootView,
          deviceBatteryLevelImage, deviceName, deviceOnlineStatusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
