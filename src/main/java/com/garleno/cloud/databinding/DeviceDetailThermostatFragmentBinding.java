/*
 * Exposes the six parameter items of the thermostat detail layout as typed binding objects. Two
 * are seekbar setpoint items, three are simple value items for fan mode, history and system mode,
 * and one is a switch item for the schedule. inflate creates the tree from
 * device_detail_thermostat_fragment and passes its root to bind. bind resolves each item by id,
 * wraps it in the binding class for its included layout, and builds the instance only when all six
 * are present. Otherwise it throws NullPointerException with the name of the first missing id.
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

public final class DeviceDetailThermostatFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Shares CommonSeekbarParameterItemBinding with the heat setpoint field, so both expose the
     * same set of inner views.
     */
    @NonNull
    public final CommonSeekbarParameterItemBinding thermostatCoolSetpointItem;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding thermostatFanModeItem;

    @NonNull
    public final CommonSeekbarParameterItemBinding thermostatHeatSetpointItem;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding thermostatHistoryItem;

    @NonNull
    public final CommonSwitchParameterItemBinding thermostatScheduleItem;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding thermostatSystemModeItem;

    /**
     * The parameter order is cool, fan mode, heat, history, schedule, system mode. Three
     * parameters share one type and two share another, so swapping two arguments of the same type
     * compiles without error and mislabels the items.
     */
    private DeviceDetailThermostatFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CommonSeekbarParameterItemBinding thermostatCoolSetpointItem,
            @NonNull CommonSimpleParameterWithValueItemBinding thermostatFanModeItem,
            @NonNull CommonSeekbarParameterItemBinding thermostatHeatSetpointItem,
            @NonNull CommonSimpleParameterWithValueItemBinding thermostatHistoryItem,
            @NonNull CommonSwitchParameterItemBinding thermostatScheduleItem,
            @NonNull CommonSimpleParameterWithValueItemBinding thermostatSystemModeItem) {
        this.rootView = rootView;
        this.thermostatCoolSetpointItem = thermostatCoolSetpointItem;
        this.thermostatFanModeItem = thermostatFanModeItem;
        this.thermostatHeatSetpointItem = thermostatHeatSetpointItem;
        this.thermostatHistoryItem = thermostatHistoryItem;
        this.thermostatScheduleItem = thermostatScheduleItem;
        this.thermostatSystemModeItem = thermostatSystemModeItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout, the same view that was inflated or handed to bind.
        return rootView;
    }

    @NonNull
    public static DeviceDetailThermostatFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailThermostatFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // while leaving the attach decision to the next step.
        View root = inflater.inflate(R.layout.device_detail_thermostat_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailThermostatFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run in the order cool setpoint, fan mode, heat setpoint, history, schedule,
            // system mode. When several are missing only the earliest is reported; a tree lacking
            // both fan mode and system mode fails with thermostat_fan_mode_item.
            id = R.id.thermostat_cool_setpoint_item;
            View thermostatCoolSetpointItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatCoolSetpointItem == null) {
                break missingId;
            }
            // Each nested binding is created right after its lookup succeeds, so earlier bindings
            // are already built when a later lookup fails, and they are dropped when the exception
            // is thrown.
            CommonSeekbarParameterItemBinding binding_thermostatCoolSetpointItem = CommonSeekbarParameterItemBinding.bind(thermostatCoolSetpointItem);

            id = R.id.thermostat_fan_mode_item;
            View thermostatFanModeItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatFanModeItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_thermostatFanModeItem = CommonSimpleParameterWithValueItemBinding.bind(thermostatFanModeItem);

            id = R.id.thermostat_heat_setpoint_item;
            View thermostatHeatSetpointItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatHeatSetpointItem == null) {
                break missingId;
            }
            CommonSeekbarParameterItemBinding binding_thermostatHeatSetpointItem = CommonSeekbarParameterItemBinding.bind(thermostatHeatSetpointItem);

            id = R.id.thermostat_history_item;
            View thermostatHistoryItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatHistoryItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_thermostatHistoryItem = CommonSimpleParameterWithValueItemBinding.bind(thermostatHistoryItem);

            id = R.id.thermostat_schedule_item;
            View thermostatScheduleItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatScheduleItem == null) {
                break missingId;
            }
            CommonSwitchParameterItemBinding binding_thermostatScheduleItem = CommonSwitchParameterItemBinding.bind(thermostatScheduleItem);

            id = R.id.thermostat_system_mode_item;
            View thermostatSystemModeItem = ViewBindings.findChildViewById(rootView, id);
            if (thermostatSystemModeItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_thermostatSystemModeItem = CommonSimpleParameterWithValueItemBinding.bind(thermostatSystemModeItem);

            // All six bindings exist at this point; the root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new DeviceDetailThermostatFragmentBinding((LinearLayout) rootView,
                    binding_thermostatCoolSetpointItem, binding_thermostatFanModeItem,
                    binding_thermostatHeatSetpointItem, binding_thermostatHistoryItem,
                    binding_thermostatScheduleItem, binding_thermostatSystemModeItem);
        }
        // The id left in the variable is the one whose lookup returned null, and it is turned into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
