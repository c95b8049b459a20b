/*
 * Binds the boolean sensor detail layout, whose two required children are included item layouts.
 * Each child is exposed as its own nested binding rather than as a raw view. bind finds
 * history_item and wraps it, then finds temperature_additional_value_item and wraps it, and only
 * then builds the holder over the LinearLayout root.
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

public final class DeviceDetailBooleanSensorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the binding of an included value item, so callers reach that item's inner views
   * through it.
   */
  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  /**
   * Bound with the image-item binding class, not the value-item class used for historyItem.
   */
  @NonNull
  public final CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem;

  private DeviceDetailBooleanSensorFragmentBinding(@NonNull LinearLayout rootView,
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
  public static DeviceDetailBooleanSensorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailBooleanSensorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds layout params only; attaching is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_detail_boolean_sensor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailBooleanSensorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so an exception from the nested bind stops
      // this bind before the second item is looked up.
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.temperature_additional_value_item;
      View temperatureAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdditionalValueItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithImageItemBinding binding_temperatureAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(temperatureAdditionalValueItem);

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DeviceDetailBooleanSensorFragmentBinding((LinearLayout) rootView,
          binding_historyItem, binding_temperatureAdditionalValueItem);
    }
    // If history_item exists but temperature_additional_value_item does not, id holds the second
    // id and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
