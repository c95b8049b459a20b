/*
 * Binds the schedule_temperature_fragment layout: a LinearLayout holding two included seekbar
 * parameter items, one for the cooling setpoint and one for the heating setpoint. Each included
 * item is found by its ID and then passed to CommonSeekbarParameterItemBinding.bind, so the fields
 * expose nested bindings rather than raw views. Failure either throws here with the included
 * item's ID or propagates out of the nested bind.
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

public final class ScheduleTemperatureFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields have the same binding type, so the cool and heat items are told apart only by the
   * ID each was found under.
   */
  @NonNull
  public final CommonSeekbarParameterItemBinding thermostatCoolSetpointItem;

  @NonNull
  public final CommonSeekbarParameterItemBinding thermostatHeatSetpointItem;

  private ScheduleTemperatureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSeekbarParameterItemBinding thermostatCoolSetpointItem,
      @NonNull CommonSeekbarParameterItemBinding thermostatHeatSetpointItem) {
    this.rootView = rootView;
    this.thermostatCoolSetpointItem = thermostatCoolSetpointItem;
    this.thermostatHeatSetpointItem = thermostatHeatSetpointItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleTemperatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_temperature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleTemperatureFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.thermostat_cool_setpoint_item;
      View thermostatCoolSetpointItem = ViewBindings.findChildViewById(rootView, id);
      if (thermostatCoolSetpointItem == null) {
        break missingId;
      }
      // The nested bind runs before the heat item is searched. Any exception it throws propagates
      // out of this method unchanged, and the heat item is never checked.
      CommonSeekbarParameterItemBinding binding_thermostatCoolSetpointItem = CommonSeekbarParameterItemBinding.bind(thermostatCoolSetpointItem);

      id = R.id.thermostat_heat_setpoint_item;
      View thermostatHeatSetpointItem = ViewBindings.findChildViewById(rootView, id);
      if (thermostatHeatSetpointItem == null) {
        break missingId;
      }
      CommonSeekbarParameterItemBinding binding_thermostatHeatSetpointItem = CommonSeekbarParameterItemBinding.bind(thermostatHeatSetpointItem);

      return new ScheduleTemperatureFragmentBinding((LinearLayout) rootView,
          binding_thermostatCoolSetpointItem, binding_thermostatHeatSetpointItem);
    }
    // id is only ever set to one of the two included items' IDs, so this message names the
    // included item itself, never a view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
