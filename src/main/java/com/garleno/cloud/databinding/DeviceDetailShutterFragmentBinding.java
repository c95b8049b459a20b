/*
 * Holds typed references to the rows of the shutter detail layout. Both inflate overloads build
 * R.layout.device_detail_shutter_fragment and pass its root to bind. bind finds the history, lift
 * and tilt rows by id in that order. It wraps each in its nested binding as soon as it is found
 * and throws naming the first id that is missing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class DeviceDetailShutterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  /**
   * Lift and tilt share the seekbar binding type; only the id each was bound from separates them.
   */
  @NonNull
  public final CommonSeekbarParameterItemBinding shutterLiftItem;

  @NonNull
  public final CommonSeekbarParameterItemBinding shutterTiltItem;

  private DeviceDetailShutterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
      @NonNull CommonSeekbarParameterItemBinding shutterLiftItem,
      @NonNull CommonSeekbarParameterItemBinding shutterTiltItem) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.shutterLiftItem = shutterLiftItem;
    this.shutterTiltItem = shutterTiltItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailShutterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailShutterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams without receiving the view. addView adds it on request and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.device_detail_shutter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailShutterFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.shutter_lift_item;
      View shutterLiftItem = ViewBindings.findChildViewById(rootView, id);
      if (shutterLiftItem == null) {
        break missingId;
      }
      CommonSeekbarParameterItemBinding binding_shutterLiftItem = CommonSeekbarParameterItemBinding.bind(shutterLiftItem);

      id = R.id.shutter_tilt_item;
      View shutterTiltItem = ViewBindings.findChildViewById(rootView, id);
      if (shutterTiltItem == null) {
        break missingId;
      }
      CommonSeekbarParameterItemBinding binding_shutterTiltItem = CommonSeekbarParameterItemBinding.bind(shutterTiltItem);

      // The cast needs a LinearLayout root. Argument order matters because lift and tilt share a
      // type.
      return new DeviceDetailShutterFragmentBinding((LinearLayout) rootView, binding_historyItem,
          binding_shutterLiftItem, binding_shutterTiltItem);
    }
    // id still holds the failed lookup. With shutter_tilt_item absent, the message ends with a
    // name like package:id/shutter_tilt_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
