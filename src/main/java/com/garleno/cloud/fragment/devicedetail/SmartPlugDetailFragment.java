/*
 * Shows a smart plug's state, consumption chart, history and schedule switch, and lets the user
 * toggle power and the on/off schedule. onViewCreated looks up the rows and attaches listeners;
 * setData then selects the day period and calls refreshFormData, which repaints from the `device`
 * field and loads schedule configs from the local database. A tap on the status icon stores the
 * requested state in isSmartPlugOn and sends the command; on success the chain writes the new
 * value to the local parameter row, and the subscriber then repaints. Every repaint resyncs
 * isSmartPlugOn from the state parameter in setDeviceStatus, and initHistory reads it afterwards.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.activity.device.schedule.ScheduleActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.ScheduleConfig;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.ScheduleConfigDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.widget.SilentSwitchCompat;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class SmartPlugDetailFragment extends ConsumptionChartFragment {
    private static final String TAG = "SmartPlugDetailFragment";

    /**
     * Local database shared by the state write-back, the schedule load and the schedule update.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private DeviceAndParameterAndLocation device;

    /**
     * Requested or last known plug state: set optimistically in changeSmartPlugState, read by the
     * command subscriber and by initHistory, and overwritten by setDeviceStatus whenever the state
     * parameter has a value.
     */
    private boolean isSmartPlugOn = false;

    @BindView(R.id.device_name)
    TextView deviceName;

    @BindView(R.id.device_status_section)
    View deviceStatusSection;

    @BindView(R.id.device_status_image_container)
    View deviceStatusImageContainer;

    @BindView(3386)
    TextView deviceStatusTextView;

    @BindView(R.id.device_battery_level_image)
    ImageView batteryStatusImage;

    @BindView(R.id.device_icon)
    ImageView deviceIcon;

    @BindView(4050)
    View historySection;

    @BindView(4051)
    View scheduleSection;

    @BindView(R.id.device_online_status_image)
    ImageView onlineDeviceImage;

    /**
     * Value label of the history row, looked up inside a reused parameter item layout, like the
     * schedule switch below.
     */
    private TextView historyLastValue;

    private SilentSwitchCompat scheduleSwitch;

    /**
     * Listeners are attached before setData, so they already exist when the day period is selected
     * and the form is first filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListeners();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_smart_plug_fragment;
    }

    private void initViews() {
        // This image shows a fixed plug icon, set once here, rather than a battery level.
        batteryStatusImage.setImageResource(R.drawable.icon_plug);
        initHistoryViews(historySection);
        initScheduleViews(scheduleSection);
    }

    private void initHistoryViews(View viewContainer) {
        TextView historyName = viewContainer.findViewById(R.id.device_param_name);
        historyName.setText(R.string.history_device_details_item_title);
        this.historyLastValue = viewContainer.findViewById(R.id.device_param_value);
    }

    private void initScheduleViews(View viewContainer) {
        TextView scheduleName = viewContainer.findViewById(R.id.device_param_name);
        scheduleName.setText(R.string.device_detail_smart_plug_schedule_title);
        this.scheduleSwitch = viewContainer.findViewById(R.id.device_param_switch);
    }

    private void setListeners() {
        // Asks for the opposite of isSmartPlugOn; changeSmartPlugState drops the tap if the state
        // parameter is missing or the container is disabled.
        deviceStatusImageContainer.setOnClickListener(v -> changeSmartPlugState(!isSmartPlugOn));
        historySection.setOnClickListener(v -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });

        // A period change reloads the consumption history using the location's timezone, or null
        // when the device has no location.
        consumptionChartView.setOnPeriodSelectedListener(period -> {
            consumptionChartView.showProgressBar();
            String timezone = device.getLocation() != null ? device.getLocation().getTimezone() : null;
            showConsumptionHistory(period, device, timezone);
        });
        // Opens the schedule editor for the "setOnOff" template, the same template the switch and
        // setScheduleStates use.
        scheduleSection.setOnClickListener((v) -> {
            logAnalyticsEvent("edit_smart_plug_schedule_tap", null);
            ScheduleActivity.start(getActivity(), device, "setOnOff");
        });

        // Each check change is logged and sent at once as an enable or disable of the "setOnOff"
        // schedule.
        scheduleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            logScheduleStateChangeToAnalytics(isChecked);
            updateScheduleState(device.getId(), "setOnOff", isChecked);
        });
    }

    /**
     * All guards run before any state changes: with no device, no "state" parameter, or a status
     * container disabled by setDeviceStatus for an unknown state, the tap does nothing and
     * isSmartPlugOn is kept.
     */
    private void changeSmartPlugState(boolean isOn) {
        if (device == null) {
            return;
        }

        IParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "state");

        boolean changeButtonEnabled = stateParameter != null && deviceStatusImageContainer.isEnabled();
        if (!changeButtonEnabled) {
            return;
        }

        logStateChangeToAnalytics(DeviceTypeInternalIds.SMART_PLUG, isOn);

        // Set before the request so the subscriber knows which state was asked for, both to store
        // it and to word a failure.
        this.isSmartPlugOn = isOn;
        changeSmartPlugOnOffState(stateParameter.getParameterId(), this.device.getId(), isOn);
    }

    private void changeSmartPlugOnOffState(String parameterId, final String deviceId, final boolean isOn) {
        // The cloud request yields a Boolean, and RxUtilKt.flatMapIgnoreResult is given a
        // Completable chosen from it; the subscriber still receives a Boolean, as the Single type
        // shows.
        Single<Boolean> changeState = CloudCommandTaskKt.<Boolean>getCloudCommandTask(getContext(), client -> client.sendSetSmartPlugOnOffRequest(deviceId, isOn))
                .compose(stateChanged -> RxUtilKt.flatMapIgnoreResult(stateChanged, result -> {
                    // Store the new state locally only when the command succeeded
                    if (result) {
                        return Completable.fromAction(() -> {
                            // The local row is found by parameter and device id, given "1" or "0"
                            // and the current time in cloud date format, then saved; a null row
                            // makes setLastValue throw NullPointerException, the case the
                            // subscriber's handleExpectedError treats as expected.
                            ParameterValue stateParam = CollectionUtilKt.getFirstOrNull(db.parameterValueDao().getByParameterValueAndDevice(parameterId, deviceId).blockingFirst());
                            stateParam.setLastValue(isOn ? "1" : "0");
                            stateParam.setLastTimeParametersUpdated(new CloudDateFormat().format(new Date()));
                            db.parameterValueDao().insertOrUpdate(stateParam);
                        });
                    }
                    return Completable.complete();
                }));

        // Runs through the async wrapper, with a progress bar when the activity can own one.
        getTasksManager().<Boolean>subscribeDetached(
                RxUtilKt.async(changeState),
                new ChangeSmartPlugOnOffStateSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
    }

    private void logScheduleStateChangeToAnalytics(boolean scheduleState) {
        Bundle bundle = new Bundle();
        bundle.putString("schedule_state", String.valueOf(scheduleState));
        logAnalyticsEvent("change_smart_plug_schedule_state", bundle);
    }

    /**
     * The event is dropped when the host activity is not a BaseActivity.
     */
    private void logAnalyticsEvent(String eventName, Bundle bundle) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(eventName, bundle);
        }
    }

    /**
     * The argument is not used; the current device is read again from getDevice.
     */
    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        this.device = getDevice();
        refreshFormData();
    }

    /**
     * Only this first fill selects the day period; later device changes go through onDeviceChange
     * and keep the period the user chose.
     */
    private void setData() {
        this.device = getDevice();
        consumptionChartView.setPeriodSelected(ConsumptionUtils.Period.DAY);
        refreshFormData();
    }

    /**
     * Order matters: setDeviceStatus updates isSmartPlugOn before initHistory picks its on/off
     * wording from it. Each repaint also starts a new schedule-config load.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setDeviceOnlineStatus();
        setDeviceStatus();
        initHistory();

        loadScheduleConfig(this.device.getId());
    }

    /**
     * Loads without a progress bar; the results reach setScheduleStates through
     * LoadScheduleConfigSubscriber.
     */
    private void loadScheduleConfig(String deviceId) {
        getTasksManager().subscribe(
                RxUtilKt.async(db.scheduleConfigDao().getScheduleConfig(deviceId)),
                new LoadScheduleConfigSubscriber(getContext(), null, false));
    }

    private void setDeviceOnlineStatus() {
        int onlineStatusResource = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        onlineDeviceImage.setImageResource(onlineStatusResource);
    }

    /**
     * The text starts as the readable state; when the plug is on and an instantaneous-demand
     * parameter has a non-empty value, that reading replaces it, so a powered plug shows its
     * demand instead of the on label.
     */
    private void setDeviceStatus() {
        IParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        String stateString = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, stateParameter);
        deviceStatusTextView.setText(stateString);

        Boolean state = ConvertUtil.convertToBoolean(stateParameter);
        initDeviceIcon(state);
        if (state != null) {
            if (state) {
                IParameterValue demand = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.INSTANTANEOUS_DEMAND);
                if (demand != null && !TextUtils.isEmpty(demand.getLastValue())) {
                    deviceStatusTextView.setText(ConvertUtil.getHumanReadableParameterValue(getActivity(), device, demand));
                }
            }

            deviceStatusImageContainer.setEnabled(true);
            initDeviceState(state);

            // Resyncs from the device, so a failed or outdated toggle does not leave a wrong state
            // for the next tap.
            if (isSmartPlugOn != state) {
                this.isSmartPlugOn = state;
            }
        } else {
            // An unknown state disables toggling and paints the off look, but leaves isSmartPlugOn
            // unchanged.
            initViewsForNullStatus();
            initDeviceState(false);
        }
    }

    /**
     * A null state gives the gray icon, on gives the white icon, and off gives the normal one.
     */
    private void initDeviceIcon(Boolean lastValue) {
        if (lastValue == null) {
            deviceIcon.setImageResource(R.drawable.smart_plug_device_icon_gray);
        } else if (lastValue) {
            deviceIcon.setImageResource(R.drawable.smart_plug_device_icon_white);
        } else {
            deviceIcon.setImageResource(R.drawable.smartplug);
        }
    }

    /**
     * A null list unchecks the switch; otherwise only a "setOnOff" entry changes it, so a list
     * without one leaves the switch as it was, and with several such entries the last one wins.
     */
    private void setScheduleStates(List<ScheduleConfig> schedulesConfig) {
        if (schedulesConfig == null) {
            scheduleSwitch.setCheckedSilently(false);
            return;
        }
        for (ScheduleConfig schedule : schedulesConfig) {
            String templateInternalName = schedule.getTemplateInternalName();
            switch (templateInternalName) {
                case "setOnOff": {
                    scheduleSwitch.setCheckedSilently(schedule.getEnabled());
                    break;
                }
            }
        }
    }

    private void initViewsForNullStatus() {
        deviceStatusImageContainer.setEnabled(false);
    }

    private void initDeviceState(boolean isDeviceOn) {
        deviceStatusSection.setBackgroundColor(isDeviceOn ?
                getResources().getColor(R.color.device_status_section_on_color) :
                getResources().getColor(R.color.device_status_section_off_color));
        deviceStatusImageContainer.setBackgroundResource(isDeviceOn ?
                R.drawable.device_icon_on_state_background :
                R.drawable.device_icon_off_state_background);
        deviceStatusTextView.setTextColor(isDeviceOn ?
                getResources().getColor(R.color.device_status_section_on_text_color) :
                getResources().getColor(R.color.device_status_section_off_text_color));
    }

    /**
     * Nothing is written when the state parameter is missing; otherwise the on or off format
     * string receives the formatted update time, or the fallback text is shown when that time is
     * empty or parses to null.
     */
    private void initHistory() {
        IParameterValue smartPlugStateParam = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        if (smartPlugStateParam == null) {
            return;
        }

        Date lastReportDate = null;
        if (smartPlugStateParam.getLastTimeParametersUpdated() != null &&
                (!smartPlugStateParam.getLastTimeParametersUpdated().isEmpty())) {
            lastReportDate = DateFormatUtil.parseCloudDate(smartPlugStateParam.getLastTimeParametersUpdated());
        }

        int smartPlugLastValueRes = isSmartPlugOn ?
                R.string.device_detail_history_value_on : R.string.device_detail_history_value_off;
        if (lastReportDate != null) {
            String formatString = getResources().getString(smartPlugLastValueRes);
            String lastDate = DateFormatUtil.formatDateAndTime(getActivity(), lastReportDate);
            historyLastValue.setText(String.format(formatString, lastDate));
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    /**
     * Does nothing once the fragment is detached; errors flagged as expected show nothing here.
     */
    private void onFail(String commandName, boolean expectedError) {
        if (!isAdded()) {
            return;
        }

        if (!expectedError) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(),
                    device.getLocation() != null ? device.getLocation().getName() : null);
        }
    }

    /**
     * The REST update runs first, and the local enable flag changes only after it completes
     * without throwing, so a failed call leaves the stored schedule state as it was.
     */
    private void updateScheduleState(String deviceId, String templateInternalName, boolean enable) {
        Completable scheduleStateUpdate = Completable.fromAction(() -> {
            ScheduleConfigDto scheduleConfig = new ScheduleConfigDto();
            scheduleConfig.setEnabled(enable);
            CloudRestClient client = new CloudRestClient(getActivity());
            client.updateDeviceSchedule(deviceId, templateInternalName, scheduleConfig);
        }).andThen(db.scheduleConfigDao().updateEnablesState(deviceId, templateInternalName, enable));

        getTasksManager()
                .subscribeDetached(
                        RxUtilKt.async(scheduleStateUpdate),
                        new AppSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
    }

    private class LoadScheduleConfigSubscriber extends AppSubscriber<List<ScheduleConfig>> {
        public LoadScheduleConfigSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgressBar) {
            super(context, progressBarOwner, withProgressBar);
        }

        @Override
        public void onNext(List<ScheduleConfig> scheduleConfigs) {
            super.onNext(scheduleConfigs);
            setScheduleStates(scheduleConfigs);
        }
    }

    private class ChangeSmartPlugOnOffStateSubscriber extends AppSubscriber<Boolean> {
        public ChangeSmartPlugOnOffStateSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean withProgressBar) {
            super(context, progressBarOwner, withProgressBar);
        }

        @Override
        public void onNext(Boolean isSuccess) {
            super.onNext(isSuccess);
            if (isSuccess) {
                IParameterValue smartPlugParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
                if (smartPlugParameter != null) {
                    smartPlugParameter.setLastValue(isSmartPlugOn ? "1" : "0");
                }
            } else {
                String description = isSmartPlugOn ? getString(R.string.device_detail_param_val_on) : getString(R.string.device_detail_param_val_off);
                description = String.format(getString(R.string.turn_on_off_state_command_name), description.toLowerCase());
                onFail(description, false);
            }
            if (isAdded()) {
                refreshFormData();
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            if (t instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(getActivity(), R.string.device_detail_no_info_found);
                return true;
            }

            if (isAdded()) {
                refreshFormData();
            }

            return false;
        }
    }
}
