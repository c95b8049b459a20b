/*
 * Shows a device as an unknown type: its name, online and battery icons, a fixed unknown status
 * with the unsupported-sensor icon, and a history row whose value always reads unknown. Unlike the
 * temperature screen, it reads the device and fills the form directly in onViewCreated. It does
 * the same again on every device change. Tapping the history row opens the history screen for the
 * current device.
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
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;

public class UnknownDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {
    private final static String TAG = "UnknownDevice";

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

    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatus;

    @BindView(R.id.device_name)
    protected TextView deviceName;

    /**
     * Null until setData runs, and still null when getDevice returns none. The refresh steps rely
     * on the null guard in refreshFormData.
     */
    protected DeviceAndParameterAndLocation device;

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_unknown_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    protected void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    /**
     * Ignores the passed device and re-reads it through getDevice.
     */
    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    protected void setData() {
        device = getDevice();
        refreshFormData();
    }

    /**
     * Every later step dereferences device, so this single guard covers them all.
     */
    protected void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setBatteryStatus();
        setDeviceOnlineStatus();
        initDeviceStatus();
    }

    protected void setBatteryStatus() {
        IParameterValue batteryParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The alert flag is always false here, because this screen has no alert state.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryParameter, false));
    }

    /**
     * Fixed content: the status never depends on any parameter value.
     */
    protected void initDeviceStatus() {
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceImageIcon.setImageResource(R.drawable.unsupported_sensor);
        deviceStatus.setText(R.string.device_type_unknown);
    }

    protected void initHistoryViews(View historySection) {
        final TextView historyItemName = historySection.findViewById(R.id.device_param_name);
        historyItemName.setText(R.string.history_device_details_item_title);
        final TextView historyLastValue = historySection.findViewById(R.id.device_param_value);
        // Set once during view setup and never changed by later refreshes.
        historyLastValue.setText(R.string.common_unknown_value);
    }

    protected void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    protected void setListeners() {
        // The device is checked at click time, because this listener is attached before setData
        // runs.
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }
}
