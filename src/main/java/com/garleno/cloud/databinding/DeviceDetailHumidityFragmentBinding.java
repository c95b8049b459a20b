/*
 * Binds the device_detail_humidity_fragment layout to three required parts under a LinearLayout
 * root. These are a HistoryLineChartView and two included items, a value item and an image item,
 * each wrapped in its own nested binding. inflate creates the view tree and delegates to bind.
 * bind checks the chart first, then the history item, then the temperature item. The first ID that
 * is missing ends the lookup and is reported in a NullPointerException. An instance exists only
 * once all three parts are resolved.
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

public final class DeviceDetailHumidityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryLineChartView historyChart;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  @NonNull
  public final CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem;

  private DeviceDetailHumidityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryLineChartView historyChart,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
      @NonNull CommonSimpleParameterWithImageItemBinding temperatureAdditionalValueItem) {
    this.rootView = rootView;
    this.historyChart = historyChart;
    this.historyItem = historyItem;
    this.temperatureAdditionalValueItem = temperatureAdditionalValueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailHumidityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailHumidityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root pick up layout params. The manual
    // addView that follows means a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.device_detail_humidity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailHumidityFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.history_chart;
      // The view type is taken from the variable, so if the view with the history_chart ID is not
      // a HistoryLineChartView, this line throws a ClassCastException instead of leaving it null.
      HistoryLineChartView historyChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChart == null) {
        break missingId;
      }

      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.temperature_additional_value_item;
      View temperatureAdditionalValueItem = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdditionalValueItem == null) {
        break missingId;
      }
      // Each included item is bound right after its null check, so a nested binding is built only
      // for a view that was found. If the temperature item is missing, the history binding already
      // built is discarded.
      CommonSimpleParameterWithImageItemBinding binding_temperatureAdditionalValueItem = CommonSimpleParameterWithImageItemBinding.bind(temperatureAdditionalValueItem);

      // The cast to LinearLayout assumes the layout's root type, and a different root throws a
      // ClassCastException.
      return new DeviceDetailHumidityFragmentBinding((LinearLayout) rootView, historyChart,
          binding_historyItem, binding_temperatureAdditionalValueItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
