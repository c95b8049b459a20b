/*
 * Shows one door lock's name, lock state, online and battery icons, last state change and optional
 * temperature, and lets the user toggle the lock. Every refresh reads the device from getDevice
 * into a cached field and redraws all sections from its parameters. A tap on the status image
 * sends a cloud command. On success the lockState value is written to the database and to the
 * cached parameter, the form is redrawn, and the toggle is disabled for a five-second cooldown.
 * The cooldown runs through a Handler that onStop cancels and onStart re-posts.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.DoorLockState;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;

/**
 * Represents the Door Lock detail screen with its functionalities.
 */
public class DoorLockDeviceDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    /**
     * Used only by updateDoorLockStateInDb, on the success path of a lock command.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    private static final String TAG = "DoorLockDeviceDetailFragment";
    /**
     * Delay in milliseconds for postDelayed, so the toggle stays disabled for 5 seconds after a
     * successful command.
     */
    private static final int COOLDOWN = 5000;
    // cooldown section
    private Handler timerCooldownHandler;
    private Runnable timerCooldownRunnable;
    /**
     * Stays true from a successful command until the runnable fires, and survives onStop. onStart
     * then re-posts the runnable, so an interrupted cooldown waits the full five seconds again,
     * not just the time that was left.
     */
    private boolean cooldownPending;

    // device parameters
    private DeviceAndParameterAndLocation device;
    // at the beginning is used only to determine operation needed (sending false while locked etc.) and for icon
    private Boolean isLocked;
    // views
    private TextView historyLastValue;

    @BindView(R2.id.device_name)
    protected TextView deviceName;

    @BindView(R2.id.device_online_status_image)
    protected ImageView onlineDeviceImage;

    @BindView(R2.id.device_battery_level_image)
    protected ImageView batteryStatusImage;

    @BindView(R2.id.device_status_section)
    protected View deviceStatusSection;

    /**
     * The clickable lock toggle. It is enabled or disabled by setDeviceStatus,
     * initViewsForNullStatus and stateSwitchEnabled.
     */
    @BindView(R2.id.device_status_image)
    protected View deviceStatusImageContainer;

    @BindView(R2.id.device_status_text_view)
    protected TextView deviceStatusTextView;

    @BindView(R2.id.device_icon)
    protected ImageView deviceIcon;

    @BindView(R2.id.history_item)
    protected View historySection;

    @BindView(R2.id.temperature_additional_value_item)
    protected View temperatureSection;

    /**
     * setData runs last so that historyLastValue, which initViews looks up, exists before
     * initHistory writes to it.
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
        return R.layout.device_detail_door_lock_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
    }

    /**
     * The history row is a generic parameter item, so its title is set here once and only the
     * value view is kept for later refreshes.
     */
    private void initHistoryViews(View historySection) {
        TextView historyTitle = historySection.findViewById(R.id.device_param_name);
        historyTitle.setText(R.string.history_device_details_item_title);
        historyLastValue = historySection.findViewById(R.id.device_param_value);
    }

    private void setListeners() {
        timerCooldownHandler = new Handler();
        // Re-enables the switch when the cooldown ends. onStop removes it, so it never fires after
        // the fragment stops; onStart posts it again while the cooldown is pending.
        timerCooldownRunnable = () -> {
            cooldownPending = false;
            stateSwitchEnabled(true);
        };

        // Unboxes isLocked, which stays null until setDeviceStatus has run, so taps before that
        // are ignored.
        deviceStatusImageContainer.setOnClickListener(v -> {
            if (isLocked != null) {
                changeDoorLockState(!isLocked);
            }
        });

        historySection.setOnClickListener(view -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

    /**
     * isLocked is set to the requested value before the command answers, because the subscriber's
     * onNext writes that field into the cached lockState parameter. If the command fails,
     * refreshFormData derives isLocked again from the unchanged parameter, which drops the
     * requested value.
     */
    private void changeDoorLockState(boolean newIsLocked) {
        logStateChangeToAnalytics(DeviceTypeInternalIds.DOOR_LOCK, newIsLocked);
        isLocked = newIsLocked;
        sendDoorLockState(newIsLocked);
        SLog.d(TAG, "Starting doorLock command loader with value=" + newIsLocked);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cooldownPending) {
            timerCooldownHandler.postDelayed(timerCooldownRunnable, COOLDOWN);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        timerCooldownHandler.removeCallbacks(timerCooldownRunnable);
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
     * setDeviceStatus must run before setDeviceOnlineStatus and initHistory's callers, because it
     * leaves isLocked non-null and setDeviceOnlineStatus unboxes it.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setDeviceStatus();
        setDeviceOnlineStatus();
        initHistory();
        initTemperatureSection();
    }

    private void setDeviceOnlineStatus() {
        int onlineResId;
        // Locked uses the dark icons on the light "off" background; unlocked uses the white icons
        // on the alert background that initDeviceState sets.
        if (isLocked) {
            onlineResId = device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
        } else {
            onlineResId = device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
        }
        onlineDeviceImage.setImageResource(onlineResId);
    }

    /**
     * Derives isLocked from the lockState parameter and styles the status section from it. An
     * unknown state is shown with a grey icon and a disabled toggle, but is then drawn with the
     * locked colours.
     */
    private void setDeviceStatus() {
        ParameterValue lockStateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "lockState");
        String status = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, lockStateParameter);
        deviceStatusTextView.setText(status);
        // A missing parameter, or a value that ConvertUtil.parseInt cannot read, gives -1 as the
        // code passed to DoorLockState.getByCode.
        int lockStateValue = lockStateParameter != null ? ConvertUtil.parseInt(lockStateParameter.getLastValue(), -1) : -1;
        isLocked = DoorLockState.Companion.getByCode(lockStateValue).isLocked();
        // This runs before isLocked is defaulted below, so a null state still gets the grey icon.
        initDeviceIcon();
        if (isLocked == null) {
            initViewsForNullStatus();
            // The state is forced to locked so that the later unboxing in initDeviceState, the
            // battery icon and setDeviceOnlineStatus cannot fail.
            isLocked = true;
        } else if (!cooldownPending) {
            deviceStatusImageContainer.setEnabled(true);
        }
        initDeviceState(isLocked);
        ParameterValue batteryLevelParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        // The flag is true for the unlocked style, which matches the white icons used on the alert
        // background.
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevelParameter, !isLocked));
    }

    private void initDeviceIcon() {
        if (isLocked == null) {
            deviceIcon.setImageResource(R.drawable.door_lock_device_icon_gray);
        } else if (isLocked) {
            deviceIcon.setImageResource(R.drawable.door_lock);
        } else {
            deviceIcon.setImageResource(R.drawable.door_lock_device_icon_white);
        }
    }

    private void initViewsForNullStatus() {
        deviceStatusImageContainer.setEnabled(false);
    }

    /**
     * Locked shows the neutral "off" colours; unlocked shows the alert colours with white text.
     */
    private void initDeviceState(boolean locked) {
        if (locked) {
            deviceName.setTextColor(getResources().getColor(R.color.black));
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_off_color));
            deviceStatusImageContainer.setBackgroundResource(R.drawable.device_icon_off_state_background);
            deviceStatusTextView.setTextColor(getResources().getColor(R.color.device_status_section_off_text_color));
        } else {
            deviceName.setTextColor(getResources().getColor(R.color.white));
            deviceStatusSection.setBackgroundColor(getResources().getColor(R.color.device_status_section_alert_color));
            deviceStatusImageContainer.setBackgroundResource(R.drawable.device_icon_alarm_state_background);
            deviceStatusTextView.setTextColor(getResources().getColor(R.color.device_status_section_on_text_color));
        }
    }

    /**
     * If there is no lockState parameter, the method returns early and the history row keeps
     * whatever text it had before.
     */
    private void initHistory() {
        ParameterValue stateParam = ParametersUtilKt.findParameterByName(device.getParameters(), "lockState");

        if (stateParam == null) {
            return;
        }

        Date lastTimeUpdated = null;

        if (stateParam.getLastTimeParametersUpdated() != null && !stateParam.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeUpdated = DateFormatUtil.parseCloudDate(stateParam.getLastTimeParametersUpdated());
        }

        // A null, empty or unparsable timestamp shows the fallback text instead of the state and
        // time.
        if (lastTimeUpdated == null) {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        } else {
            String status = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, stateParam);
            String timeStamp = DateFormatUtil.formatDateAndTime(getActivity(), lastTimeUpdated);
            historyLastValue.setText(getResources().getString(R.string.device_detail_door_lock_history, status, timeStamp));
        }
    }

    /**
     * The section is hidden when there is no degC parameter or its value is blank. Otherwise it
     * shows the value in the unit from shared preferences and a red icon when outside the comfort
     * range.
     */
    private void initTemperatureSection() {
        ParameterValue temperatureParam = ParametersUtilKt.findParameterByName(device.getParameters(), "degC");

        if (temperatureParam == null || StringUtilCoreKt.isBlank(temperatureParam.getLastValue())) {
            temperatureSection.setVisibility(View.GONE);
            return;
        }

        temperatureSection.setVisibility(View.VISIBLE);
        Temperature temperature = new Temperature(getResources(), temperatureParam, SharedPreferencesWrapper.getTemperatureUnits());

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

    /**
     * toggleViewDisabled receives the enabled flag directly, so false disables the toggle.
     */
    private void stateSwitchEnabled(boolean enabled) {
        SLog.d(TAG, "toggleDeviceState: enabled=" + enabled);
        UiUtil.toggleViewDisabled(deviceStatusImageContainer, enabled);
    }

    private void sendDoorLockState(boolean newIsLocked) {
        // The cloud call yields whether the command succeeded. flatMap then optionally persists
        // the new state before passing the same Boolean on.
        Single<Boolean> task =
                CloudCommandTaskKt
                        .getCloudCommandTask(getContext(), client -> client.sendChangeDoorLockStateRequest(device.getId(), newIsLocked))
                        .flatMap(result -> {
                            ParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "lockState");
                            Single<Boolean> res = Single.just(result);
                            // The state is persisted only when the cloud confirmed the change and
                            // the cached lockState parameter exists. andThen makes the database
                            // write finish before true reaches the subscriber.
                            if (result && stateParameter != null) {
                                return updateDoorLockStateInDb(newIsLocked, stateParameter.getParameterId(), stateParameter.getDeviceId()).andThen(res);
                            }
                            return res;
                        });

        // The progress owner is the activity when asProgressOwnerOrNull accepts it, and null
        // otherwise.
        getTasksManager().subscribe(RxUtilKt.async(task), new SendDoorLockStateSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())), "send door lock state");
    }

    /**
     * Writes the new lockState value and the current time into the stored parameter row. When the
     * DAO returns no row, nothing is written and the Completable still completes.
     */
    private Completable updateDoorLockStateInDb(boolean isLocked, String parameterId, String deviceId) {
        return Completable.fromAction(() -> {
            // blockingFirst waits for the DAO's first emission. getFirstOrNull turns an empty
            // result into null.
            ParameterValue parameterValue = CollectionUtilKt.getFirstOrNull(db.parameterValueDao().getByParameterValueAndDevice(parameterId, deviceId).blockingFirst());
            if (parameterValue != null) {
                parameterValue.setLastValue((isLocked ? DoorLockState.LOCKED : DoorLockState.UNLOCKED).toString());

                CloudDateFormat formatter = new CloudDateFormat();

                // The current time is stored as the last update, so the history row shows when
                // this command was sent.
                String currentTime = formatter.format(new Date());
                parameterValue.setLastTimeParametersUpdated(currentTime);
                db.parameterValueDao().insertOrUpdate(parameterValue);
            }
        });
    }

    /**
     * Handles the command result on behalf of the fragment, reading and writing its device,
     * isLocked and cooldown fields.
     */
    private class SendDoorLockStateSubscriber extends AppSubscriber<Boolean> {

        public SendDoorLockStateSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        /**
         * Success mirrors the new state into the cached parameter so that refreshFormData shows it
         * without reloading. A false result redraws the form from the old value and shows an error
         * dialog.
         */
        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            if (result) {
                ParameterValue stateParameter = ParametersUtilKt.findParameterByName(device.getParameters(), "lockState");
                if (stateParameter != null)
                    stateParameter.setLastValue((isLocked ? DoorLockState.LOCKED : DoorLockState.UNLOCKED).toString());
                refreshFormData();
                // The toggle is disabled after refreshFormData, which might have enabled it. The
                // cooldown flag is set before posting, so an onStop and onStart in between re-post
                // the runnable.
                stateSwitchEnabled(false);
                cooldownPending = true;
                timerCooldownHandler.postDelayed(timerCooldownRunnable, COOLDOWN);
            } else {
                refreshFormData();
                UiUtil.createErrorDialog(getActivity(), R.string.device_detail_door_lock_not_exec_text).show();
            }
        }


        @Override
        protected boolean handleExpectedError(Throwable t) {
            if (t instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(getActivity(), R.string.device_detail_no_info_found);
                return true;
            } else {
                refreshFormData();
                return false;
            }
        }
    }
}
