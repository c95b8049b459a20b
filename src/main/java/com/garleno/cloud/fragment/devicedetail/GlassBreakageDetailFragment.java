/*
 * Shows a glass-break sensor's name, alarm text, icons, colors and battery icon, plus a history
 * row with the time of the last status update. On view creation it prepares the history row and
 * its click listener, then reads the device from the base class and fills the form; onDeviceChange
 * repeats the fill. The alarm status parameter sets isAlarmed. That shared value then chooses the
 * icon variants, colors, battery icon and history wording.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class GlassBreakageDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    private DeviceAndParameterAndLocation device;
    private TextView historyLastValue;
    /**
     * Null means the status could not be read. It stays null only while the device icon is chosen;
     * afterwards it becomes false.
     */
    private Boolean isAlarmed;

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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_glass_breakage_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation deviceIn) {
        setData();
    }

    private void setData() {
        device = getDevice();
        refreshFormData();
    }

    private void refreshFormData() {
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());
        // setSensorStatus must run first. setDeviceOnlineStatus and initHistory unbox isAlarmed,
        // and only after this call is it non-null.
        setSensorStatus();
        setDeviceOnlineStatus();
        initHistory();
    }

    private void setSensorStatus() {
        IParameterValue deviceStatusParameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.GLASS_BREAK_ALARM_STATUS);
        String statusTitle = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, deviceStatusParameter);
        deviceStatus.setText(statusTitle);
        // convertToBoolean can give null, which the checks below handle.
        isAlarmed = ConvertUtil.convertToBoolean(deviceStatusParameter);
        // The icon is picked before null becomes false. An unknown status therefore shows the gray
        // icon, while the colors follow the not-alarmed case.
        initDeviceIcon();
        if (isAlarmed == null) {
            isAlarmed = false;
        }
        initDeviceState(isAlarmed);
        // The battery parameter is found by name, and the battery icon also depends on the alarm
        // state.
        IParameterValue batteryLevelParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        int batteryLevelIcon = IconResourcesUtil.getBatteryLevelIcon(batteryLevelParameter, isAlarmed);
        batteryStatusImage.setImageResource(batteryLevelIcon);

    }

    private void initDeviceState(Boolean isAlarmed) {
        // Alarmed: alert background with white name and status text. Otherwise: off background
        // with black text.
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
            deviceImageIcon.setImageResource(R.drawable.glass_break_device_icon_gray);
        } else if (isAlarmed) {
            deviceImageIcon.setImageResource(R.drawable.glass_break_device_icon_white);
        } else {
            deviceImageIcon.setImageResource(R.drawable.glass_break_sensor);
        }
    }

    private void initHistoryViews(View historyView) {
        TextView titleTextView = historyView.findViewById(R.id.device_param_name);
        titleTextView.setText(R.string.history_device_details_item_title);
        historyLastValue = historyView.findViewById(R.id.device_param_value);
    }

    private void setDeviceOnlineStatus() {
        int deviceOnlineStatusIcon;
        // While alarmed, the white online and offline icons are used, matching the white text set
        // in initDeviceState.
        if (isAlarmed) {
            deviceOnlineStatusIcon = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        } else {
            deviceOnlineStatusIcon = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        }
        onlineDeviceImage.setImageResource(deviceOnlineStatusIcon);
    }

    private void initHistory() {
        // With no status parameter, the history row keeps whatever text it already had.
        IParameterValue statusParameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.GLASS_BREAK_ALARM_STATUS);
        if (statusParameter == null) {
            return;
        }
        Date historyDate = null;
        // A null or empty timestamp skips parsing, and parseCloudDate may itself give null. Either
        // way the fallback branch below runs.
        if (statusParameter.getLastTimeParametersUpdated() != null
                && !statusParameter.getLastTimeParametersUpdated().isEmpty()) {
            historyDate = DateFormatUtil.parseCloudDate(statusParameter.getLastTimeParametersUpdated());
        }
        int historyValueRes = isAlarmed
                ? R.string.device_detail_fire_smoke_history_value_alarm
                : R.string.device_detail_fire_smoke_history_value_safe;
        if (historyDate != null) {
            // The chosen string is used as a format template and filled with the formatted date
            // and time.
            historyLastValue.setText(String.format(getResources().getString(historyValueRes),
                    DateFormatUtil.formatDateAndTime(getActivity(), historyDate)));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void setListeners() {
        historySection.setOnClickListener(view -> {
            // Before the first fill, device is null and a click does nothing.
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }
}
