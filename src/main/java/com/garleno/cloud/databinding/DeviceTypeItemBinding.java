/*
 * Binds the device_type_item layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. Since nothing is looked up, bind has no missing ID to report and checks
 * only the root.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garleno.cloud.R;

public final class DeviceTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DeviceTypeItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTypeItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so a null root is rejected here with the message
    // rootView instead of producing an instance with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new DeviceTypeItemBinding((ConstraintLayout) rootView);
  }
}
