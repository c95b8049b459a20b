/*
 * Binds common_device_details_circle_part_with_header, whose LinearLayout root is itself exposed
 * as deviceStatusSection. No child is looked up, so bind has no missing-view error. It only casts
 * the root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garleno.cloud.R;

public final class CommonDeviceDetailsCirclePartWithHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceStatusSection;

  private CommonDeviceDetailsCirclePartWithHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceStatusSection) {
    this.rootView = rootView;
    this.deviceStatusSection = deviceStatusSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartWithHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartWithHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; the optional addView then
    // attaches it.
    View root = inflater.inflate(R.layout.common_device_details_circle_part_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeviceDetailsCirclePartWithHeaderBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView" before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, so deviceStatusSection and getRoot() return one view; a
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout deviceStatusSection = (LinearLayout) rootView;

    return new CommonDeviceDetailsCirclePartWithHeaderBinding((LinearLayout) rootView,
        deviceStatusSection);
  }
}
