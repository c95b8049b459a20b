/*
 * Binds the common_device_details_circle_part layout, whose FrameLayout root holds a device icon,
 * a ConstraintLayout kept as deviceStatusImage, and a status text view. Callers get an instance
 * only from inflate or bind. bind looks up each child beneath the root and throws on the first one
 * missing, so every public field is set once an instance exists.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommonDeviceDetailsCirclePartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final ConstraintLayout deviceStatusImage;

  @NonNull
  public final TextView deviceStatusTextView;

  /**
   * Private so that only bind, after its checks, builds instances.
   */
  private CommonDeviceDetailsCirclePartBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull ConstraintLayout deviceStatusImage,
      @NonNull TextView deviceStatusTextView) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceStatusImage = deviceStatusImage;
    this.deviceStatusTextView = deviceStatusTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is left to addView below
    // so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.common_device_details_circle_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Order matters for the error: with device_icon present but device_status_image absent, the
      // second break fires and that id is the one reported.
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_status_image;
      // findChildViewById is generic, so a view with this id that is not a ConstraintLayout throws
      // ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout deviceStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusImage == null) {
        break missingId;
      }

      id = R.id.device_status_text_view;
      TextView deviceStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTextView == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout.
      return new CommonDeviceDetailsCirclePartBinding((FrameLayout) rootView, deviceIcon,
          deviceStatusImage, deviceStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
