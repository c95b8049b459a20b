/*
 * Holds typed references to the views of the power meter detail layout. Both inflate overloads
 * build R.layout.device_detail_power_meter_fragment and pass its root to bind. bind finds the
 * consumption chart and the status section as plain views. It then finds the history and schedule
 * rows and wraps each in its nested binding. It throws naming the first id it cannot find, and the
 * constructor only stores what bind found, in final fields.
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

public final class DeviceDetailPowerMeterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConsumptionChartView consumptionChart;

  @NonNull
  public final LinearLayout deviceStatusSection;

  @NonNull
  public final CommonSimpleParameterWithValueItemBinding historyItem;

  @NonNull
  public final CommonSwitchParameterItemBinding powerMeterScheduleItem;

  private DeviceDetailPowerMeterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConsumptionChartView consumptionChart,
      @NonNull LinearLayout deviceStatusSection,
      @NonNull CommonSimpleParameterWithValueItemBinding historyItem,
      @NonNull CommonSwitchParameterItemBinding powerMeterScheduleItem) {
    this.rootView = rootView;
    this.consumptionChart = consumptionChart;
    this.deviceStatusSection = deviceStatusSection;
    this.historyItem = historyItem;
    this.powerMeterScheduleItem = powerMeterScheduleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailPowerMeterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailPowerMeterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes LayoutParams during inflation but is not attached. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_detail_power_meter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailPowerMeterFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.consumption_chart;
      // The lookup casts to ConsumptionChartView, so a view with this id but a different class
      // throws ClassCastException instead of reaching the break.
      ConsumptionChartView consumptionChart = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChart == null) {
        break missingId;
      }

      id = R.id.device_status_section;
      LinearLayout deviceStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusSection == null) {
        break missingId;
      }

      id = R.id.history_item;
      View historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) {
        break missingId;
      }
      CommonSimpleParameterWithValueItemBinding binding_historyItem = CommonSimpleParameterWithValueItemBinding.bind(historyItem);

      id = R.id.power_meter_schedule_item;
      View powerMeterScheduleItem = ViewBindings.findChildViewById(rootView, id);
      if (powerMeterScheduleItem == null) {
        break missingId;
      }
      // The schedule row is bound as a switch item. It is the last lookup, so if it is missing,
      // all earlier lookups and nested bindings are discarded with the exception.
      CommonSwitchParameterItemBinding binding_powerMeterScheduleItem = CommonSwitchParameterItemBinding.bind(powerMeterScheduleItem);

      return new DeviceDetailPowerMeterFragmentBinding((LinearLayout) rootView, consumptionChart,
          deviceStatusSection, binding_historyItem, binding_powerMeterScheduleItem);
    }
    // id is the lookup that broke out. A missing power_meter_schedule_item yields a name of the
    // form package:id/power_meter_schedule_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
