/*
 * Shows a power meter's detail screen: its on/off state and demand, a last-value history line, an
 * optional on/off schedule switch and the consumption chart inherited from
 * ConsumptionChartFragment. onViewCreated decides once whether schedule views exist, wires the
 * listeners, then setData caches the device and calls refreshFormData. Device changes and command
 * results call refreshFormData again, and it redraws everything from the cached device. Tapping
 * the status image sends an on/off command to the cloud. On success the new value is written to
 * the local database, and ChangePowerMeterOnOffStateSubscriber then redraws the screen or reports
 * the failure. isPowerMeterOn links these steps: it is set before the command is sent and resynced
 * from the state parameter on each redraw.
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

import java.util.Date;
import java.util.List;

public class PowerMeterDetailFragment extends ConsumptionChartFragment {

    private static final String TAG = PowerMeterDetailFragment.class.getSimpleName();
    @BindView(R.id.device_status_image)
    View deviceStatusImageContainer;
    @BindView(R.id.power_meter_schedule_item)
    View scheduleSection;
    @BindView(R.id.history_item)
    View historySection;
    @BindView(R.id.device_battery_level_image)
    ImageView batteryStatusImage;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.device_online_status_image)
    ImageView onlineDeviceImage;
    @BindView(R.id.device_status_text_view)
    TextView deviceStatusTextView;
    @BindView(R.id.device_status_section)
    View deviceStatusSection;
    @BindView(R.id.device_icon)
    ImageView deviceIcon;
    /**
     * Shared database instance. It is read for schedule configs and written after successful
     * on/off commands and schedule changes.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();
    /**
     * Cached device, null until setData runs; redraws and commands read this copy instead of
     * calling getDevice() again.
     */
    private DeviceAndParameterAndLocation device;
    /**
     * Last known or requested on/off state. changePowerMeterState sets it before the command
     * result is known, and setDeviceStatus overwrites it with the stored parameter whenever that
     * converts to a boolean.
     */
    private boolean isPowerMeterOn = false;
    /**
     * Assigned only in initScheduleViews, so it stays null whenever scheduleAvailable is false.
     */
    private SilentSwitchCompat scheduleSwitch;
    private TextView historyLastValue;
    /**
     * Fixed once in onViewCreated. Every schedule branch checks it, so scheduleSwitch is not
     * touched while it is null.
     */
    private boolean scheduleAvailable = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews and setListeners, which both branch on it.
        scheduleAvailable = checkOnOffParamExists();
        initViews();
        setListeners();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_power_meter_fragment;
    }

    private void initViews() {
        batteryStatusImage.setImageResource(R.drawable.icon_plug);
        initHistoryViews(historySection);
        if (scheduleAvailable) {
            initScheduleViews(scheduleSection);
        }
    }

    private void initHistoryViews(View historyContainer) {
        ((TextView) historyContainer.findViewById(R.id.device_param_name)).setText(R.string.history_device_details_item_title);
        historyLastValue = historyContainer.findViewById(R.id.device_param_value);
    }

    /**
     * True only when a STATE_ON_OFF-typed parameter exists and has a non-null last value. It reads
     * getDevice() directly because it runs before setData fills the device field.
     */
    private boolean checkOnOffParamExists() {
        IParameterValue stateParameterValue = ParametersUtilKt.findParameterByType(getDevice().getParameters(), ParameterType.STATE_ON_OFF);
        return stateParameterValue != null && stateParameterValue.getLastValue() != null;
    }

    private void initScheduleViews(View scheduleContainer) {
        scheduleContainer.setVisibility(View.VISIBLE);
        ((TextView) scheduleContainer.findViewById(R.id.device_param_name)).setText(R.string.device_detail_smart_plug_schedule_title);
        scheduleSwitch = scheduleContainer.findViewById(R.id.device_param_switch);
    }

    private void setListeners() {
        // Toggles relative to the cached flag; changePowerMeterState ignores the tap while the
        // container is disabled.
        deviceStatusImageContainer.setOnClickListener(v -> changePowerMeterState(!isPowerMeterOn));
        historySection.setOnClickListener(v -> {
            // Clicks that come before setData has loaded a device are ignored.
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
        if (scheduleAvailable) {
            scheduleSection.setOnClickListener(v -> {
                logAnalyticsEvent("edit_smart_plug_schedule_tap", null);
                ScheduleActivity.start(getActivity(), device, "setOnOff");
            });
            // Fires on user toggles; each change is logged and sent to the cloud for the
            // "setOnOff" schedule template.
            scheduleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                logScheduleStateChangeToAnalytics(isChecked);
                updateScheduleState(device.getId(), "setOnOff", isChecked);
            });
        }
        consumptionChartView.setOnPeriodSelectedListener(period -> {
            consumptionChartView.showProgressBar();
            // Falls back to a null time zone when the device has no location.
            String timeZone = device.getLocation() != null ? device.getLocation().getTimezone() : null;
            showConsumptionHistory(period, device, timeZone);
        });
    }

    private void changePowerMeterState(boolean turnOn) {
        // The command needs a device, a parameter named "state" and an enabled status image. The
        // image is disabled when the state value can't be read as a boolean, so such devices can't
        // be toggled.
        if (device == null)
            return;

        IParameterValue parameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "state");

        if (parameterValue == null || !deviceStatusImageContainer.isEnabled())
            return;

        logStateChangeToAnalytics(DeviceTypeInternalIds.POWER_METER, turnOn);

        // Updated before the request so the subscriber can write the local value or name the
        // failed action. After a failure, the next refreshFormData restores it from the stored
        // parameter.
        isPowerMeterOn = turnOn;

        changePowerMeterOnOffState(parameterValue.getParameterId(), device.getId(), isPowerMeterOn);
    }

    private void changePowerMeterOnOffState(final String stateParameterValId, final String deviceId, boolean turnOn) {
        // The command result passes through flatMapIgnoreResult. A false result skips the database
        // write; a true one rewrites the stored state row to "1" or "0" with the current time in
        // cloud date format. The subscriber then receives the success flag.
        getTasksManager().subscribeDetached(RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.sendSetPowerMeterOnOffRequest(deviceId, turnOn)).compose(single -> RxUtilKt.flatMapIgnoreResult(single, success -> {
            // Store the new state locally only when the command succeeded.
            if (!success) {
                return Completable.complete();
            }
            return Completable.fromAction(() -> {
                // If no stored row matches, getFirstOrNull yields null and the next line throws
                // NullPointerException. ChangePowerMeterOnOffStateSubscriber.handleExpectedError
                // turns that into a "no info found" dialog that finishes the activity.
                ParameterValue parameterValue = CollectionUtilKt.getFirstOrNull(db.parameterValueDao().getByParameterValueAndDevice(stateParameterValId, deviceId).blockingFirst());
                parameterValue.setLastValue(turnOn ? "1" : "0");
                parameterValue.setLastTimeParametersUpdated(new CloudDateFormat().format(new Date()));
                db.parameterValueDao().insertOrUpdate(parameterValue);
            });
        }))), new ChangePowerMeterOnOffStateSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation newDevice) {

        // Re-reads the device through getDevice() before redrawing every section.
        this.device = getDevice();

        refreshFormData();
    }

    private void setData() {
        device = getDevice();
        // By default show day statistics.
        consumptionChartView.setPeriodSelected(ConsumptionUtils.Period.DAY);
        refreshFormData();
    }

    private void refreshFormData() {
        // Does nothing until a device is cached. Otherwise it redraws the name, online icon,
        // status and history, and reloads the schedule switch when schedules exist.
        if (device == null)
            return;
        deviceName.setText(device.getName());
        setDeviceOnlineStatus();
        setDeviceStatus();
        initHistory();

        if (scheduleAvailable) {
            loadScheduleConfig(this.device.getId());
        }
    }

    private void loadScheduleConfig(String deviceId) {
        // Passes no progress owner and false, so loading schedule state shows no progress bar; the
        // results go to setScheduleStates.
        getTasksManager().subscribe(RxUtilKt.async(db.scheduleConfigDao().getScheduleConfig(deviceId)), new LoadScheduleConfigSubscriber(getContext(), null, false));
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    private void setDeviceStatus() {
        // Include state text and state on/off
        IParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        String stateString = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, stateParameter);
        deviceStatusTextView.setText(stateString);
        // Null when the state parameter is missing or can't be read as on/off. That case disables
        // toggling and paints the off colours.
        Boolean isPowerMeterOnParamValue = ConvertUtil.convertToBoolean(stateParameter);
        if (isPowerMeterOnParamValue != null) {
            deviceStatusImageContainer.setEnabled(true);
            initDeviceState(isPowerMeterOnParamValue);

            // Resyncs the cached flag, which undoes an optimistic toggle if the stored state
            // disagrees.
            if (isPowerMeterOn != isPowerMeterOnParamValue) {
                isPowerMeterOn = isPowerMeterOnParamValue;
            }
        } else {
            initViewsForNullStatus();
            initDeviceState(false);
        }
        // Use demand parameter only if device is switched on or doesn't have
        // on\off status.
        IParameterValue demandParameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.INSTANTANEOUS_DEMAND);
        boolean useDemand = demandParameter != null && !TextUtils.isEmpty(demandParameter.getLastValue());
        // Demand replaces the state text when it has a value and the meter is on or has no boolean
        // state. For example, a stored state of "0" with a demand value keeps the state text,
        // while an unreadable state with demand "120 W" shows "120 W".
        boolean isPowerMeterTurnedOn = isPowerMeterOn || isPowerMeterOnParamValue == null;
        if (useDemand && isPowerMeterTurnedOn) {
            String demandString = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, demandParameter);
            deviceStatusTextView.setText(demandString);
        }
        // With no boolean state but a demand value, the regular icon is used instead of the gray
        // one, which is kept for devices that report neither.
        if (isPowerMeterOnParamValue == null && useDemand) {
            initDeviceIcon(false);
        } else {
            initDeviceIcon(isPowerMeterOnParamValue);
        }
    }

    private void setScheduleStates(List<ScheduleConfig> schedules) {
        // A null list switches the schedule off, while an empty list leaves the switch as it was.
        if (schedules == null) {
            scheduleSwitch.setCheckedSilently(false);
            return;
        }
        // Only the "setOnOff" template affects the switch; if several such configs arrive, the
        // last one wins.
        for (ScheduleConfig config : schedules) {
            switch (config.getTemplateInternalName()) {
                case "setOnOff":
                    scheduleSwitch.setCheckedSilently(config.getEnabled());
                    break;
            }
        }
    }

    private void logScheduleStateChangeToAnalytics(boolean scheduleState) {
        Bundle params = new Bundle();
        params.putString("schedule_state", String.valueOf(scheduleState));
        logAnalyticsEvent("change_smart_plug_schedule_state", params);
    }

    private void logAnalyticsEvent(String eventName, Bundle params) {
        // Events are dropped when the host activity is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).logEvent(eventName, params);
        }
    }

    private void initViewsForNullStatus() {
        deviceStatusImageContainer.setEnabled(false);
    }

    private void initDeviceState(boolean isPowerMeterOnParamValue) {
        deviceStatusSection.setBackgroundColor(isPowerMeterOnParamValue ? getResources().getColor(R.color.device_status_section_on_color) : getResources().getColor(R.color.device_status_section_off_color));
        // The icon background changes only for devices with an on/off parameter; others keep their
        // layout background.
        if (checkOnOffParamExists()) {
            deviceStatusImageContainer.setBackgroundResource(isPowerMeterOnParamValue ? R.drawable.device_icon_on_state_background : R.drawable.device_icon_off_state_background);
        }
        deviceStatusTextView.setTextColor(isPowerMeterOnParamValue ? getResources().getColor(R.color.device_status_section_on_text_color) : getResources().getColor(R.color.device_status_section_off_text_color));
    }

    private void initDeviceIcon(Boolean isPowerMeterOnParamValue) {
        if (isPowerMeterOnParamValue == null) {
            deviceIcon.setImageResource(R.drawable.power_consumption_device_icon_gray);
        } else if (isPowerMeterOnParamValue) {
            deviceIcon.setImageResource(R.drawable.power_consumption_device_icon_white);
        } else {
            deviceIcon.setImageResource(R.drawable.power_consumption);
        }
    }

    private void initHistory() {
        IParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        if (stateParameter == null)
            return;

        // A missing or empty timestamp gives null, so no date is shown for the state.
        Date lastStateDate = stateParameter.getLastTimeParametersUpdated() != null && !stateParameter.getLastTimeParametersUpdated().isEmpty() ? DateFormatUtil.parseCloudDate(stateParameter.getLastTimeParametersUpdated()) : null;

        String stateString = getConsumptionForHistory(stateParameter, lastStateDate);

        // Recent demand text takes priority. Otherwise the line shows "on/off since date" from
        // isPowerMeterOn, or the fallback text when no date exists.
        if (stateString != null) {
            historyLastValue.setText(stateString);
        } else {
            int currentStateResId = isPowerMeterOn ? R.string.device_detail_history_value_on : R.string.device_detail_history_value_off;
            if (lastStateDate != null) {
                historyLastValue.setText(String.format(getResources().getString(currentStateResId), DateFormatUtil.formatDateAndTime(getActivity(), lastStateDate)));
            } else {
                UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
            }
        }

    }

    private String getConsumptionForHistory(final IParameterValue stateParameter, final Date lastStateDate) {
        String demand = null;
        Date lastDemandDate = null;

        IParameterValue demandParameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.INSTANTANEOUS_DEMAND);
        if (demandParameter != null && !TextUtils.isEmpty(demandParameter.getLastValue())) {
            demand = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, demandParameter);
            lastDemandDate = demandParameter.getLastTimeParametersUpdated() != null && !demandParameter.getLastTimeParametersUpdated().isEmpty() ? DateFormatUtil.parseCloudDate(demandParameter.getLastTimeParametersUpdated()) : null;
        }

        // Demand counts only if its timestamp is newer than the state change, or if the state has
        // no timestamp. For example, a state at T1 and demand at a later T2 gives "demand since
        // T2"; demand older than T1 returns null, so the state line is used.
        boolean hasDemand = lastDemandDate != null && (lastStateDate == null || lastDemandDate.after(lastStateDate));
        boolean isPowerMeterTurnedOn = isPowerMeterOn || ConvertUtil.convertToBoolean(stateParameter) == null;

        if (hasDemand && isPowerMeterTurnedOn) {
            int resId = R.string.device_detail_history_value_since;
            return String.format(getResources().getString(resId), demand, DateFormatUtil.formatDateAndTime(getActivity(), lastDemandDate));
        } else {
            return null;
        }
    }

    private void onFail(String actionDescription, boolean isReloadAction) {
        // Returns when the fragment is detached, since the dialog needs the activity.
        if (!isAdded()) {
            return;
        }

        // Reload failures are silent; only user commands report which device and location failed.
        if (!isReloadAction) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), actionDescription, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
        }
    }

    private void updateScheduleState(final String deviceId, final String templateName, final boolean scheduleState) {
        // The cloud call runs first inside fromAction. The local enabled flag is changed only if
        // that call completes without throwing.
        getTasksManager().subscribeDetached(RxUtilKt.async(Completable.fromAction(() -> {
            ScheduleConfigDto request = new ScheduleConfigDto();
            request.setEnabled(scheduleState);

            new CloudRestClient(getActivity()).updateDeviceSchedule(deviceId, templateName, request);
        }).andThen(db.scheduleConfigDao().updateEnablesState(deviceId, templateName, scheduleState))), new AppSubscriber<>(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true));
    }

    /**
     * Applies the on/off command result to the fragment's cached device and flag, then redraws the
     * screen.
     */
    private class ChangePowerMeterOnOffStateSubscriber extends AppSubscriber<Boolean> {

        public ChangePowerMeterOnOffStateSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean isWithProgressBar) {
            super(context, progressBarOwner, isWithProgressBar);
        }

        @Override
        public void onNext(Boolean success) {
            super.onNext(success);

            if (success) {
                // Also patches the in-memory state parameter, so the redraw below draws the new
                // value from the cached device.
                IParameterValue parameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
                if (parameterValue != null) {
                    parameterValue.setLastValue(isPowerMeterOn ? "1" : "0");
                }
            } else {
                // Builds the failure text from the requested state, lowercased and inserted into
                // the command-name string.
                int statusNameId = isPowerMeterOn ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off;
                String description = String.format(getString(R.string.turn_on_off_state_command_name), getString(statusNameId).toLowerCase());
                onFail(description, false);
            }

            // Redraws only while attached. After a failure this also restores isPowerMeterOn from
            // the stored state.
            if (isAdded()) {
                refreshFormData();
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable t) {
            // A NullPointerException, including the one from a missing stored state row, shows a
            // dialog that finishes the activity and returns true. Any other error redraws the form
            // and returns false.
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

    /**
     * Passes the loaded schedule configs to setScheduleStates after the base handling.
     */
    private class LoadScheduleConfigSubscriber extends AppSubscriber<List<ScheduleConfig>> {

        public LoadScheduleConfigSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean isWithProgressBar) {
            super(context, progressBarOwner, isWithProgressBar);
        }

        @Override
        public void onNext(List<ScheduleConfig> scheduleConfigs) {
            super.onNext(scheduleConfigs);
            setScheduleStates(scheduleConfigs);
        }
    }
}
