/*
 * Shows the detail screen for a light-level sensor: its name, illuminance reading, online and
 * battery icons, and the last reading with its time in a history row. setData re-reads the device
 * through getDevice when the view is created and on each onDeviceChange, then refreshFormData
 * redraws every part. There is no alert state, so the status block always uses the plain colors,
 * black text and dark icons, and only the device icon switches to gray when no reading is known.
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
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Date;

public class LightDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    /**
     * Null until getDevice yields a device. While it is null, refreshFormData draws nothing and
     * the history click does nothing.
     */
    private DeviceAndParameterAndLocation device;

    /**
     * Value text of the history row, found once in initHistoryViews and rewritten by initHistory.
     */
    private TextView historyLastValue;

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_light_fragment;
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

    private void refreshFormData() {
        if (device == null) return;
        deviceName.setText(device.getName());
        setIlluminanceInfo();
        setDeviceOnlineStatus();
        initHistory();
    }

    private void setIlluminanceInfo() {
        IParameterValue paramIlluminance = ParametersUtilKt.findParameterByName(device.getParameters(), "illuminance");
        // Falls back to the unknown-value string when the device has no "illuminance" parameter.
        final String illuminanceValue = (paramIlluminance != null) ?
                ConvertUtil.getHumanReadableParameterValue(getActivity(), device, paramIlluminance) :
                getString(R.string.common_unknown_value);

        deviceStatus.setText(illuminanceValue);
        // The icon turns gray whenever the shown text equals the unknown-value string, ignoring
        // case, whether that text came from the fallback or from the converter.
        initDeviceIcon(!illuminanceValue.equalsIgnoreCase(getString(R.string.common_unknown_value)));

        // This is a fixed plain style, since this screen has no alert condition.
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceName.setTextColor(getResources().getColor(R.color.black));
        deviceStatus.setTextColor(getResources().getColor(R.color.black));

        IParameterValue paramBatteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // false is passed as the alert flag, which matches the plain background set above.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(paramBatteryLevel, false));
    }

    private void initDeviceIcon(boolean paramExist) {
        final int iconId = paramExist ? R.drawable.light : R.drawable.light_device_icon_gray ;
        deviceImageIcon.setImageResource(iconId);
    }

    private void initHistoryViews(View historyItemView) {
        TextView title = historyItemView.findViewById(R.id.device_param_name);
        title.setText(R.string.history_device_details_item_title);
        historyLastValue = historyItemView.findViewById(R.id.device_param_value);
    }

    private void setDeviceOnlineStatus() {
        final int imageResId;
        // Always uses the dark icons, because the background is always plain.
        imageResId = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        onlineDeviceImage.setImageResource(imageResId);
    }

    private void initHistory() {
        final String parameterName = "illuminance";
        final IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), parameterName);
        // Without an "illuminance" parameter the history row keeps its previous text.
        if (parameter == null) return;
        Date lastTimeUpdated = null;
        // An absent or empty timestamp leaves the date null and leads to the fallback branch.
        if (parameter.getLastTimeParametersUpdated() != null && !parameter.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeUpdated = DateFormatUtil.parseCloudDate(parameter.getLastTimeParametersUpdated());
        }
        final String value = (parameter != null) ?
                ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter) :
                getString(R.string.common_unknown_value);
        // This format string takes two arguments: first the readable reading, then the formatted
        // date and time.
        final int historyValueResId = R.string.device_detail_thermostat_history_value;
        if (lastTimeUpdated != null) {
            historyLastValue.setText(String.format(getResources().getString(historyValueResId),
                                                   value, DateFormatUtil.formatDateAndTime(getActivity(), lastTimeUpdated)));
        } else {
            // Without a date, the row shows whatever setTextWithFallback displays for null.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void setListeners() {
        // Reads the device field at click time, so it opens the history of the latest snapshot.
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

}
