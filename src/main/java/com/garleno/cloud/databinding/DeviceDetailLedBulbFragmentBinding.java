/*
 * Holds typed references to the rows of the LED bulb detail layout. Both inflate overloads build
 * R.layout.device_detail_led_bulb_fragment and pass its root to bind. bind finds four included
 * rows by id and wraps each found view in the binding class for that row's layout. It stops with
 * an exception at the first id it cannot find. Brightness and color temperature share the seekbar
 * binding type, so only their ids keep them apart.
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

public final class DeviceDetailLedBulbFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSeekbarParameterItemBinding ledBulbBrightnessItem;

  @NonNull
  public final CommonColorParameterItemBinding ledBulbColorItem;

  @NonNull
  public final CommonSeekbarParameterItemBinding ledBulbColorTemperatureItem;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding ledBulbHistoryItem;

  private DeviceDetailLedBulbFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSeekbarParameterItemBinding ledBulbBrightnessItem,
      @NonNull CommonColorParameterItemBinding ledBulbColorItem,
      @NonNull CommonSeekbarParameterItemBinding ledBulbColorTemperatureItem,
      @NonNull CommonSimpleParameterWithValueItemBinding ledBulbHistoryItem) {
    this.rootView = rootView;
    this.ledBulbBrightnessItem = ledBulbBrightnessItem;
    this.ledBulbColorItem = ledBulbColorItem;
    this.ledBulbColorTemperatureItem = ledBulbColorTemperatureItem;
    this.ledBulbHistoryItem = ledBulbHistoryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailLedBulbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves no LayoutParams to build, so layout_ attributes on the root of the
    // inflated layout are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailLedBulbFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the parent shape LayoutParams. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_detail_led_bulb_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailLedBulbFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.led_bulb_brightness_item;
      View ledBulbBrightnessItem = ViewBindings.findChildViewById(rootView, id);
      if (ledBulbBrightnessItem == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup, before the next id is tried. A later
      // missing id therefore throws after earlier nested bindings were made, and those are
      // discarded.
      CommonSeekbarParameterItemBinding binding_ledBulbBrightnessItem = CommonSeekbarParameterItemBinding.bind(ledBulbBrightnessItem);

      id = R.id.led_bulb_color_item;
      View ledBulbColorItem = ViewBindings.findChildViewById(rootView, id);
      if (ledBulbColorItem == null) {
        break missingId;
      }
      CommonColorParameterItemBinding binding_ledBulbColorItem = CommonColorParameterItemBinding.bind(ledBulbColorItem);

      id = R.id.led_bulb_color_temperature_item;
      View ledBulbColorTemperatureItem = ViewBindings.findChildViewById(rootView, id);
      if (ledBulbColorTemperatureItem == null) {
        break missingId;
      }
      CommonSeekbarParameterItemBinding binding_ledBulbColorTemperatureItem = CommonSeekbarParameterItemBinding.bind(ledBulbColorTemperatureItem);

      id = R.id.led_bulb_history_item;
      View ledBulbHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (ledBulbHistoryItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_ledBulbHistoryItem = CommonSimpleParameterWithValueItemBinding.bind(ledBulbHistoryItem);

      // Argument order must match the constructor, since two parameters share the seekbar binding
      // type and a swap would still compile.
      return new DeviceDetailLedBulbFragmentBinding((LinearLayout) rootView,
          binding_ledBulbBrightnessItem, binding_ledBulbColorItem, binding_ledBulbColorTemperatureItem,
          binding_ledBulbHistoryItem);
    }
    // Only a break reaches this line, so id names the missing row. A missing led_bulb_color_item
    // gives a name ending in id/led_bulb_color_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
