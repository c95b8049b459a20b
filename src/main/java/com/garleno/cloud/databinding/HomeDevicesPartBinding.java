/*
 * Wraps the home_devices_part layout: a LinearLayout root holding one ListView with id
 * device_listview. The inflate overloads create the tree without attaching it first and delegate
 * to bind. bind either returns a binding for both views or throws a NullPointerException that
 * carries the missing id's resource name.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class HomeDevicesPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deviceListview;

  private HomeDevicesPartBinding(@NonNull LinearLayout rootView, @NonNull ListView deviceListview) {
    this.rootView = rootView;
    this.deviceListview = deviceListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDevicesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDevicesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when parent is non-null. The root is attached only
    // by the explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_devices_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDevicesPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_listview;
      // The search covers only the views below rootView, so the id must belong to a descendant,
      // not to rootView itself. A null result means no such view exists.
      ListView deviceListview = ViewBindings.findChildViewById(rootView, id);
      if (deviceListview == null) {
        break missingId;
      }

      // Binding an arbitrary view requires its root to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new HomeDevicesPartBinding((LinearLayout) rootView, deviceListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
