/*
 * Shows one siren device's status and lets the user switch its alarm on or off through the cloud.
 * onViewCreated looks up the on/off buttons and the history row, attaches listeners, then reads
 * the device with getDevice and fills the name, battery icon, online icon, a fixed siren icon and
 * the link-quality history line. onDeviceChange runs the same fill again. Each button tap builds a
 * ChangeSirenStateCommand that sends a fixed set of siren values to CloudRestClient; on failure
 * its callbacks word an error from the requested mode. The `device` field is shared by the
 * listeners and those callbacks, and only setData assigns it.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.async.asynctask.command.DeviceCommandTask;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import java.util.Date;

public class SirenDeviceDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {
    private static final String TAG = "SirenDeviceDetailFragment";

    /**
     * Also the parent searched for the on/off buttons in initViews, so the layout must nest the
     * buttons container inside it.
     */
    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;

    @BindView(R.id.device_icon)
    protected ImageView deviceImageIcon;

    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;

    @BindView(R.id.history_item)
    protected View historySection;

    @BindView(R.id.device_name)
    protected TextView deviceName;

    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;

    /**
     * Snapshot taken in setData; while it is null, refreshFormData does nothing and history taps
     * are ignored.
     */
    private DeviceAndParameterAndLocation device;

    /**
     * Mode codes sent to the cloud; handleFail and handleSuccess compare against SIREN_ON_MODE to
     * pick their wording.
     */
    private static final int SIREN_ON_MODE = 1;
    private static final int SIREN_OFF_MODE = 0;

    private TextView historyLastValue;

    private Button offSirenButton;

    private Button onSirenButton;

    /**
     * Views are looked up and listeners attached before setData, because refreshFormData writes
     * into historyLastValue and the bound views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_siren_fragment;
    }

    private void initViews() {
        // The buttons are reached through the status section's RelativeLayout child and then the
        // buttons container, so that child must be a RelativeLayout for the cast to succeed.
        LinearLayout buttons = ((RelativeLayout) deviceStatusSection.findViewById(R.id.device_status_section_relativeLayout))
                .findViewById(R.id.buttons_container);
        onSirenButton = buttons.findViewById(R.id.on_button);
        offSirenButton = buttons.findViewById(R.id.off_button);

        initHistoryViews(historySection);
        setListeners();
    }

    /**
     * The history row reuses a generic parameter item: its name label gets a fixed title, and its
     * value label is kept for initHistory.
     */
    private void initHistoryViews(View viewContainer) {
        TextView name = viewContainer.findViewById(R.id.device_param_name);
        name.setText(R.string.history_device_details_item_title);

        this.historyLastValue = viewContainer.findViewById(R.id.device_param_value);
    }

    /**
     * The argument is not used; setData reads the current device again from getDevice.
     */
    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    private void setData() {
        this.device = getDevice();
        refreshFormData();
    }

    /**
     * Each call repaints every section from `device`; none of these helpers reads state that
     * another one writes, so their order does not matter.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setSensorStatus();
        setDeviceOnlineStatus();
        initDeviceIcon();
        initHistory();
    }

    /**
     * The section always gets the off colour and black name text here, whatever the alarm state;
     * only the battery icon depends on the device, via its "batteryLevel" parameter.
     */
    private void setSensorStatus() {
        deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
        deviceName.setTextColor(getResources().getColor(R.color.black));
        IParameterValue batteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevel, false));
    }

    private void initDeviceIcon() {
        deviceImageIcon.setImageResource(R.drawable.siren);
    }

    private void setDeviceOnlineStatus() {
        int onlineStatusResource = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        onlineDeviceImage.setImageResource(onlineStatusResource);
    }

    private void setListeners() {
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
        onSirenButton.setOnClickListener(v -> alarmStateChangedTo(true));
        offSirenButton.setOnClickListener(v -> alarmStateChangedTo(false));
    }

    /**
     * Each tap sends a new command carrying the requested state; `device` must be set by then,
     * because its id is read directly.
     */
    private void alarmStateChangedTo(Boolean isAlarmOn) {
        new ChangeSirenStateCommand(device.getId(), isAlarmOn).execute(getActivity());
    }

    /**
     * The location name is optional, and null is passed when the device has no location.
     */
    private void onFailCommand(String commandName) {
        UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(),
                device.getLocation() != null ? device.getLocation().getName() : null);
    }

    /**
     * The history line is left unchanged unless both the "lqi" and "rssi" parameters exist; the
     * timestamp is taken from lqi alone.
     */
    private void initHistory() {
        IParameterValue lqi = ParametersUtilKt.findParameterByName(device.getParameters(), "lqi");
        if (lqi == null) {
            return;
        }

        IParameterValue rssi = ParametersUtilKt.findParameterByName(device.getParameters(), "rssi");
        if (rssi == null) {
            return;
        }

        Date lastReportDate = null;
        if (lqi.getLastTimeParametersUpdated() != null && (!lqi.getLastTimeParametersUpdated().isEmpty())) {
            lastReportDate = DateFormatUtil.parseCloudDate(lqi.getLastTimeParametersUpdated());
        }

        // Example: lqi 200, rssi -60 and a parsed date give "LQI: 200, RSSI: -60 since " followed
        // by the formatted date; %S upper-cases the RSSI text. Without a date, the fallback text
        // for null is shown instead.
        if (lastReportDate != null) {
            historyLastValue.setText(String.format("LQI: %s, RSSI: %S since %s",
                    lqi.getLastValue(),
                    rssi.getLastValue(),
                    DateFormatUtil.formatDateAndTime(getActivity(), lastReportDate)));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    /**
     * Holds one on/off request; every value is fixed in the constructor, so the callbacks below
     * can read mode to describe the outcome.
     */
    private class ChangeSirenStateCommand extends DeviceCommandTask {
        private Integer mode;
        private Boolean strobe;
        private String deviceId;
        private Integer duration;
        private Integer sirenLevel;
        private Integer strobeLevel;
        private Integer strobeDutyCycle;

        public ChangeSirenStateCommand(String deviceId, Boolean isAlarmOn) {
            // Switching on sends mode 1 with strobe on, and switching off sends mode 0 with strobe
            // off; duration is always 30 and all three levels are 0.
            this.mode = isAlarmOn ? SIREN_ON_MODE : SIREN_OFF_MODE;
            this.deviceId = deviceId;
            this.duration = 30;
            this.strobe = isAlarmOn;
            this.sirenLevel = 0;
            this.strobeDutyCycle = 0;
            this.strobeLevel = 0;
        }

        @Override
        protected void operationAfterSuccess() {
        }

        /**
         * Example: a failed switch-off formats the command-name string with the "off" value text
         * in lower case and passes it to onFailCommand.
         */
        @Override
        protected void handleFail(CommandStatusResponseDto response) {
            String status = getString(mode == SIREN_ON_MODE ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off);
            String commandDescription = String.format(getString(R.string.siren_alarm_status_command_name), status.toLowerCase());
            onFailCommand(commandDescription);
        }

        @Override
        protected void handleSuccess() {
            SLog.d(TAG, mode == SIREN_ON_MODE ? "Siren is on" : "Siren is off");
        }

        @Override
        protected void handleException(Exception e, Activity activity) {
            super.handleException(e, activity);
        }

        /**
         * A new CloudRestClient is built for every send, from the fragment's activity.
         */
        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            CloudRestClient restClient = new CloudRestClient(getActivity());
            return restClient.changeSirenState(deviceId, mode, strobe, duration, sirenLevel, strobeDutyCycle, strobeLevel);
        }
    }
}
