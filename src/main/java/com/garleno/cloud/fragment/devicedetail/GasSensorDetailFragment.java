/*
 * Shows a gas/CO sensor's details: name, alarm status text, device, online and battery icons, and
 * a history row with the time of the last status update. onViewCreated binds the history row's
 * text views and listener, then fills the data, and onDeviceChange refills it. refreshFromData
 * calls setSensorStatus first because that step derives isAlarmed from the CO alarm parameter, and
 * later steps unbox it. The alarm state switches between the alert palette with white text and
 * icons and the off palette with black ones. Tapping the history row opens HistoryActivity for the
 * device loaded at tap time.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Date;

public class GasSensorDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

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
     * Reloaded by each setData and read by the history click listener when a tap happens.
     */
    private DeviceAndParameterAndLocation device;
    private TextView historyLastValue;
    /**
     * null only between the conversion and the fallback in setSensorStatus, where a null selects
     * the gray icon and is then turned into false.
     */
    private Boolean isAlarmed;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // initViews also calls setListeners; setOnClickListener replaces any earlier listener, so
        // the row still ends up with one listener.
        setListeners();
        // Runs after initViews so that historyLastValue is assigned before initHistory writes to
        // it.
        setData();
    }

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
        refreshFromData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_gas_sensor_fragment;
    }

    private void refreshFromData() {
        // With no device yet, the views stay as they were.
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());

        // Order matters: setDeviceOnlineStatus and initHistory unbox isAlarmed, which only
        // setSensorStatus sets to non-null.
        setSensorStatus();
        setDeviceOnlineStatus();
        initHistory();
    }

    private void setSensorStatus() {
        IParameterValue statusParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.CO_ALARM_STATUS);
        String sensorStatus = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, statusParam);
        deviceStatus.setText(sensorStatus);

        // The device icon is chosen while isAlarmed can still be null, so an unreadable status
        // shows the gray icon. The later steps treat that case as not alarmed.
        isAlarmed = ConvertUtil.convertToBoolean(statusParam);
        initDeviceIcon();

        if (isAlarmed == null) {
            isAlarmed = false;
        }

        initDeviceState(isAlarmed);

        IParameterValue batteryParam = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // isAlarmed is non-null here, having passed the fallback above.
        int batteryIcon = IconResourcesUtil.getBatteryLevelIcon(batteryParam, isAlarmed);
        batteryStatusImage.setImageResource(batteryIcon);
    }

    private void initDeviceState(Boolean isAlarmed) {
        // Alarmed gives the alert colour with white text; otherwise the off colour with black
        // text, matching the white and plain icon variants.
        if (isAlarmed) {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_alert_color));
            deviceName.setTextColor(getResources().getColor(R.color.white));
            deviceStatus.setTextColor(getResources().getColor(R.color.white));
        } else {
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
            deviceName.setTextColor(getResources().getColor(R.color.black));
            deviceStatus.setTextColor(getResources().getColor(R.color.black));
        }
    }

    private void initDeviceIcon() {
        if (isAlarmed == null) {
            deviceImageIcon.setImageResource(R.drawable.gas_sensor_device_icon_gray);
        } else if (isAlarmed) {
            deviceImageIcon.setImageResource(R.drawable.gas_sensor_device_icon_white);
        } else {
            deviceImageIcon.setImageResource(R.drawable.gas_sensor);
        }
    }

    private void initHistoryViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name)).setText(R.string.history_device_details_item_title);
        this.historyLastValue = (TextView) rootView.findViewById(R.id.device_param_value);
    }

    private void setDeviceOnlineStatus() {
        int icon;
        // Unboxing relies on setSensorStatus having run earlier in refreshFromData.
        if (isAlarmed) {
            icon = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        } else {
            icon =  device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        }

        onlineDeviceImage.setImageResource(icon);
    }

    private void initHistory() {
        // Same CO alarm parameter as the status; if it is absent, the history value keeps its
        // previous text.
        IParameterValue parValue = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.CO_ALARM_STATUS);
        if (parValue == null) {
            return;
        }

        Date lastActivityTime;
        // A missing or empty update time leaves lastActivityTime null and leads to the fallback
        // text below.
        if (parValue.getLastTimeParametersUpdated() != null && !parValue.getLastTimeParametersUpdated().isEmpty()) {
            lastActivityTime = DateFormatUtil.parseCloudDate(parValue.getLastTimeParametersUpdated());
        } else {
            lastActivityTime = null;
        }

        int messageBody;
        if (isAlarmed) {
            messageBody = R.string.device_detail_fire_smoke_history_value_alarm;
        } else {
            messageBody = R.string.device_detail_fire_smoke_history_value_safe;
        }


        if (lastActivityTime != null) {
            // The alarm or safe template receives the formatted update time as its argument.
            String message = String.format(getResources().getString(messageBody), DateFormatUtil.formatDateAndTime(getActivity(), lastActivityTime));
            this.historyLastValue.setText(message);
        } else {
            // Passing null lets UiUtil.setTextWithFallback choose what the row shows when there is
            // no time.
            UiUtil.setTextWithFallback(getActivity(), this.historyLastValue, null);
        }
    }

    private void setListeners() {
        // The device is looked up at tap time; a tap before the first device is loaded is ignored.
        historySection.setOnClickListener(view -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

}
