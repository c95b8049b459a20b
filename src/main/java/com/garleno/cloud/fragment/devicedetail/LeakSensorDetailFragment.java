/*
 * Shows the detail screen for a water-leak sensor: its name, leak state, online and battery icons,
 * the last leak event in a history row, and an optional temperature row. setData re-reads the
 * device through getDevice, both when the view is created and on each onDeviceChange, and
 * refreshFormData then redraws every part. The boolean read from the "waterLeak" parameter
 * switches the status block between an alert style, with white text and white icons, and a plain
 * style with black text. Later steps reuse that flag, so setLeakStatus must run before the
 * online-icon and history steps.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import java.util.Date;

public class LeakSensorDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    /**
     * Latest snapshot from getDevice. While it is null nothing is drawn, and the history click
     * does nothing.
     */
    private DeviceAndParameterAndLocation device;
    /**
     * Null when the leak parameter can't be turned into a boolean, and only initDeviceIcon sees
     * that null. setLeakStatus then forces it to false, so later unboxing in setDeviceOnlineStatus
     * and initHistory can't throw.
     */
    private Boolean isLeaked;
    /**
     * Read from preferences on each refresh, so a changed unit shows on the next redraw.
     */
    private TemperatureUnit tempUnit;
    /**
     * Value text of the history row, looked up once in initHistoryViews and rewritten by each
     * initHistory.
     */
    private TextView historyLastValue;

    @BindView(R.id.temperature_additional_value_item)
    protected View temperatureSection;
    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;
    @BindView(R.id.history_item)
    protected View historySection;
    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;
    @BindView(R.id.device_icon)
    protected ImageView deviceImageIcon;
    @BindView(R.id.device_name)
    protected TextView deviceName;
    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatus;

    /**
     * The history title and the click listener are set up once here; setData then draws the first
     * state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_boolean_sensor_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    /**
     * The passed device is ignored; setData fetches the current one through getDevice.
     */
    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    private void setData() {
        device = getDevice();
        refreshFormData();
    }

    /**
     * The order matters here: initTempUnit must precede initTemperatureSection, and setLeakStatus
     * sets isLeaked before setDeviceOnlineStatus and initHistory unbox it.
     */
    private void refreshFormData() {
        if (device == null) return;
        initTempUnit();
        deviceName.setText(device.getName());
        setLeakStatus();
        setDeviceOnlineStatus();
        initHistory();
        initTemperatureSection();
    }

    private void initTempUnit() {
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    private void setLeakStatus() {
        IParameterValue waterLeakParam = ParametersUtilKt.findParameterByName(device.getParameters(), "waterLeak");
        String leakValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, waterLeakParam);
        isLeaked = ConvertUtil.convertToBoolean(waterLeakParam);

        deviceStatus.setText(leakValue);
        // The icon is picked before the null fallback below. A missing or unreadable leak value
        // therefore shows the gray icon, while the rest of the screen uses the no-leak style.
        initDeviceIcon();

        if (isLeaked == null)
            isLeaked = false;

        if (isLeaked) {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_alert_color));
            deviceName.setTextColor(getResources().getColor(R.color.white));
            deviceStatus.setTextColor(getResources().getColor(R.color.white));
        } else {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
            deviceName.setTextColor(getResources().getColor(R.color.black));
            deviceStatus.setTextColor(getResources().getColor(R.color.black));
        }

        IParameterValue paramBatteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The battery icon choice is also given the leak flag, as the status background is. By
        // this point isLeaked is never null.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(paramBatteryLevel, isLeaked));
    }

    private void initDeviceIcon() {
        if (isLeaked == null)
            deviceImageIcon.setImageResource(R.drawable.leak_device_icon_gray);
        else if (isLeaked)
            deviceImageIcon.setImageResource(R.drawable.leak_device_icon_white);
        else
            deviceImageIcon.setImageResource(R.drawable.leak_sensor);
    }

    private void initHistoryViews(View historyItemView) {
        TextView title = historyItemView.findViewById(R.id.device_param_name);
        title.setText(R.string.history_device_details_item_title);
        historyLastValue = historyItemView.findViewById(R.id.device_param_value);
    }

    private void initTemperatureSection() {
        IParameterValue temperature = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");
        // A missing "degC" parameter or a blank last value hides the whole row.
        if (temperature == null || StringUtilCoreKt.isBlank(temperature.getLastValue())) {
            temperatureSection.setVisibility(View.GONE);
        } else {
            temperatureSection.setVisibility(View.VISIBLE);
            // Converts the reading using the tempUnit read earlier in this same refresh.
            Temperature temp = new Temperature(getResources(), temperature, tempUnit);
            ImageView tempIcon = temperatureSection.findViewById(R.id.icon_image_view);
            TextView tempValue = temperatureSection.findViewById(R.id.device_param_value);
            tempValue.setText(temp.getHumanReadableTempValue());
            TextView tempName = temperatureSection.findViewById(R.id.device_param_name);
            tempName.setText(R.string.common_parameter_type_temperature);
            // If the converted value falls outside the comfort range, the red thermometer icon is
            // shown.
            if (WidgetType.Companion.isTemperatureOutsideComfortRange(temp.getValue())) {
                tempIcon.setImageResource(R.drawable.temperature_sensor_red);
            } else {
                tempIcon.setImageResource(R.drawable.temperature_sensor);
            }
        }
    }

    private void setDeviceOnlineStatus() {
        final int imageResId;
        // White icons go on the alert background and dark ones on the plain background.
        if (isLeaked) {
            imageResId = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        } else {
            imageResId = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        }
        onlineDeviceImage.setImageResource(imageResId);
    }

    /**
     * Without a "waterLeak" parameter the history row keeps whatever text it had before.
     */
    private void initHistory() {
        final String parameterName = "waterLeak";
        final IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), parameterName);
        if (parameter == null) return;
        Date lastTimeUpdated = null;
        // An absent or empty timestamp leaves the date null, which leads to the fallback branch
        // below.
        if (parameter.getLastTimeParametersUpdated() != null && !parameter.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeUpdated = DateFormatUtil.parseCloudDate(parameter.getLastTimeParametersUpdated());
        }
        // The chosen string takes the formatted date and time as its only argument. For example, a
        // detected leak with a parseable timestamp gives the "detected" text with that date filled
        // in.
        final int leakValue = isLeaked ? R.string.device_detail_leak_history_value_detected : R.string.device_detail_leak_history_value_no;
        if (lastTimeUpdated != null) {
            historyLastValue.setText(String.format(getResources().getString(leakValue),
                                                   DateFormatUtil.formatDateAndTime(getActivity(), lastTimeUpdated)));
        } else {
            // Without a date, the row shows whatever setTextWithFallback displays for null.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void setListeners() {
        // The listener is set once but reads the device field on each click, so it opens the
        // history of the latest snapshot.
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

}
