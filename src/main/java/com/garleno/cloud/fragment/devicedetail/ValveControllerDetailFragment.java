/*
 * Shows one valve controller on a detail screen and lets the user switch it on or off. Whenever
 * the device is set or changes, setData reads it from the base class and refreshFormData redraws
 * the name, online image, state colours and icon, battery icon, the state history line and an
 * optional water leak row from the device's named parameters. A tap on the status image sends a
 * cloud command. On success the new state is stored in the local database and written into the
 * in-memory parameter, the screen is redrawn, and the control is disabled for a cooldown that a
 * Handler ends later. The isValveControllerOn flag and cooldownPending are shared between the
 * redraw, the tap handler and the command callbacks.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

public class ValveControllerDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> {

    private static final String TAG = "ValveControllerDetailFragment";
    /**
     * Milliseconds the status control stays disabled after a successful command; passed to
     * postDelayed.
     */
    private static final int COOLDOWN = 5000;
    private final UserDatabase db;
    private TextView historyLastValue;
    private Handler timerCooldownHandler;
    private Runnable timerCooldownRunnable;
    /**
     * True from a successful command until the cooldown runnable runs or the view is destroyed;
     * while it is set, setDeviceStatus leaves the control's enabled state alone.
     */
    private boolean cooldownPending;
    /**
     * Boxed because convertToBoolean can return null for an unreadable state; setDeviceStatus
     * turns null into false after drawing the gray icon, so later steps of a redraw see true or
     * false.
     */
    private Boolean isValveControllerOn = false;
    /**
     * Last device read from the base class; while null, refreshFormData draws nothing and a tap on
     * the history row is ignored.
     */
    private DeviceAndParameterAndLocation device;

    @BindView(R.id.device_online_status_image)
    protected ImageView onlineDeviceImage;
    @BindView(R.id.device_battery_level_image)
    protected ImageView batteryStatusImage;
    @BindView(R.id.device_name)
    protected TextView deviceName;
    @BindView(R.id.device_icon)
    protected ImageView deviceIcon;
    @BindView(R.id.device_status_image)
    protected View deviceStatusImageContainer;
    @BindView(R.id.device_status_section)
    protected View deviceStatusSection;
    @BindView(R.id.device_status_text_view)
    protected TextView deviceStatusTextView;
    @BindView(R.id.history_item)
    protected View historySection;
    @BindView(R.id.leak_additional_value_item)
    protected View leakSection;

    public ValveControllerDetailFragment() {
        db = UserDatabase.Companion.getInstance();
    }

    /**
     * Order matters: the history value view must be looked up before setData reaches initHistory,
     * which writes into it.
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
        return R.layout.device_detail_valve_controller_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
    }

    private void initHistoryViews(View rootView) {
        TextView historyTitle = rootView.findViewById(R.id.device_param_name);
        historyTitle.setText(R.string.history_device_details_item_title);

        historyLastValue = rootView.findViewById(R.id.device_param_value);
    }

    private void setListeners() {
        timerCooldownHandler = new Handler();
        // Runs on the handler's thread after COOLDOWN; it clears the flag and re-enables the
        // status control.
        timerCooldownRunnable = () -> {
            cooldownPending = false;
            toggleSectionDisabled(false);
        };

        // Sends the opposite of the current flag, so a tap while on sends off.
        deviceStatusImageContainer.setOnClickListener(view -> changeValveControllerState(!isValveControllerOn));
        historySection.setOnClickListener(view -> {
            if (device != null) {
                HistoryActivity.start(getActivity(), device.getId());
            }
        });
    }

    /**
     * Sets the flag before the command returns; the error path in sendWaterValveControllerState
     * flips it back, and the subscriber reads it to choose the stored value and the failure text.
     */
    private void changeValveControllerState(boolean isOn) {
        logStateChangeToAnalytics(DeviceTypeInternalIds.VALVE_CONTROLLER, isOn);
        isValveControllerOn = isOn;
        sendWaterValveControllerState(device.getId(), isOn);
    }

    /**
     * Passes the inverse of disabled to UiUtil.toggleViewDisabled.
     */
    private void toggleSectionDisabled(boolean disabled) {
        UiUtil.toggleViewDisabled(deviceStatusImageContainer, !disabled);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending cooldown callback so it does not touch the views after they are
        // destroyed.
        timerCooldownHandler.removeCallbacks(timerCooldownRunnable);
        cooldownPending = false;
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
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
        setDeviceOnlineStatus();
        setDeviceStatus();
        initHistory();
        initLeakSection();
    }

    private void setDeviceOnlineStatus() {
        onlineDeviceImage.setImageResource(device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);
    }

    /**
     * Example: a state that converts to true gives the white icon, on colours and an enabled
     * control unless a cooldown runs; a null conversion gives the gray icon, a disabled control
     * and off colours.
     */
    private void setDeviceStatus() {
        ParameterValue state = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        String deviceStatusText = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, state);
        deviceStatusTextView.setText(deviceStatusText);
        // Set before initDeviceIcon so the icon also covers the null case.
        isValveControllerOn = ConvertUtil.convertToBoolean(state);

        initDeviceIcon();
        if (isValveControllerOn == null) {
            initViewsForNullStatus();
            // Normalised to false so initDeviceState and the later initHistory never unbox a null.
            isValveControllerOn = false;
        } else if (!cooldownPending) {
            // A running cooldown after a command enables the control when it ends.
            deviceStatusImageContainer.setEnabled(true);
        }
        initDeviceState(isValveControllerOn);

        ParameterValue batteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        int batteryLvlIcon = IconResourcesUtil.getBatteryLevelIcon(batteryLevel, false);
        batteryStatusImage.setImageResource(batteryLvlIcon);
    }

    private void initViewsForNullStatus() {
        deviceStatusImageContainer.setEnabled(false);
    }

    private void initDeviceState(boolean isOn) {
        deviceStatusSection.setBackgroundColor(
                isOn
                        ? getResources().getColor(R.color.device_status_section_on_color)
                        : getResources().getColor(R.color.device_status_section_off_color));
        deviceStatusImageContainer.setBackgroundResource(
                isOn
                        ? R.drawable.device_icon_on_state_background
                        : R.drawable.device_icon_off_state_background);
        deviceStatusTextView.setTextColor(
                isOn
                        ? getResources().getColor(R.color.device_status_section_on_text_color)
                        : getResources().getColor(R.color.device_status_section_off_text_color));
    }

    private void initDeviceIcon() {
        if (isValveControllerOn == null) {
            deviceIcon.setImageResource(R.drawable.valve_controller_device_icon_gray);
        } else if (isValveControllerOn) {
            deviceIcon.setImageResource(R.drawable.valve_controller_device_icon_white);
        } else {
            deviceIcon.setImageResource(R.drawable.valve_controller);
        }
    }

    /**
     * Reads the state parameter again for its update time; with no state parameter the history
     * value keeps whatever it showed before.
     */
    private void initHistory() {
        ParameterValue pv = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
        if (pv == null) {
            return;
        }
        Date lastTimeStateUpdated = null;
        // A missing or empty timestamp skips parsing; the parsed result is still checked for null
        // below.
        if (pv.getLastTimeParametersUpdated() != null && !pv.getLastTimeParametersUpdated().isEmpty()) {
            lastTimeStateUpdated = DateFormatUtil.parseCloudDate(pv.getLastTimeParametersUpdated());
        }

        // Relies on the flag normalised by setDeviceStatus, which refreshFormData runs first; the
        // chosen string is then filled with the formatted date and time.
        int resString = isValveControllerOn
                ? R.string.device_detail_history_value_on
                : R.string.device_detail_history_value_off;
        if (lastTimeStateUpdated != null) {
            String fromString = String.format(getResources().getString(resString), DateFormatUtil.formatDateAndTime(getActivity(), lastTimeStateUpdated));
            historyLastValue.setText(fromString);
        } else {
            // Without a usable date, the fallback helper gets null instead of a value.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void initLeakSection() {
        ParameterValue waterLeakParam = ParametersUtilKt.findParameterByName(device.getParameters(), "waterLeak");

        // The row is hidden when there is no waterLeak parameter or its last value is empty;
        // otherwise it gets a title, a readable value and an icon.
        if (waterLeakParam == null || TextUtils.isEmpty(waterLeakParam.getLastValue())) {
            leakSection.setVisibility(View.GONE);
        } else {
            leakSection.setVisibility(View.VISIBLE);
            setLeakStatusText(waterLeakParam);
            setLeakStatusIcon(waterLeakParam);
        }
    }

    private void setLeakStatusText(ParameterValue waterLeakParam) {
        TextView leakTitle = leakSection.findViewById(R.id.device_param_name);
        leakTitle.setText(R.string.common_parameter_type_waterleak);

        TextView leakValue = leakSection.findViewById(R.id.device_param_value);
        leakValue.setText(ConvertUtil.getHumanReadableParameterValue(getActivity(), device, waterLeakParam));
    }

    private void setLeakStatusIcon(ParameterValue waterLeakParam) {
        // An unreadable value counts as not leaking and gives the normal icon.
        Boolean isLeaking = ConvertUtil.convertToBoolean(waterLeakParam);
        if (isLeaking == null) {
            isLeaking = false;
        }
        ImageView leakIcon = leakSection.findViewById(R.id.icon_image_view);
        if (isLeaking) {
            leakIcon.setImageResource(R.drawable.leak_sensor_red);
        } else {
            leakIcon.setImageResource(R.drawable.leak_sensor);
        }
    }

    private void toggleDeviceState(boolean disabled) {
        UiUtil.toggleViewDisabled(deviceStatusImageContainer, !disabled);
    }

    private void onFail(String commandName, boolean isNewHumanFlow) {
        // Returns once the fragment is detached, since the activity and strings are then
        // unavailable.
        if (!isAdded()) return;

        // The only caller in this class passes false, so while attached the failure description is
        // shown.
        if (!isNewHumanFlow) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
        }
    }

    /**
     * Chain: cloud command, then a database write if it succeeded and a state parameter exists,
     * then the success flag passed on; an error restores the flag. RxUtilKt.async wraps the chain
     * before the tasks manager subscribes the subscriber.
     */
    private void sendWaterValveControllerState(String deviceId, boolean isOn) {
        SendWaterValveControllerStateSubscriber suscriber = new SendWaterValveControllerStateSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()));

        Single<Boolean> obs = CloudCommandTaskKt.getCloudCommandTask(getContext(), cloudRestClient -> cloudRestClient.sendChangeWaterValveControllerStateRequest(deviceId, isOn))
                .flatMap(success -> {
                    ParameterValue state = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
                    Single<Boolean> single = Single.just(success);
                    if (success && state != null) {
                        // andThen holds the success value until the database write completes, so
                        // onNext runs after the stored state is updated.
                        return updateValveControllerStateInDb(isOn, state.getParameterId(), deviceId).andThen(single);
                    } else {
                        return single;
                    }
                })
                // On an error the flag goes back to the state the screen still shows.
                .doOnError(e -> isValveControllerOn = !isOn);

        getTasksManager().subscribe(RxUtilKt.async(obs), suscriber);
    }

    /**
     * Finds the stored row by parameter and device id, waiting on the first list emitted, and
     * writes "1" or "0" with the current time in cloud date format; if no row matches, nothing is
     * written.
     */
    private Completable updateValveControllerStateInDb(boolean newValue, String stateParamId, String deviceId) {
        return Completable.fromAction(() -> {
            List<ParameterValue> valveControllersState = db.parameterValueDao().getByParameterValueAndDevice(stateParamId, deviceId).blockingFirst();
            ParameterValue parameterValue = CollectionUtilKt.getFirstOrNull(valveControllersState);

            if (parameterValue != null) {
                parameterValue.setLastValue(newValue ? "1" : "0");
                parameterValue.setLastTimeParametersUpdated(new CloudDateFormat().format(new Date()));
                db.parameterValueDao().insertOrUpdate(parameterValue);
            }
        });
    }

    private class SendWaterValveControllerStateSubscriber extends AppSubscriber<Boolean> {
        public SendWaterValveControllerStateSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(Boolean success) {
            super.onNext(success);
            // The in-memory parameter is updated first so refreshFormData draws the new state.
            // refreshFormData may re-enable the control, so toggleDeviceState(true) disables it
            // again before the cooldown flag is set and the re-enable is scheduled.
            if (success) {
                ParameterValue pv = ParametersUtilKt.findParameterByName(device.getParameters(), "state");
                if(pv != null) {
                    pv.setLastValue(isValveControllerOn ? "1" : "0");
                }
                refreshFormData();
                toggleDeviceState(true);
                cooldownPending = true;
                timerCooldownHandler.postDelayed(timerCooldownRunnable, COOLDOWN);
            } else {
                // The command name is filled with the lowercased on/off word of the attempted
                // state; refreshFormData then resets the flag from the unchanged state parameter.
                ValveControllerDetailFragment.this.onFail(String.format(getString(R.string.turn_on_off_state_command_name), getString(isValveControllerOn ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off).toLowerCase()), false);
                refreshFormData();
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable e) {
            // A NullPointerException is handled here by an error dialog that finishes the
            // activity, and true is returned; any other error returns false.
            if (e instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishActivity(ValveControllerDetailFragment.this.getActivity(), R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }
    }
}
