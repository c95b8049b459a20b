/*
 * Holds typed references to the rows of the motion sensor detail layout. Both inflate overloads
 * build R.layout.device_detail_motion_sensor_fragment and pass its root to bind. bind looks up the
 * history row and three additional value rows for humidity, illuminance and temperature. It wraps
 * each in its nested binding in that order and throws at the first id it cannot find. The three
 * additional rows share one binding type, and only the id each was bound from decides which field
 * it fills.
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

public final class DeviceDetailMotionSensorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding humidityAdditionalValueItem;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding illuminanceAdditionalValueItem;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem;

  private DeviceDetailMotionSensorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
      @NonNull CommonSimpleParameterWithImageItemBinding humidityAdditionalValueItem,
      @NonNull CommonSimpleParameterWithImageItemBinding illuminanceAdditionalValueItem,
      @NonNull CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.humidityAdditionalValueItem = humidityAdditionalValueItem;
    this.illuminanceAdditionalValueItem = illuminanceAdditionalValueItem;
    this.temperatureAdditionalValueItem = temperatureAdditionalValueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailMotionSensorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of the inflated layout gets no parent LayoutParams and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailMotionSensorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. It receives the view through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.device_detail_motion_sensor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailMotionSensorFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      // The history row is bound before the other lookups run. If a later id is missing, this
      // nested binding is built and then discarded with the exception.
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.humidity_additional_value_item;
      View humidityAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (humidityAdditionalValueItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_humidityAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(humidityAdditionalValueItem);

      id = R.id.illuminance_additional_value_item;
      View illuminanceAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (illuminanceAdditionalValueItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_illuminanceAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(illuminanceAdditionalValueItem);

      id = R.id.temperature_additional_value_item;
      View temperatureAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdditionalValueItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_temperatureAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(temperatureAdditionalValueItem);

      // Arguments must follow the constructor order exactly. The three image item bindings share a
      // type, so a swap would still compile.
      return new DeviceDetailMotionSensorFragmentBinding((LinearLayout) rootView,
          binding_historyItem, binding_humidityAdditionalValueItem,
          binding_illuminanceAdditionalValueItem, binding_temperatureAdditionalValueItem);
    }
    // id holds the lookup that broke out. With illuminance_additional_value_item absent, the
    // message ends with a name like package:id/illuminance_additional_value_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
