/*
 * Shows a movement sensor's detail screen: its name, a vibration state that recolours the status
 * section, battery and online icons, and a history row saying when vibration was last reported.
 * onViewCreated first sets up the history row and its click handler, then setData takes the
 * current device from the base class and redraws. onDeviceChange repeats only the redraw. Within a
 * redraw, setVibrationStatus has to run first, because it leaves isVibrate non-null for the online
 * icon and the history text, which both unbox it. Tapping the history row opens HistoryActivity
 * for the device held at the moment of the tap.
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

public class MovementDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    private static final String TAG = "MovementSensor";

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

    private TextView historyLastValue;

    private DeviceAndParameterAndLocation device;
    /**
     * Starts as null. Once setVibrationStatus has run it holds true or false; it is null only
     * briefly inside that method, so that initDeviceIcon can show the unknown state.
     */
    private Boolean isVibrate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_movement_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        setListeners();
    }

    @Override
    public void onDeviceChange(final DeviceAndParameterAndLocation device) {
        // The passed device is ignored, and setData reads it again through getDevice.
        setData();
    }

    private void setData() {
        device = getDevice();
        refreshFormData();
    }

    private void refreshFormData() {
        // With no device nothing is drawn, and the views keep their layout defaults or their
        // previous values.
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());
        setVibrationStatus();
        setDeviceOnlineStatus();
        initHistory();
    }

    private void setVibrationStatus() {
        final IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "vibrationStatus");
        final String parameterValue = parameter != null
                ? ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter)
                : getString(R.string.common_unknown_value);

        deviceStatus.setText(parameterValue);
        // A null result, which the next lines handle, leaves the icon gray and then paints the
        // section in the off colours, the same as for false.
        isVibrate = ConvertUtil.convertToBoolean(parameter);

        // The icon still shows the unknown state before the value falls back to false
        initDeviceIcon();

        if (isVibrate == null) {
            isVibrate = false;
        }

        if (isVibrate) {
            setMovementStatusFields(R.color.device_status_section_alert_color, R.color.white, R.color.white);
        } else {
            setMovementStatusFields(R.color.device_status_section_off_color, R.color.black, R.color.black);
        }
        final IParameterValue batteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The vibration flag is passed along with the battery parameter, so the icon choice
        // follows the same state as the section colours.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevel, isVibrate));
    }

    private void initDeviceIcon() {
        if (isVibrate == null) {
            deviceImageIcon.setImageResource(R.drawable.movement_device_icon_gray);
        } else if (isVibrate) {
            deviceImageIcon.setImageResource(R.drawable.movement_device_icon_white);
        } else {
            deviceImageIcon.setImageResource(R.drawable.movement_sensor);
        }
    }

    private void setMovementStatusFields(final int colorStatusSectionId, final int deviceNameColorId, final int statusColorId) {
        deviceStatusSection.setBackgroundColor(getResources().getColor(colorStatusSectionId));
        deviceName.setTextColor(getResources().getColor(deviceNameColorId));
        deviceStatus.setTextColor(getResources().getColor(statusColorId));
    }

    private void initHistoryViews(final View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.history_device_details_item_title);
        historyLastValue = (TextView) view.findViewById(R.id.device_param_value);
    }

    private void setDeviceOnlineStatus() {
        // White icon variants go with the alert background and white text used while vibrating,
        // and the dark ones go with the off background.
        onlineDeviceImage.setImageResource(
                isVibrate
                        ? device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white
                        : device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline
        );
    }

    private void initHistory() {
        final IParameterValue vibrationStatusParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "vibrationStatus");
        // Without the parameter, the history value is left as it was rather than reset.
        if (vibrationStatusParameter == null) {
            return;
        }

        // A null or empty timestamp skips parsing, and a null result from parsing also ends in the
        // fallback text below.
        final Date timeParam = vibrationStatusParameter.getLastTimeParametersUpdated() != null
                && !vibrationStatusParameter.getLastTimeParametersUpdated().isEmpty()
                ? DateFormatUtil.parseCloudDate(vibrationStatusParameter.getLastTimeParametersUpdated())
                : null;
        final int resource = isVibrate
                ? R.string.device_detail_movement_history_value_detected
                : R.string.device_detail_movement_history_value_no;

        if (timeParam != null) {
            // The chosen string takes the formatted date and time as its format argument.
            historyLastValue.setText(String.format(getResources().getString(resource),
                    DateFormatUtil.formatDateAndTime(getActivity(), timeParam)));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void setListeners() {
        historySection.setOnClickListener(v -> {
            // device is checked at tap time, since the row can be clicked before any device is
            // loaded.
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }
}
