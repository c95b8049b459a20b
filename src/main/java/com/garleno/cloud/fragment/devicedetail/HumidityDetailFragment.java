/*
 * Shows a humidity device's detail screen: its name, the current relative humidity text, online
 * and battery icons, an optional temperature row, a history row with the last update time, and a
 * history chart. onViewCreated first finds the history row's value view, then setData reads the
 * device from getDevice(), fills the form through refreshFormData and starts the chart load.
 * onDeviceChange only refreshes the form, so the chart keeps the data it loaded first. The device
 * field is shared by every fill step, and refreshFormData returns early while it is null. The
 * temperature unit is read from preferences on each refresh, before the temperature row is built.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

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
import com.garleno.cloud.widget.historychart.HistoryChartValueFormatter;

import java.util.Date;

/**
 * Detail fragment for humidity device.
 */
public class HumidityDetailFragment extends HistoryChartFragment {
    /**
     * Row for the device's degC parameter; initTemperatureSection looks up its icon, name and
     * value children by id on every refresh.
     */
    @BindView(R.id.temperature_additional_value_item)
    protected View temperatureSection;

    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;

    @BindView(R.id.history_item)
    protected View historySection;
    @BindView(R.id.device_icon)
    protected ImageView deviceImageIcon;
    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;
    @BindView(R.id.device_name)
    protected TextView deviceName;
    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatus;
    /**
     * Value text inside the history row, found by initHistoryViews; it is null until initViews
     * runs, so initHistory must not run before that.
     */
    private TextView historyLastValue;
    private DeviceAndParameterAndLocation device;
    /**
     * Set by initTempUnit at the start of each refreshFormData, so a unit changed in preferences
     * shows on the next refresh.
     */
    private TemperatureUnit tempUnit;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come before setData, because refreshFormData calls initHistory, which
        // writes to historyLastValue.
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_humidity_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        // Re-reads the device from getDevice() rather than using the argument, and does not call
        // initHistoryChart, so only the form is refreshed.
        this.device = getDevice();
        refreshFormData();
    }

    private void setData() {
        device = getDevice();
        refreshFormData();
        initHistoryChart();
    }

    private void refreshFormData() {
        // With no device the views keep whatever they showed before.
        if(device == null) return;
        // The unit must be set here, before initTemperatureSection builds the Temperature with it.
        initTempUnit();
        deviceName.setText(device.getName());

        setHumidityInfo();
        setDeviceOnlineStatus();
        initHistory();
        initTemperatureSection();
    }

    private void setHumidityInfo() {
        IParameterValue humidityParam = ParametersUtilKt.findParameterByName(device.getParameters(), "relativeHumidity");
        // Without a relativeHumidity parameter the status shows the common unknown-value string.
        String state = humidityParam != null
                ? ConvertUtil.getHumanReadableParameterValue(getActivity(), device, humidityParam)
                : getString(R.string.common_unknown_value);

        deviceStatus.setText(state);
        // The colored icon is chosen only when the status text differs, ignoring case, from the
        // unknown-value string; otherwise the gray icon is used.
        initDeviceIcon(!state.equalsIgnoreCase(getString(R.string.common_unknown_value)));
        // The background and both text colors are the same fixed values whatever the humidity
        // reading is.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));

        deviceName.setTextColor(getResources().getColor(R.color.black));
        deviceStatus.setTextColor(getResources().getColor(R.color.black));
        IParameterValue batteryParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // batteryParameter is passed as found, which may be null when the device has no
        // batteryLevel parameter.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryParameter, false));
    }

    private void initDeviceIcon(boolean isCurrentValueExist) {
        @DrawableRes int res;
        if(isCurrentValueExist) res = R.drawable.humidity_sensor;
        else res = R.drawable.humidity_device_icon_gray;
        deviceImageIcon.setImageResource(res);
    }

    private void initHistoryViews(View historySection) {
        TextView historyName = historySection.findViewById(R.id.device_param_name);
        historyName.setText(R.string.history_device_details_item_title);
        historyLastValue = historySection.findViewById(R.id.device_param_value);
    }

    private void initTemperatureSection() {
        IParameterValue temperatureParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");
        // The row is shown only when a degC parameter exists and its last value is not blank;
        // otherwise it is set to GONE so an earlier reading does not stay on screen.
        if(temperatureParameter != null && !StringUtilCoreKt.isBlank(temperatureParameter.getLastValue())) {
            temperatureSection.setVisibility(View.VISIBLE);
            Temperature temperature = new Temperature(getResources(), temperatureParameter, tempUnit);
            ImageView tempIcon = temperatureSection.findViewById(R.id.icon_image_view);
            TextView tempValue = temperatureSection.findViewById(R.id.device_param_value);
            tempValue.setText(temperature.getHumanReadableTempValue());
            TextView tempName = temperatureSection.findViewById(R.id.device_param_name);
            tempName.setText(R.string.common_parameter_type_temperature);
            // The red icon marks a converted temperature value that isComfortRange check reports
            // as outside the comfort range.
            if(WidgetType.Companion.isTemperatureOutsideComfortRange(temperature.getValue())) {
                tempIcon.setImageResource(R.drawable.temperature_sensor_red);
            } else {
                tempIcon.setImageResource(R.drawable.temperature_sensor);
            }
        } else {
            temperatureSection.setVisibility(View.GONE);
        }
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    private void initHistory() {
        IParameterValue parameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "relativeHumidity");
        // Without a relativeHumidity parameter the history text is left as it was.
        if(parameterValue == null) return;
        Date lastTimeParametersUpdatedDate = null;
        // The update time is parsed only when the string is non-null and non-empty; the date stays
        // null otherwise.
        if(parameterValue.getLastTimeParametersUpdated() != null && !parameterValue.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeParametersUpdatedDate = DateFormatUtil.parseCloudDate(parameterValue.getLastTimeParametersUpdated());
        }

        String lastValue = parameterValue != null ? ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameterValue) : getString(R.string.common_unknown_value);
        int resId = R.string.device_detail_thermostat_history_value;
        if(lastTimeParametersUpdatedDate != null) {
            // The format string gets the readable humidity value as its first argument and the
            // formatted update date and time as its second.
            historyLastValue.setText(String.format(getResources().getString(resId), lastValue,
                    DateFormatUtil.formatDateAndTime(getActivity(), lastTimeParametersUpdatedDate)));
        } else {
            // With no parseable update time the value is shown through the fallback helper with
            // null text.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }

    }

    /**
     * The chart loads only when the device has both a relativeHumidity and a deviceStatus
     * parameter; otherwise no progress bar is shown and no history is requested.
     */
    private void initHistoryChart() {
        if(device == null) return;
        IParameterValue humidityParam = ParametersUtilKt.findParameterByName(device.getParameters(), "relativeHumidity");
        if(humidityParam == null) return;
        IParameterValue deviceStatus = ParametersUtilKt.findParameterByName(device.getParameters(), "deviceStatus");
        if(deviceStatus == null) return;

        // The formatter is set before the request so values arriving from showParameterHistory are
        // formatted for the humidity parameter.
        historyChartView.setValueFormatter(new HistoryChartValueFormatter(getContext(), device, humidityParam.getParameterId()));
        historyChartView.showProgressBar();

        // The timezone stays null when the device has no location.
        String timezone = null;
        if(device.getLocation() != null) {
            timezone = device.getLocation().getTimezone();
        }
        // Requests history by device id, the humidity parameter id and the deviceStatus parameter
        // id, in the location's timezone.
        showParameterHistory(device.getId(), humidityParam.getParameterId(), deviceStatus.getParameterId(), timezone);
    }

    private void initTempUnit() {
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    private void setListeners() {
        // Clicks are ignored until a device has been loaded.
        historySection.setOnClickListener(view -> {
            if(device == null) return;
            HistoryActivity.start(getActivity(), device.getId());
        });
    }
}
