/*
 * Binds the door lock detail layout with the same two children and types as
 * DeviceDetailBooleanSensorFragmentBinding. history_item is wrapped as a value-item binding and
 * temperature_additional_value_item as an image-item binding, both found under a LinearLayout
 * root. bind resolves them in that order and throws for the first one absent.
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

public final class DeviceDetailDoorLockFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the included layout's views are reached through it rather than held here.
   */
  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem;

  /**
   * Private; bind is the only caller, so both fields come from lookups that returned non-null.
   */
  private DeviceDetailDoorLockFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
      @NonNull CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.temperatureAdditionalValueItem = temperatureAdditionalValueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailDoorLockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailDoorLockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the branch below, which
    // dereferences parent.
    View root = inflater.inflate(R.layout.device_detail_door_lock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailDoorLockFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      // This runs before the second lookup, so a failure inside the nested bind is reported before
      // the second id is checked.
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.temperature_additional_value_item;
      View temperatureAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdditionalValueItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_temperatureAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(temperatureAdditionalValueItem);

      // The cast needs the root passed to bind to be a LinearLayout; another type throws
      // ClassCastException.
      return new DeviceDetailDoorLockFragmentBinding((LinearLayout) rootView, binding_historyItem,
          binding_temperatureAdditionalValueItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; its message
    // names the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
