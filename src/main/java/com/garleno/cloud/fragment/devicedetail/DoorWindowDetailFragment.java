/*
 * Shows a door or window sensor's name, open or closed state, online and battery icons, last state
 * change and optional temperature. It has no commands, and its only action is opening the history
 * screen. Each refresh reads the device from getDevice and the temperature unit from preferences,
 * then redraws every section from the device's parameters. The isOpen value computed in
 * setDoorStatus drives the colours and icons used by the later sections.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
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

public class DoorWindowDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {
    // device params
    private DeviceAndParameterAndLocation device;
    // determines status colors and icons
    private Boolean isOpen;
    // views
    private TextView historyLastValue;
    /**
     * Re-read from preferences on every refresh, so a unit change takes effect on the next device
     * update.
     */
    private TemperatureUnit tempUnit;

    @BindView(R2.id.device_name)
    protected TextView deviceName;

    @BindView(R2.id.device_online_status_image)
    protected ImageView onlineDeviceImage;

    @BindView(R2.id.device_battery_level_image)
    protected ImageView batteryStatusImage;

    @BindView(R2.id.device_status_section)
    protected View deviceStatusSection;

    @BindView(R2.id.device_status_text_view)
    protected TextView deviceStatus;

    @BindView(R2.id.device_icon)
    protected ImageView deviceImageIcon;

    @BindView(R2.id.history_item)
    protected View historySection;

    @BindView(R2.id.temperature_additional_value_item)
    protected View temperatureSection;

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

    /**
     * This also attaches the history click listener, which opens history only once a device has
     * been loaded.
     */
    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    private void setData() {
        device = getDevice();
        refreshFormData();
    }

    /**
     * setDoorStatus must run before setDeviceOnlineStatus and initHistory, because both unbox
     * isOpen, which it leaves non-null.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        initTempUnit();
        deviceName.setText(device.getName());
        setDoorStatus();
        setDeviceOnlineStatus();
        initHistory();
        initTemperatureSection();
    }


    private void setDoorStatus() {
        IParameterValue doorStatusParam = ParametersUtilKt.findParameterByName(device.getParameters(), "doorStatus");

        String status = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, doorStatusParam);
        deviceStatus.setText(status);
        // This is null when the doorStatus value cannot be turned into a boolean, or when the
        // parameter is missing.
        isOpen = ConvertUtil.convertToBoolean(doorStatusParam);
        // This runs before the null default below, so an unknown state keeps the grey icon.
        initDeviceIcon();

        if (isOpen == null) {
            // An unknown state is then treated as closed for colours, battery, online icon and
            // history wording.
            isOpen = false;
        }

        // Open uses the alert background with white text; closed uses the "off" background with
        // black text.
        if (isOpen) {
            deviceStatusSection.setBackgroundColor(this.getResources().getColor(R.color.device_status_section_alert_color));
            deviceName.setTextColor(this.getResources().getColor(R.color.white));
            deviceStatus.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            deviceStatusSection.setBackgroundColor(this.getResources().getColor(R.color.device_status_section_off_color));
            deviceName.setTextColor(this.getResources().getColor(R.color.black));
            deviceStatus.setTextColor(this.getResources().getColor(R.color.black));
        }
        IParameterValue batteryLevelParam = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The flag is true for the open style, on the alert background.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevelParam, isOpen));
    }

    private void initDeviceIcon() {
        if (isOpen == null) {
            deviceImageIcon.setImageResource(R.drawable.door_window_device_icon_gray);
        } else if (isOpen) {
            deviceImageIcon.setImageResource(R.drawable.door_window_device_icon_white);
        } else {
            deviceImageIcon.setImageResource(R.drawable.door_window_sensor);
        }
    }

    private void initHistoryViews(View historySection) {
        TextView historyTitle = historySection.findViewById(R.id.device_param_name);
        historyTitle.setText(R.string.history_device_details_item_title);
        historyLastValue = historySection.findViewById(R.id.device_param_value);
    }

    /**
     * The section is hidden when there is no degC parameter or its value is blank. Otherwise it
     * shows the value in tempUnit and a red icon when outside the comfort range.
     */
    private void initTemperatureSection() {
        IParameterValue temperatureParam = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");

        if (temperatureParam == null || StringUtilCoreKt.isBlank(temperatureParam.getLastValue())) {
            temperatureSection.setVisibility(View.GONE);
            return;
        }

        temperatureSection.setVisibility(View.VISIBLE);
        Temperature temperature = new Temperature(getResources(), temperatureParam, tempUnit);

        ImageView iconImageView = temperatureSection.findViewById(R.id.icon_image_view);
        TextView temperatureParamValue = temperatureSection.findViewById(R.id.device_param_value);
        TextView temperatureParamName = temperatureSection.findViewById(R.id.device_param_name);

        temperatureParamValue.setText(temperature.getHumanReadableTempValue());
        temperatureParamName.setText(R.string.common_parameter_type_temperature);

        if (WidgetType.Companion.isTemperatureOutsideComfortRange(temperature.getValue())) {
            iconImageView.setImageResource(R.drawable.temperature_sensor_red);
        } else {
            iconImageView.setImageResource(R.drawable.temperature_sensor);
        }
    }

    private void setDeviceOnlineStatus() {
        int onlineResId;
        // Open uses the white icons for the alert background; closed uses the dark ones.
        if (isOpen) {
            onlineResId = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        } else {
            onlineResId = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        }
        onlineDeviceImage.setImageResource(onlineResId);
    }

    /**
     * If there is no doorStatus parameter, the method returns early and the history row keeps its
     * earlier text.
     */
    private void initHistory() {
        IParameterValue stateParam = ParametersUtilKt.findParameterByName(device.getParameters(), "doorStatus");

        if (stateParam == null) {
            return;
        }

        Date lastTimeUpdated = null;

        if (stateParam.getLastTimeParametersUpdated() != null && !stateParam.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeUpdated = DateFormatUtil.parseCloudDate(stateParam.getLastTimeParametersUpdated());
        }
        // The wording follows isOpen after its null default, so an unknown state is described as
        // closed.
        int resource = isOpen ? R.string.device_detail_door_history_value_open : R.string.device_detail_door_history_value_close;

        // A null, empty or unparsable timestamp shows the fallback text; otherwise the formatted
        // date and time fill the chosen resource string.
        if (lastTimeUpdated != null) {
            String timeStamp = DateFormatUtil.formatDateAndTime(getActivity(), lastTimeUpdated);
            historyLastValue.setText(String.format(getResources().getString(resource), timeStamp));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void initTempUnit() {
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    private void setListeners() {
        historySection.setOnClickListener(view -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }
}
