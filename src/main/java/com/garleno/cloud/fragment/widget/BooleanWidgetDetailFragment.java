/*
 * Shows one on/off widget that groups several devices, and lets the user toggle them all with one
 * tap or, for bulbs, set a shared brightness with a seek bar. When the model loads,
 * setWidgetValues works out the shown value, the average brightness and the colours from the
 * model's devices. A tap takes the inverse of the current state, picks the devices to change and
 * starts one command task per supported device. All tasks of a tap share two atomic counters, so
 * the success and fail handlers hide the progress indicator once their combined count reaches the
 * batch size. A seek bar release goes through scheduleTask and starts one ChangeBrightnessTask per
 * bulb that has a level parameter.
 */
package com.garleno.cloud.fragment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.asynctask.command.DeviceCommandTask;
import com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb.ChangeBrightnessCommand;
import com.garleno.cloud.com.dsr.cloud.fragment.widget.BaseWidgetDetailFragment;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.dao.ParameterValueDao;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.model.WidgetValueData;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.LogicUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class BooleanWidgetDetailFragment extends BaseWidgetDetailFragment implements IToolbarActionHandler {
    private final static String TAG = "BooleanWidgetDetailFragment";
    /**
     * Upper bound for a valid brightness level: isBrightnessValid accepts 0 to 255 inclusive, and
     * rejects anything else before a command is sent.
     */
    private static final int BRIGHTNESS_MAX_VALUE = 255;
    /**
     * Shared by every command task started by one tap, and reset to zero by initAttemptsCount
     * before each batch; processResult compares it, together with failedTasksCount, against the
     * batch size.
     */
    private final AtomicInteger successAttemptsCounter = new AtomicInteger();
    /**
     * Counts the tasks of the current batch that failed, through either handleFail or
     * handleException, and is reset with successAttemptsCounter before each batch.
     */
    private final AtomicInteger failedTasksCount = new AtomicInteger();
    @BindView(R.id.boolean_widget_view)
    protected View booleanWidgetView;
    protected View widgetView;
    private ImageView widgetTypeImageView;
    private TextView widgetValueTextView;
    private TextView widgetNameTextView;
    private ConstraintLayout widgetSeekbarWrapper;
    private SeekBar widgetSeekbar;
    private TextView widgetSeekbarValue;
    /**
     * Last brightness level sent or read from the devices, on the 0 to 255 scale; -1 means no
     * level is known yet. changeBrightnessLevel compares it with a new level so that releasing the
     * seek bar at an unchanged level sends nothing.
     */
    private int storedBrightnessLevel = -1;
    /**
     * Localized "on", "open" and "locked" labels filled in onAttach. getStateByLastValue matches
     * the widget's shown text against them, so it needs onAttach to have run with a non-null
     * context.
     */
    private String[] humanReadableOnValues;
    private int offlineTextColor;
    /**
     * Adds only a progress indicator at start to the bulb brightness command; success and failure
     * come back through the two callbacks passed in by changeBrightnessLevelForAllDevices.
     */
    private class ChangeBrightnessTask extends ChangeBrightnessCommand {
        public ChangeBrightnessTask(Context context, int brightnessLevel, DeviceAndParameter device, Function2<? super String, ? super Boolean, Unit> onFail, Function0<Unit> onSuccess) {
            super(context, brightnessLevel, device, onFail, onSuccess);
        }

        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            BooleanWidgetDetailFragment.this.showProgress(true);
        }
    }

    /**
     * Base for the per-device toggle commands. A subclass supplies the REST call in sendCommand
     * and the command label in init. This class saves the new value locally on success and counts
     * each result against TASK_COUNT, the number of tasks started by the same tap.
     */
    private abstract class ChangeStateOfBooleanDeviceCommandTask extends DeviceCommandTask {
        protected DeviceAndParameter device;
        protected boolean turnOn;
        private final CloudDateFormat dateFormat = new CloudDateFormat();
        private ParameterValue parameterValue;
        /**
         * Size of the batch this task belongs to. Every task in one tap gets the same value, so
         * whichever result brings the shared counters up to it ends the batch.
         */
        private int TASK_COUNT = 0;
        protected String commandName;

        /**
         * Must be called before executeParallel, because sendCommand and the result handlers read
         * device, turnOn and parameterValue.
         */
        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            this.device = device;
            this.turnOn = turnOn;
            this.parameterValue = parameterValue;
            TASK_COUNT = senderCount;
        }

        @Override
        protected void beforeExecute() {
            super.beforeExecute();
            BooleanWidgetDetailFragment.this.showProgress(true);
        }

        @Override
        protected abstract SendCommandResponseDto sendCommand() throws CloudException;

        /**
         * Writes the new state into the local parameter row as "1" or "0", stamped with the
         * current time, so later reads of the model see the changed state without another fetch.
         */
        @Override
        protected void operationAfterSuccess() {
            parameterValue.setLastValue(turnOn ? "1" : "0");
            parameterValue.setLastTimeParametersUpdated(dateFormat.format(new Date()));
            getParameterDao().insertOrUpdate(parameterValue);
        }

        private ParameterValueDao getParameterDao() {
            return UserDatabase.Companion.getInstance().parameterValueDao();
        }

        /**
         * Hides the progress indicator at once and counts the failure, without the batch check or
         * the failure description that handleFail triggers.
         */
        @Override
        protected void handleException(Exception e, Activity activity) {
            super.handleException(e, activity);
            BooleanWidgetDetailFragment.this.showProgress(false);
            failedTasksCount.incrementAndGet();
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            processResult(false);
        }

        @Override
        protected void handleSuccess() {
            processResult(true);
        }

        /**
         * Worked example with a batch of 2. Two successes: the first makes the count 1 and nothing
         * happens; the second makes it 2, hides progress and sets the widget text from this task's
         * parameter value. One failure, then a success: the failure gives a total of 1, and the
         * success gives 1 success plus 1 failure equals 2, which hides progress but leaves the
         * text unchanged.
         */
        private void processResult(Boolean isSuccess) {
            if (isSuccess) {
                int successAttemptsCount = BooleanWidgetDetailFragment.this.successAttemptsCounter.incrementAndGet();
                if (successAttemptsCount == TASK_COUNT) {
                    BooleanWidgetDetailFragment.this.showProgress(false);

                    String value = ConvertUtil.getBooleanHumanReadable(getActivity(), parameterValue);
                    BooleanWidgetDetailFragment.this.changeWidgetValue(value);
                } else if (successAttemptsCount + failedTasksCount.get() == TASK_COUNT) {
                    BooleanWidgetDetailFragment.this.showProgress(false);
                }
            } else {
                // Adding the current success count means a failure that arrives last still ends
                // the batch.
                int totalCount = failedTasksCount.incrementAndGet() + successAttemptsCounter.get();

                // Shown for each failed device, naming the command, the device and the device's
                // location from the model's map.
                UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(), getModel().getDeviceToLocationName().get(device.getId()));

                if (totalCount == TASK_COUNT) {
                    BooleanWidgetDetailFragment.this.showProgress(false);
                }
            }
        }
    }

    private class BulbCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        /**
         * Builds the label from a format string filled with the lower-cased "on" or "off" label;
         * it is used only in the failure message.
         */
        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            commandName = String.format(getString(R.string.turn_on_off_state_command_name), getString(turnOn ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off)
                    .toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getActivity()).changeLedBulbLightState(device.getId(), turnOn);
        }
    }

    private class DoorLockCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            // Door lock labels use "locked" for turnOn and "unlocked" otherwise, so turning the
            // widget on means locking.
            commandName = String.format(getString(R.string.set_on_off_state_command_name), getString(turnOn ? R.string.device_detail_door_lock_state_locked : R.string
                    .device_detail_door_lock_state_unlocked).toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getActivity()).sendChangeDoorLockStateRequest(device.getId(), turnOn);
        }
    }

    private class ShutterCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            commandName = String.format(getString(R.string.set_on_off_state_command_name), getString(turnOn ? R.string.device_detail_param_val_open : R.string.device_detail_param_val_close)
                    .toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            // The shutter has no on/off request, so the boolean becomes a lift level and is sent
            // as a lift change; the final 0 is passed through unchanged to changeShutterLiftLevel.
            int percentage = getShutterLiftPercentageByOpenState(turnOn);
            return new CloudRestClient(getActivity()).changeShutterLiftLevel(device.getId(), percentage, 0);
        }

        // An open shutter has a lift percentage of 0, a closed one of 100
        private int getShutterLiftPercentageByOpenState(final boolean isOpen) {
            return isOpen ? 0 : 100;
        }
    }

    private class ValveControllerCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            commandName = String.format(getString(R.string.set_on_off_state_command_name), getString(turnOn ? R.string.device_detail_param_val_open : R.string.device_detail_param_val_close)
                    .toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getActivity()).sendChangeWaterValveControllerStateRequest(device.getId(), turnOn);
        }
    }

    private class SmartPlugCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            commandName = String.format(getString(R.string.turn_on_off_state_command_name), getString(turnOn ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off)
                    .toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getActivity()).sendSetSmartPlugOnOffRequest(device.getId(), turnOn);
        }
    }

    private class PowerMeterCommandTask extends ChangeStateOfBooleanDeviceCommandTask {

        public void init(DeviceAndParameter device, boolean turnOn, ParameterValue parameterValue, int senderCount) {
            super.init(device, turnOn, parameterValue, senderCount);
            commandName = String.format(getString(R.string.set_on_off_state_command_name), getString(turnOn ? R.string.device_detail_param_val_on : R.string.device_detail_param_val_off)
                    .toLowerCase());
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            return new CloudRestClient(getActivity()).sendSetPowerMeterOnOffRequest(device.getId(), turnOn);
        }
    }

    /**
     * Stores the widget id under the key "widget" in the fragment arguments, so the id is restored
     * when the system recreates the fragment.
     */
    public static BooleanWidgetDetailFragment newInstance(String widgetId) {
        Bundle args = new Bundle();
        args.putString("widget", widgetId);
        BooleanWidgetDetailFragment fragment = new BooleanWidgetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without a context the labels cannot be resolved, and humanReadableOnValues stays null.
        if (context == null) {
            return;
        }

        humanReadableOnValues = new String[]{
                context.getString(R.string.device_detail_param_val_on),
                context.getString(R.string.device_detail_param_val_open),
                context.getString(R.string.device_detail_door_lock_state_locked)
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before any styling, since the offline branch of initWidgetView applies this colour.
        offlineTextColor = getResources().getColor(R.color.widget_offline_text);
        // Views must be looked up before setListeners, which attaches listeners to widgetView and
        // widgetSeekbar.
        initWidgetView();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_boolean_widget_detail_fragment;
    }

    private void initWidgetView() {
        widgetView = booleanWidgetView.findViewById(R.id.widget_view);
        widgetValueTextView = widgetView.findViewById(R.id.widget_value_textview);
        widgetTypeImageView = widgetView.findViewById(R.id.widget_icon_image);
        widgetNameTextView = booleanWidgetView.findViewById(R.id.widget_name);
        widgetSeekbarWrapper = booleanWidgetView.findViewById(R.id.widget_seekbar_wrapper);
        widgetSeekbar = booleanWidgetView.findViewById(R.id.widget_seekbar);
        widgetSeekbarValue = booleanWidgetView.findViewById(R.id.widget_brightness_percentage_value);
    }

    private void setListeners() {
        widgetView.setOnClickListener((view) -> {
            chooseActionByTapOnTurnOffView();
        });

        widgetSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; programmatic setProgress calls from
                // setWidgetValues set the label themselves.
                if (fromUser) {
                    String value = formatBrightness(progress);
                    widgetSeekbarValue.setText(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The command is sent only when the finger is lifted, not on every progress step
                // during a drag.
                scheduleChangeBrightnessLevel(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onModelLoaded() {
        setWidgetValues();
    }

    /**
     * The brightness change runs through the base class's scheduleTask, with the Kotlin lambda
     * returning Unit.INSTANCE as Function0 requires.
     */
    private void scheduleChangeBrightnessLevel(int progress) {
        scheduleTask(() -> {
            changeBrightnessLevel(progress);
            return Unit.INSTANCE;
        });
    }

    private void changeBrightnessLevel(int progress) {
        // The seek bar percentage is converted by ConvertUtil to a device level, which must fall
        // in 0 to 255 and differ from the stored level before anything is sent.
        int brightnessLevel = ConvertUtil.getBrightnessLevel(progress);
        if (isBrightnessValid(brightnessLevel)) {
            if (brightnessLevel != storedBrightnessLevel) {
                // Stored before sending, so changeBrightnessLevelForAllDevices reads the new level
                // from this field.
                storedBrightnessLevel = brightnessLevel;
                changeBrightnessLevelForAllDevices();
            } else {
                SLog.e(TAG, "Progress is same " + brightnessLevel + " .So won/t update ..");
            }
        } else {
            SLog.e(TAG, "Progress is invalid " + brightnessLevel + " .So won/t update ..");
        }
    }

    private void changeBrightnessLevelForAllDevices() {
        // The location map is read once, before the loop, and each failure callback looks up its
        // own device in it.
        Map<String, String> deviceToLocationName = getModel().getDeviceToLocationName();

        for (DeviceAndParameter device : getModel().getDevices()) {
            // Only devices that have a bulb level parameter get a task; each task runs in parallel
            // and reports back on its own.
            if (device.hasParameter(ParameterType.LED_BULB_LEVEL)) {
                new ChangeBrightnessTask(requireContext(), storedBrightnessLevel, device, (commandName, needDurationWords) -> {
                    onFail(commandName, device, deviceToLocationName.get(device.getId()));
                    return Unit.INSTANCE;
                }, this::onSuccess).executeParallel(getActivity());
            }
        }
    }

    /**
     * Each bulb's success hides the progress indicator, so it is hidden after the first success
     * even while other bulbs are still running. The isAdded check skips UI work once the fragment
     * is detached.
     */
    private Unit onSuccess() {
        if (!isAdded()) {
            return Unit.INSTANCE;
        }

        showProgress(false);
        return Unit.INSTANCE;
    }

    /**
     * After a failure, setWidgetValues resets the value text and seek bar from the model, so the
     * display no longer shows the level the user picked.
     */
    private void onFail(String commandName, DeviceAndParameter device, String locationName) {
        if (!isAdded()) {
            return;
        }

        UiUtil.showDescriptionOfFailedCommand(requireContext(), commandName, device.getName(), locationName);
        setWidgetValues();
        showProgress(false);
    }

    private String formatBrightness(int progress) {
        // For example a progress of 40 becomes "40%"; the default locale decides the digits.
        return String.format(Locale.getDefault(), "%d%%", progress);
    }

    private void chooseActionByTapOnTurnOffView() {
        if (getType() == null) {
            return;
        }

        // Each widget type toggles by its own parameter type; only the shutter is found by
        // parameter name. Types not listed here do nothing on tap.
        switch (getType()) {
            case POWER:
                changeValueOfDevicesByWidget(ParameterType.STATE_ON_OFF, null);
                break;
            case VALVE_CONTROLLER:
                changeValueOfDevicesByWidget(ParameterType.VALVE_STATUS, null);
                break;
            case LED_BULB:
                changeValueOfDevicesByWidget(ParameterType.LED_BULB_STATE, null);
                break;
            case DOOR_LOCK:
                changeValueOfDevicesByWidget(ParameterType.DOOR_LOCK_STATE, null);
                break;
            case SHUTTER:
                changeValueOfDevicesByWidget(null, "curPosLiftPercentage");
                break;
        }
    }

    /**
     * The new state is the inverse of the widget's current state. Turning on targets every device,
     * while turning off targets only the devices reported as on. Devices without the parameter, or
     * of a type with no command task, are skipped, and only the tasks actually started are counted
     * as each task's task count.
     */
    protected void changeValueOfDevicesByWidget(ParameterType parameterType, String parameterName) {
        // The widget's stored last value, written by setWidgetValues, is only a fallback;
        // getWidgetState first tries the state from the devices' parameters.
        final boolean turnOn = !getWidgetState(getModel().getWidget().get().getLastValue());
        // Counters are reset before any task of this batch starts, so results from this tap are
        // not mixed with results from an earlier one.
        initAttemptsCount();

        List<DeviceAndParameter> filtredDevices = filterDevicesToChangeValue(turnOn, parameterType, parameterName);

        // Counting first, with the same two conditions the start loop uses, gives every task the
        // full batch size before any of them can finish. For example, with 3 devices of which only
        // 2 have a command task, each task gets 2.
        int taskCount = 0;
        for (DeviceAndParameter device : filtredDevices) {
            if (ParametersUtilKt.findParameterByTypeOrName(device.getParameters(), parameterType, parameterName) != null && getCommandTask(device) != null) {
                taskCount++;
            }
        }

        for (DeviceAndParameter device : filtredDevices) {
            // Analytics are logged for every filtered device, including those skipped below.
            logStateChangeToAnalytics(device.getDeviceTypeInternalId(), turnOn);

            ParameterValue parameterValue = ParametersUtilKt.findParameterByTypeOrName(device.getParameters(), parameterType, parameterName);
            if (parameterValue != null) {
                // A fresh task is created per device, because each task keeps its own device,
                // state and parameter.
                ChangeStateOfBooleanDeviceCommandTask commandTask = getCommandTask(device);
                if (commandTask != null) {
                    commandTask.init(device, turnOn, parameterValue, taskCount);
                    commandTask.executeParallel(getActivity());
                }
            }
        }
    }

    /**
     * A boolean read from the parameter data wins; only when none is available is the shown text
     * matched against the localized on, open and locked labels.
     */
    protected boolean getWidgetState(String widgetValue) {
        Boolean state = getStateByParameterValue();
        return state != null ? state : getStateByLastValue(widgetValue);
    }

    protected boolean getStateByLastValue(String lastValue) {
        for (String humanReadableOnValue : humanReadableOnValues) {
            if (humanReadableOnValue.equals(lastValue)) {
                return true;
            }
        }
        return false;
    }

    protected Boolean getStateByParameterValue() {
        if (getType() == null) {
            return null;
        }

        WidgetValueData data = getType().getBooleanWidgetValueData(getModel().getDevices());
        // Null here means no parameter data, or a value that ConvertUtil could not read as a
        // boolean; either way getWidgetState falls back to the text.
        return data != null ? ConvertUtil.convertToBoolean(data.getParameterValue()) : null;
    }

    /**
     * The device type decides both the REST call and the failure label. Null for an unknown type
     * or a null device makes the caller skip that device, both when counting and when starting
     * tasks.
     */
    private ChangeStateOfBooleanDeviceCommandTask getCommandTask(DeviceAndParameter device) {
        if (device == null) {
            return null;
        }
        DeviceTypeInternalIds deviceType = device.getDeviceTypeInternalId();
        if (deviceType == DeviceTypeInternalIds.LED_BULB) {
            return new BulbCommandTask();
        } else if (deviceType == DeviceTypeInternalIds.SMART_PLUG) {
            return new SmartPlugCommandTask();
        } else if (deviceType == DeviceTypeInternalIds.VALVE_CONTROLLER) {
            return new ValveControllerCommandTask();
        } else if (deviceType == DeviceTypeInternalIds.POWER_METER) {
            return new PowerMeterCommandTask();
        } else if (deviceType == DeviceTypeInternalIds.DOOR_LOCK) {
            return new DoorLockCommandTask();
        } else if (deviceType == DeviceTypeInternalIds.SHUTTER) {
            return new ShutterCommandTask();
        } else {
            return null;
        }
    }

    private void initAttemptsCount() {
        failedTasksCount.getAndSet(0);
        successAttemptsCounter.getAndSet(0);
    }

    /**
     * Turning on targets the whole device list from the model, while turning off targets only the
     * devices found to be on.
     */
    private List<DeviceAndParameter> filterDevicesToChangeValue(boolean turnOn, ParameterType parameterType, String parameterName) {
        if (turnOn) {
            return getModel().getDevices();
        } else {
            return getTurnedOnDevicesToTurnOff(parameterType, parameterName);
        }
    }

    private List<DeviceAndParameter> getTurnedOnDevicesToTurnOff(ParameterType parameterType, String parameterName) {
        List<DeviceAndParameter> devices = new ArrayList<>();

        List<DeviceAndParameter> allDevices = getModel().getDevices();
        for (DeviceAndParameter device : allDevices) {
            IParameterValue parameterValue = ParametersUtilKt.findParameterByTypeOrName(device.getParameters(), parameterType, parameterName);
            if (parameterValue == null) {
                continue;
            }
            // A value that cannot be converted gives null and is treated like off, so that device
            // is left out of the turn-off batch.
            Boolean state = ConvertUtil.convertToBoolean(parameterValue);
            if (state != null && state) {
                devices.add(device);
            }
        }

        return devices;
    }

    private void setWidgetValues() {
        // The computed value is also written into the widget model, which getWidgetState reads
        // later as its fallback state.
        String value = getType().getLastValue(requireActivity(), getModel().getDevices());

        getModel().getWidget().get().setLastValue(value);
        widgetValueTextView.setText(value);
        widgetNameTextView.setText(getModel().getWidget().get().getLabel());

        // The seek bar wrapper is shown only for bulb widgets that have at least one level
        // reading; otherwise its visibility is left as it is.
        if (getType() == WidgetType.LED_BULB) {
            int brightness = getAverageBrightness();
            if (brightness != -1) {
                widgetSeekbarWrapper.setVisibility(View.VISIBLE);
                // Keeping the devices' current average here means releasing the seek bar at the
                // same level sends nothing.
                storedBrightnessLevel = brightness;
                String formattedBrightness = String.format(Locale.getDefault(), "%d%%", ConvertUtil.getBrightnessLevelInPercents(brightness));
                widgetSeekbarValue.setText(formattedBrightness);
                widgetSeekbar.setProgress(ConvertUtil.getBrightnessLevelInPercents(brightness));
            }
        }

        initWidgetView(getType(), requireContext(), getModel().getDevices());
    }

    /**
     * Takes the integer mean of the bulbs' level parameters, for example 200 and 101 give 301 / 2
     * = 150. It returns -1 when no device has a level parameter, which setWidgetValues reads as
     * "hide nothing, show nothing".
     */
    private int getAverageBrightness() {
        int sum = 0;
        int divider = 0;
        for (DeviceAndParameter device : getModel().getDevices()) {
            if (device.hasParameter(ParameterType.LED_BULB_LEVEL)) {
                IParameterValue parameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.LED_BULB_LEVEL);
                sum += IParameterValue.Companion.getIntColorComponentFromParams(parameter);
                divider++;
            }
        }

        if (divider == 0) {
            return -1;
        } else {
            return sum / divider;
        }
    }

    private void initWidgetView(WidgetType type, Context context, List<DeviceAndParameter> devices) {
        // When checkIsExistOfflineDevice returns true for the list, the offline icon, default
        // background, offline text colour and offline value text are applied directly, and the
        // widget model's icon and text colour are left as they were.
        if (LogicUtilKt.checkIsExistOfflineDevice(devices)) {
            widgetTypeImageView.setBackgroundResource(type.getOfflineResourceId());
            getModel().getWidget().get().setBackgroundResource(ContextCompat.getDrawable(context, R.drawable.widget_background_default));
            widgetView.setBackground(getModel().getWidget().get().getBackgroundResource());
            widgetValueTextView.setTextColor(offlineTextColor);
            widgetValueTextView.setText(R.string.common_offline_value);
            widgetNameTextView.setTextColor(getResources().getColor(R.color.gray_text));
        } else {
            WidgetValueData data = type.getBooleanWidgetValueData(devices);
            if (data != null) {
                // When there is data but no parameter value, the model's styling is not changed,
                // and the previous background, icon and colour are applied again below.
                if (data.getParameterValue() != null) {
                    Drawable widgetBackgroundResource = type.getBackgroundResourceForWidget(data.getParameterValue(), devices, context);
                    Drawable iconDrawable = type.getIconDrawable(context, devices, data.getParameterValue());
                    int widgetTextColor = type.getTextColorResourceId(data.getParameterValue());

                    getModel().getWidget().get().setBackgroundResource(widgetBackgroundResource);
                    getModel().getWidget().get().setIconResource(iconDrawable);
                    getModel().getWidget().get().setTextColorResource(widgetTextColor);
                    widgetNameTextView.setTextColor(getResources().getColor(R.color.text));
                }
            } else {
                getModel().getWidget().get().setBackgroundResource(ContextCompat.getDrawable(context, R.drawable.widget_background_default));
                getModel().getWidget().get().setIconResource(ContextCompat.getDrawable(requireContext(), type.getOfflineResourceId()));
                getModel().getWidget().get().setTextColorResource(R.color.gray_text);
                widgetNameTextView.setTextColor(getResources().getColor(R.color.gray_text));
            }

            // All non-offline branches end here, so the views always follow whatever styling the
            // widget model now holds.
            widgetView.setBackground(getModel().getWidget().get().getBackgroundResource());
            widgetTypeImageView.setBackground(getModel().getWidget().get().getIconResource());
            widgetValueTextView.setTextColor(context.getResources().getColor(getModel().getWidget().get().getTextColorResource()));
        }
    }

    /**
     * Replaces only the value text; colours and icon keep their current styling until
     * setWidgetValues runs again.
     */
    public void changeWidgetValue(String value) {
        widgetValueTextView.setText(value);
    }

    private boolean isBrightnessValid(int brightnessLevel) {
        return brightnessLevel >= 0 && brightnessLevel <= BRIGHTNESS_MAX_VALUE;
    }
}
