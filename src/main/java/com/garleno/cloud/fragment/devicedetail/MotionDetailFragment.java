/*
 * Shows the detail screen for a motion sensor: its name, motion state, online and battery icons,
 * the last motion event in a history row, and optional humidity, illuminance and temperature rows.
 * setData re-reads the device through getDevice when the view is created and on each
 * onDeviceChange, and refreshFormData then redraws every part. The boolean from "motionStatus"
 * picks between an alert style, with white text and white icons, and a plain style, and
 * setMotionStatus must run first because later steps unbox that flag. Each extra row is hidden
 * when its parameter is missing or blank, so a sensor that reports only motion shows just the
 * status block and the history row.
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

public class MotionDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    /**
     * Latest snapshot from getDevice. While it is null nothing is drawn, and the history click
     * does nothing.
     */
    private DeviceAndParameterAndLocation device;
    /**
     * Null when "motionStatus" can't be turned into a boolean, and only initDeviceIcon sees that
     * null. setMotionStatus then forces it to false, so setDeviceOnlineStatus and initHistory can
     * unbox it safely.
     */
    private Boolean isMotion;
    /**
     * Re-read from preferences on every refresh, before the temperature row is built.
     */
    private TemperatureUnit tempUnit;
    /**
     * Value text of the history row, found once in initHistoryViews and rewritten by each
     * initHistory.
     */
    private TextView historyLastValue;

    /**
     * The three extra rows share the child ids device_param_value, icon_image_view,
     * device_param_name and divider, which are looked up inside each row.
     */
    @BindView(R.id.temperature_additional_value_item)
    protected View temperatureSection;
    @BindView(R.id.illuminance_additional_value_item)
    protected View illuminanceSection;
    @BindView(R.id.humidity_additional_value_item)
    protected View humiditySection;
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_motion_sensor_fragment;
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
     * initTempUnit must precede initTemperatureSection, and setMotionStatus must precede
     * setDeviceOnlineStatus and initHistory, which unbox isMotion.
     */
    private void refreshFormData() {
        if (device == null) return;
        initTempUnit();
        deviceName.setText(device.getName());
        setMotionStatus();
        setDeviceOnlineStatus();
        initHistory();
        initHumiditySection();
        initIlluminanceSection();

        initTemperatureSection();
    }

    private void setMotionStatus() {
        IParameterValue motionSensorParam = ParametersUtilKt.findParameterByName(device.getParameters(), "motionStatus");
        // A missing parameter shows the unknown-value text, while convertToBoolean below still
        // receives the null parameter.
        String motionValue = motionSensorParam != null ?
                ConvertUtil.getHumanReadableParameterValue(getActivity(), device, motionSensorParam) :
                getString(R.string.common_unknown_value);
        deviceStatus.setText(motionValue);
        isMotion = ConvertUtil.convertToBoolean(motionSensorParam);

        // The icon is picked before the null fallback, so an unreadable state gets the gray icon
        // even though the colors then use the plain style.
        initDeviceIcon();

        if (isMotion == null)
            isMotion = false;

        if (isMotion) {
            setMotionStatusFields(R.color.device_status_section_alert_color, R.color.white, R.color.white);
        } else {
            setMotionStatusFields(R.color.device_status_section_off_color, R.color.black, R.color.black);
        }

        IParameterValue paramBatteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The battery icon is also given the motion flag, matching the background choice, and
        // isMotion is never null here.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(paramBatteryLevel, isMotion));
    }

    /**
     * Each argument is a color resource id and is resolved through getResources().getColor before
     * it is applied.
     */
    private void setMotionStatusFields(int deviceStatusSectionColorResId,
                                       int deviceNameColorResId,
                                       int motionTextColorResId) {
        deviceStatusSection.setBackgroundColor(getResources()
                                                       .getColor(deviceStatusSectionColorResId));
        deviceName.setTextColor(getResources().getColor(deviceNameColorResId));
        deviceStatus.setTextColor(getResources().getColor(motionTextColorResId));
    }

    private void initDeviceIcon() {
        if (isMotion == null)
            deviceImageIcon.setImageResource(R.drawable.motion_device_icon_gray);
        else if (isMotion)
            deviceImageIcon.setImageResource(R.drawable.motion_device_icon_white);
        else
            deviceImageIcon.setImageResource(R.drawable.motion_sensor);
    }

    private void initHistoryViews(View historyItemView) {
        TextView title = historyItemView.findViewById(R.id.device_param_name);
        title.setText(R.string.history_device_details_item_title);
        historyLastValue = historyItemView.findViewById(R.id.device_param_value);
    }

    private void initHumiditySection() {
        IParameterValue humidity = ParametersUtilKt.findParameterByName(device.getParameters(), "relativeHumidity");
        initSimpleParameterSection(humidity, humiditySection, R.drawable.humidity_sensor, R.string.common_parameter_type_humidity);
    }

    private void initIlluminanceSection() {
        IParameterValue illuminance = ParametersUtilKt.findParameterByName(device.getParameters(), "illuminance");
        initSimpleParameterSection(illuminance, illuminanceSection, R.drawable.light, R.string.common_parameter_type_light);
    }

    /**
     * Shared by the humidity and illuminance rows. A null parameter or a blank last value hides
     * the row; otherwise the row gets its value, icon and title and its divider is shown. For
     * example, "relativeHumidity" with a blank last value leaves the humidity row gone.
     */
    private void initSimpleParameterSection(IParameterValue parameter,
                                            View section,
                                            int iconResId,
                                            int titleResId) {
        if (parameter == null || StringUtilCoreKt.isBlank(parameter.getLastValue())) {
            section.setVisibility(View.GONE);
        } else {
            section.setVisibility(View.VISIBLE);
            final String value = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter);
            ((TextView) section.findViewById(R.id.device_param_value)).setText(value);
            ((ImageView) section.findViewById(R.id.icon_image_view)).setImageResource(iconResId);
            ((TextView) section.findViewById(R.id.device_param_name)).setText(titleResId);
            // The divider is only made visible on rows that are shown.
            section.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same hide-or-fill rule as initSimpleParameterSection, but converts "degC" with
     * tempUnit and switches to a red icon outside the comfort range.
     */
    private void initTemperatureSection() {
        IParameterValue temperature = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");
        if (temperature == null || StringUtilCoreKt.isBlank(temperature.getLastValue())) {
            temperatureSection.setVisibility(View.GONE);
        } else {
            temperatureSection.setVisibility(View.VISIBLE);
            // Uses the tempUnit that initTempUnit set at the start of this refresh.
            Temperature temp = new Temperature(getResources(), temperature, tempUnit);
            ImageView tempIcon = temperatureSection.findViewById(R.id.icon_image_view);
            TextView tempValue = temperatureSection.findViewById(R.id.device_param_value);
            tempValue.setText(temp.getHumanReadableTempValue());
            TextView tempName = temperatureSection.findViewById(R.id.device_param_name);
            tempName.setText(R.string.common_parameter_type_temperature);
            if (WidgetType.Companion.isTemperatureOutsideComfortRange(temp.getValue())) {
                tempIcon.setImageResource(R.drawable.temperature_sensor_red);
            } else {
                tempIcon.setImageResource(R.drawable.temperature_sensor);
            }
            temperatureSection.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
    }

    private void setDeviceOnlineStatus() {
        final int imageResId;
        // White icons go on the alert background and dark ones on the plain background.
        if (isMotion) {
            imageResId = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        } else {
            imageResId = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        }
        onlineDeviceImage.setImageResource(imageResId);
    }

    private void initHistory() {
        final String parameterName = "motionStatus";
        final IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), parameterName);
        // Without a "motionStatus" parameter the history row keeps its previous text.
        if (parameter == null) return;
        Date lastTimeUpdated = null;
        // An absent or empty timestamp leaves the date null and leads to the fallback branch.
        if (parameter.getLastTimeParametersUpdated() != null && !parameter.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeUpdated = DateFormatUtil.parseCloudDate(parameter.getLastTimeParametersUpdated());
        }
        // The chosen string takes only the formatted date and time as its argument. For example,
        // detected motion with a parseable timestamp gives the "detected" text with that date.
        final int motionValue = isMotion ? R.string.device_detail_motion_history_value_detected :
                R.string.device_detail_motion_history_value_no;
        if (lastTimeUpdated != null) {
            historyLastValue.setText(String.format(getResources().getString(motionValue),
                                                   DateFormatUtil.formatDateAndTime(getActivity(), lastTimeUpdated)));
        } else {
            // Without a date, the row shows whatever setTextWithFallback displays for null.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void initTempUnit() {
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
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
