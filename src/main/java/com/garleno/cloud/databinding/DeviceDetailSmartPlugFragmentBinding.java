/*
 * Wraps the smart plug detail layout with typed references to its consumption chart, its status
 * section and two included items. inflate builds the tree from device_detail_smart_plug_fragment
 * and passes the root to bind; bind can also be called directly on an existing tree. bind looks up
 * each child by id in a fixed order. It either returns an instance with every field set or throws
 * NullPointerException naming the first id it could not find.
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
import com.garleno.cloud.widget.consumptionchart.ConsumptionChartView;

public final class DeviceDetailSmartPlugFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConsumptionChartView consumptionChart;

    @NonNull
    public final LinearLayout deviceStatusSection;

    /**
     * Holds the binding object of an included layout rather than a plain view, so its inner views
     * are reached through this object's own fields.
     */
    @NonNull
    public final CommonSimpleParameterWithValueItemBinding smartPlugHistoryItem;

    @NonNull
    public final CommonSwitchParameterItemBinding smartPlugScheduleItem;

    /**
     * Private, so bind is the only way to build an instance, and every instance therefore has all
     * of its views found.
     */
    private DeviceDetailSmartPlugFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ConsumptionChartView consumptionChart,
            @NonNull LinearLayout deviceStatusSection,
            @NonNull CommonSimpleParameterWithValueItemBinding smartPlugHistoryItem,
            @NonNull CommonSwitchParameterItemBinding smartPlugScheduleItem) {
        this.rootView = rootView;
        this.consumptionChart = consumptionChart;
        this.deviceStatusSection = deviceStatusSection;
        this.smartPlugHistoryItem = smartPlugHistoryItem;
        this.smartPlugScheduleItem = smartPlugScheduleItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailSmartPlugFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailSmartPlugFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can resolve layout parameters; false keeps the
        // inflater from attaching, and the attach step below is done by hand.
        View root = inflater.inflate(R.layout.device_detail_smart_plug_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailSmartPlugFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is rewritten before each lookup, so after a break it still holds the lookup that
        // failed; if both consumption_chart and smart_plug_schedule_item are absent, only
        // consumption_chart is reported because it is checked first.
        missingId: {
            id = R.id.consumption_chart;
            ConsumptionChartView consumptionChart = ViewBindings.findChildViewById(rootView, id);
            if (consumptionChart == null) {
                break missingId;
            }

            id = R.id.device_status_section;
            LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatusSection == null) {
                break missingId;
            }

            id = R.id.smart_plug_history_item;
            View smartPlugHistoryItem = ViewBindings.findChildViewById(rootView, id);
            if (smartPlugHistoryItem == null) {
                break missingId;
            }
            CommonSimpleParameterWithValueItemBinding binding_smartPlugHistoryItem = CommonSimpleParameterWithValueItemBinding.bind(smartPlugHistoryItem);

            id = R.id.smart_plug_schedule_item;
            View smartPlugScheduleItem = ViewBindings.findChildViewById(rootView, id);
            if (smartPlugScheduleItem == null) {
                break missingId;
            }
            CommonSwitchParameterItemBinding binding_smartPlugScheduleItem = CommonSwitchParameterItemBinding.bind(smartPlugScheduleItem);

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new DeviceDetailSmartPlugFragmentBinding((LinearLayout) rootView, consumptionChart,
                    deviceStatusSection, binding_smartPlugHistoryItem, binding_smartPlugScheduleItem);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
