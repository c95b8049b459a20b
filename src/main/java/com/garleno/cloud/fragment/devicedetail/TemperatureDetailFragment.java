/*
 * Shows one temperature sensor: its name, current reading, online and battery icons, the last
 * history value and a history chart. All of these switch to an alert palette when the reading is
 * outside the comfort range. onViewCreated prepares the history row and its click listener. The
 * device is read and the chart is requested later, in onActivityCreated. refreshFormData handles
 * both first display and device updates: it loads the unit, then sets the status, online state and
 * history text. The outOfRange flag set by the status step is read by the online-icon step, so
 * that order must hold.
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
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.historychart.HistoryChartValueFormatter;

import java.util.Date;

public class TemperatureDetailFragment extends HistoryChartFragment {
    private final static String TAG = "TemperatureDetailFragment";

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
     * The value text inside the history row. initHistoryViews assigns it, so it stays null until
     * onViewCreated has run.
     */
    private TextView historyLastValue;

    /**
     * setTemperatureStatus writes this and setDeviceOnlineStatus reads it later in the same
     * refresh. It is false whenever there is no raw reading.
     */
    private boolean outOfRange = false;

    private DeviceAndParameterAndLocation device;
    private TemperatureUnit tempUnit;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_temperature_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    /**
     * Re-reads the device through getDevice and refreshes only the form. The chart request made in
     * setData is not repeated here.
     */
    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        this.device = getDevice();
        refreshFormData();
    }

    /**
     * Runs from onActivityCreated, after the views exist. With a null device the form stays
     * untouched and the chart is not requested.
     */
    private void setData() {
        device = getDevice();
        refreshFormData();
        if (device == null) {
            return;
        }
        initHistoryChart();
    }

    /**
     * The unit is loaded first because both the status text and the history text format the
     * reading with it.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        initTempUnit();
        deviceName.setText(device.getName());
        setTemperatureStatus();
        setDeviceOnlineStatus();
        initHistory();
    }

    private void setTemperatureStatus() {
        IParameterValue tempParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");

        // Built even when there is no degC parameter. The null raw value then leads to the gray
        // icon below.
        Temperature temperature = new Temperature(getResources(), tempParameter, tempUnit);

        // With no raw value this is false and the comfort range is never checked. With a reading,
        // it is whatever isTemperatureOutsideComfortRange returns for temperature.getValue().
        outOfRange = temperature.getRawTempValue() != null && WidgetType.Companion.isTemperatureOutsideComfortRange(temperature.getValue());

        // There are three icon states: null when there is no reading (gray), true for alert
        // (white), false for normal.
        if (temperature.getRawTempValue() == null) {
            initDeviceIcon(null);
        } else {
            initDeviceIcon(outOfRange);
        }

        // The alert palette uses white text on the alert color. The normal palette uses black text
        // on the off color. The chart follows the same choice.
        if (outOfRange) {
            setTemperatureStatusFields(R.color.device_status_section_alert_color, R.color.white, R.color.white);
            setHistoryChartColors(R.color.device_status_section_alert_color, R.color.history_chart_alert_color, R.color.white);
        } else {
            setTemperatureStatusFields(R.color.device_status_section_off_color, R.color.black, R.color.black);
            setHistoryChartColors(R.color.device_status_section_off_color, R.color.gray, R.color.black);
        }
        IParameterValue batteryParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");

        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryParameter, outOfRange));

        deviceStatus.setText(temperature.getHumanReadableTempValue());
    }

    private void setTemperatureStatusFields(int statusSectionColor, int deviceNameColor, int statusTextColor) {
        deviceStatusSection.setBackgroundColor(getResources().getColor(statusSectionColor));
        deviceName.setTextColor(getResources().getColor(deviceNameColor));
        deviceStatus.setTextColor(getResources().getColor(statusTextColor));
    }

    /**
     * Only the background is resolved to a color value here. The chart and text colors are passed
     * on as resource ids.
     */
    private void setHistoryChartColors(int backgroundColor, int chartColor, int textColor) {
        historyChartView.setBackgroundColor(getResources().getColor(backgroundColor));
        historyChartView.setChartColor(chartColor);
        historyChartView.setTextColor(textColor);
    }

    /**
     * Boxed so that null can mean no reading, as distinct from in range or out of range.
     */
    private void initDeviceIcon(final Boolean outOfRange) {
        if (outOfRange == null) {
            deviceImageIcon.setImageResource(R.drawable.temperature_device_icon_gray);
            return;
        }
        if (outOfRange) {
            deviceImageIcon.setImageResource(R.drawable.temperature_device_icon_white);
        } else {
            deviceImageIcon.setImageResource(R.drawable.temperature_sensor);
        }
    }

    /**
     * Sets the fixed title of the shared history row and keeps its value view for initHistory.
     */
    private void initHistoryViews(View viewGroup) {
        TextView historyItemName = viewGroup.findViewById(R.id.device_param_name);
        historyItemName.setText(R.string.history_device_details_item_title);
        historyLastValue = viewGroup.findViewById(R.id.device_param_value);
    }

    /**
     * Relies on outOfRange already being set in this refresh: white icons on the alert background,
     * regular icons otherwise.
     */
    private void setDeviceOnlineStatus() {
        if (outOfRange) {
            onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white);
        } else {
            onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
        }
    }

    /**
     * Without a degC parameter this returns early, and the value view keeps whatever text it
     * already had.
     */
    private void initHistory() {
        IParameterValue tempParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");
        if (tempParameter == null) {
            return;
        }
        Temperature temperature = new Temperature(getResources(), tempParameter, tempUnit);
        Date updatedDate = null;
        if (tempParameter.getLastTimeParametersUpdated() != null && !tempParameter.getLastTimeParametersUpdated().isEmpty()) {
            updatedDate = DateFormatUtil.parseCloudDate(tempParameter.getLastTimeParametersUpdated());
        }
        // A null or empty timestamp, or one that parseCloudDate turns into null, falls through to
        // the fallback text.
        if (updatedDate != null) {
            historyLastValue.setText(getResources().getString(R.string.device_detail_temperature_history,
                    temperature.getHumanReadableTempValue(), DateFormatUtil.formatDateAndTime(getActivity(), updatedDate)));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    /**
     * The history request needs both the temperature id and the device-status id. If either
     * parameter is absent, nothing is requested and no progress bar appears.
     */
    private void initHistoryChart() {
        IParameterValue tempParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");
        if (tempParameter == null) {
            return;
        }
        IParameterValue deviceStatusParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "deviceStatus");
        if (deviceStatusParameter == null) {
            return;
        }

        historyChartView.setValueFormatter(new HistoryChartValueFormatter(getContext(), device, tempParameter.getParameterId()));
        historyChartView.showProgressBar();

        // A device without a location sends a null timezone.
        final String timezone = device.getLocation() != null ? device.getLocation().getTimezone() : null;
        showParameterHistory(device.getId(), tempParameter.getParameterId(), deviceStatusParameter.getParameterId(), timezone);
    }

    private void initTempUnit() {
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    /**
     * device is checked when the row is clicked, since it is still null before setData runs or
     * when getDevice returned none.
     */
    private void setListeners() {
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }
}
