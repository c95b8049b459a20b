/*
 * Gives typed access to the temperature detail layout: a history line chart and an included
 * history item. inflate builds the tree from device_detail_temperature_fragment and delegates to
 * bind. bind looks up the chart first and the item second, then returns an instance whose fields
 * are all set. If either id is absent from the tree, bind throws NullPointerException naming it
 * instead of returning.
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
import com.garleno.cloud.widget.historychart.HistoryLineChartView;

public final class DeviceDetailTemperatureFragmentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HistoryLineChartView historyChart;

    @NonNull
    public final CommonSimpleParameterWithValueItemBinding historyItem;

    private DeviceDetailTemperatureFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull HistoryLineChartView historyChart,
            @NonNull CommonSimpleParameterWithValueItemBinding historyItem) {
        this.rootView = rootView;
        this.historyChart = historyChart;
        this.historyItem = historyItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceDetailTemperatureFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is inflated without layout
        // parameters from any container and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceDetailTemperatureFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_detail_temperature_fragment, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and the caller must then pass a non-null
            // parent, since the add goes straight through it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceDetailTemperatureFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            id = R.id.history_chart;
            HistoryLineChartView historyChart = ViewBindings.findChildViewById(rootView, id);
            if (historyChart == null) {
                break missingId;
            }

            id = R.id.history_item;
            View historyItem = ViewBindings.findChildViewById(rootView, id);
            if (historyItem == null) {
                break missingId;
            }
            // The found view is the root of an included layout, so it is bound with that layout's
            // own binding class and only the resulting object is kept.
            CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

            // Reached only after both lookups succeed; the root must be a LinearLayout or the cast
            // fails.
            return new DeviceDetailTemperatureFragmentBinding((LinearLayout) rootView, historyChart,
                    binding_historyItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
