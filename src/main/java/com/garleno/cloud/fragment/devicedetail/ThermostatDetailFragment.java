/*
 * Shows one thermostat's state and sends the user's changes to the cloud. Each refresh reads the
 * cached device's parameters into the temperature status, system and fan mode rows, heat and cool
 * seekbars, history row and schedule switch. A mode pick or setpoint drag goes through
 * changeThermostatState. That call sets startEditing, which stops device updates from redrawing
 * the form, and arms sendRequestTimer, which later sends the command through the tasks manager.
 * Command subscribers report back: a successful setpoint command moves the stored Celsius
 * baseline, and a failure redraws the form and disables the views for a cooldown. The schedule
 * switch skips the timer and sends its request at once.
 */
package com.garleno.cloud.fragment.devicedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.schedule.ScheduleActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.async.ThermostatCommandSubscriber;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil.ThermostatUpdateType;
import com.garleno.cloud.util.dialog.DialogUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.SilentSwitchCompat;

import io.reactivex.Completable;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/*
* Fragment of thermostat detail screen
* */
public class ThermostatDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    protected static final String TAG = "ThermostatDetailFragment";
    /**
     * Field type ids passed to the single choice dialog and returned in handleSingleChoiceDialog,
     * so the handler knows whether the chosen index belongs to systemModes or fanModes.
     */
    private static final int SYSTEM_MODE_FIELD_TYPE = 1;
    private static final int FAN_MODE_FIELD_TYPE = 2;
    /**
     * Debounce delay before a setpoint change is sent. A new change within this window replaces
     * the pending one.
     */
    private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2000;
    /**
     * How long the whole view stays disabled after onSuccessResult, before enableViewsByTimeout
     * turns it back on.
     */
    private static final int COOLDOWN_IN_MILLISECONDS = 5000;
    @BindView(R.id.device_status_section_layout)
    protected View temperatureStatusSection;
    @BindView(R.id.device_status_section_textview)
    protected TextView temperatureStatusTextView;
    @BindView(R.id.device_history_section)
    protected View historySection;
    @BindView(R.id.device_system_mode_section)
    protected View systemModeSection;
    @BindView(R.id.device_fan_mode_section)
    protected View fanModeSection;
    @BindView(R.id.device_heat_setpoint_section)
    protected View heatSetpointSection;
    @BindView(R.id.device_cool_setpoint_section)
    protected View coolSetpointSection;
    @BindView(R.id.schedule_section)
    View scheduleSection;
    @BindView(R.id.device_icon)
    protected ImageView deviceIcon;
    @BindView(R.id.device_name)
    protected TextView deviceName;
    @BindView(R.id.device_battery_status_icon)
    protected ImageView batteryStatusImage;
    @BindView(R.id.device_on_line_image)
    protected ImageView onlineDeviceImage;
    /**
     * Used only by updateScheduleState, to save the new schedule flag after the request returns.
     */
    private final UserDatabase db = UserDatabase.Companion.getInstance();
    /**
     * Measured room temperature. initCurrentTemperature replaces it only with a known value that
     * differs, so an unknown reading keeps the last known one.
     */
    private Temperature temperatureCurrent;
    /**
     * Heat setpoint, either read from the device or set from the seekbar when a drag ends.
     * changeHeatOrCoolTemp sends this object's Celsius value.
     */
    private Temperature heatTemperatureCurrent;
    private SeekBar heatSetpointSeekBar;
    private TextView heatSetpointValue;
    private Temperature coolTemperatureCurrent;
    private SeekBar coolSetpointSeekBar;
    private TextView coolSetpointValue;
    /**
     * Read once in initTemperatureValues, before initViews uses it for the seekbar maxima. A unit
     * change made while the fragment is shown is not picked up.
     */
    private TemperatureUnit tempUnit;
    private DeviceAndParameterAndLocation device;
    private ThermostatSystemMode systemMode;
    private ThermostatFanMode fanMode;
    /**
     * Rebuilt on every refreshFormData. It controls which setpoint sections are shown and maps the
     * system mode dialog's indices back to modes.
     */
    private List<ThermostatSystemMode> systemModes;
    /**
     * Rebuilt each time the fan dialog opens. handleSingleChoiceDialog indexes into it with the
     * chosen position.
     */
    private List<ThermostatFanMode> fanModes;
    private TextView historyLastValue;
    private TextView systemModeLastValue;
    private TextView fanModeLastValue;
    /**
     * Holds at most one pending command. changeThermostatState cancels the previous timer before
     * scheduling a new one.
     */
    private Timer sendRequestTimer;
    /**
     * True from a user change until its timer fires. While it is set, setData skips
     * refreshFormData, so device updates arriving in that window do not overwrite the picked mode
     * or dragged setpoint.
     */
    private AtomicBoolean startEditing = new AtomicBoolean(false);
    /**
     * Created in onAttach and cancelled in onDetach. A cancelled java.util.Timer cannot schedule
     * new tasks, so every attach needs a fresh one.
     */
    private Timer enableViewsTimer;
    /**
     * Celsius value of the cool setpoint last taken from the device or confirmed by a successful command.
     * Drags are compared against it.
     */
    private float coolTemperatureInCelsiusOld;
    /**
     * Heat counterpart of coolTemperatureInCelsiusOld. changeHeatSetpointLevel compares drags
     * against it, and setHeatSetPointTemperature or a successful heat command moves it.
     */
    private float heatTemperatureInCelsiusOld;
    private SilentSwitchCompat scheduleSwitch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableViewsTimer = new Timer();

    }

    @Override
    public void onDetach() {
        // Cancels the cooldown timer and any pending command, then clears startEditing, so a
        // change still waiting in its debounce window is dropped when the fragment leaves its
        // activity.
        enableViewsTimer.cancel();
        cancelUpdateThermostatStateTimer();
        startEditing.set(false);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and fills the bound views. initViews needs them, and
        // initTemperatureValues must run first because the seekbar maxima depend on tempUnit.
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        initTemperatureValues();
        initViews();
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached before setData. The setProgress calls in the first refresh then
        // go through onProgressChanged and fill the setpoint labels.
        setListeners();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_thermostat_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        initSystemModeViews(systemModeSection);
        initFanModeViews(fanModeSection);
        initHeatSetpointViews(heatSetpointSection);
        initCoolSetpointViews(coolSetpointSection);
        initScheduleViews(scheduleSection);
    }

    private void initTemperatureValues() {
        temperatureCurrent = new Temperature(getResources());
        coolTemperatureCurrent = new Temperature(getResources());
        heatTemperatureCurrent = new Temperature(getResources());
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation deviceAndParameterAndLocation) {
        // The argument is not used. setData reads the device again through getDevice.
        setData();
    }

    private void setData() {
        device = getDevice();
        // A pending edit blocks the redraw. The device field is still updated, so the command that
        // fires later uses the newest device id.
        if (!startEditing.get()) {
            refreshFormData();
        }
    }

    @OnClick(R.id.device_history_section)
    protected void onHistorySectionClickListener(View view) {
        if (device == null) {
            return;
        }
        HistoryActivity.start(getActivity(), device.getId());
    }

    @OnClick(R.id.device_system_mode_section)
    protected void onSystemModeSectionClickListener(View view) {
        showPickSystemModeDialog();
    }

    @OnClick(R.id.device_fan_mode_section)
    protected void onFanModeSectionClickListener(View view) {
        showPickFanModeDialog();
    }

    @OnClick(R.id.schedule_section)
    protected void onScheduleClick() {
        ScheduleActivity.start(getActivity(), device);
    }

    private void setListeners() {
        heatSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for drags and for programmatic setProgress calls, so the label tracks the
                // bar. Nothing is sent from here.
                heatSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the final bar position into a temperature in the user's unit.
                // changeHeatSetpointLevel then sends it only if its Celsius value differs from the
                // stored baseline.
                double tempInSeekBarFormat = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.HEAT, tempUnit);
                heatTemperatureCurrent = new Temperature(getResources(), tempInSeekBarFormat, tempUnit);
                changeHeatSetpointLevel();
            }
        });
        coolSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                coolSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.COOL, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same flow as the heat bar, using the COOL scale for the progress-to-temperature
                // conversion.
                double tempInSeekBarFormat = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.COOL, tempUnit);
                coolTemperatureCurrent = new Temperature(getResources(), tempInSeekBarFormat, tempUnit);
                changeCoolSetpointLevel();
            }
        });
        // Schedule changes skip the debounce timer and startEditing. Each toggle starts its own
        // request at once.
        scheduleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> updateScheduleState(device.getId(), isChecked));
    }

    private void refreshFormData() {
        if (device == null) {
            return;
        }
        // Computed before setTemperatureStatus, because setParametersVisibility reads it to decide
        // which setpoint sections to show.
        systemModes = ThermostatUtil.getAvailableSystemModesBySequence(device);
        deviceName.setText(device.getName());
        setTemperatureStatus();
        setSystemMode();
        setFanMode();
        initHistory();
        setSetPointTemperatures();
        setScheduleSwitchValue();
    }

    private void setTemperatureStatus() {
        initCurrentTemperature();
        // When no temperature has been read, every control section is hidden, and the status row
        // and icon use their neutral look.
        setParametersVisibility(temperatureCurrent.isTempKnown());
        if (!temperatureCurrent.isTempKnown()) {
            initTemperatureStatus(false);
            initDeviceIcon(null);
            return;
        }
        // An out-of-comfort-range reading switches the status row, name, battery and online icons
        // to the alert colors and the white icon variants.
        boolean outsideOfTemperatureBoundaries = WidgetType.Companion.isTemperatureOutsideComfortRange(temperatureCurrent.getValue());
        initTemperatureStatus(outsideOfTemperatureBoundaries);
        initDeviceIcon(outsideOfTemperatureBoundaries);
    }

    private void setParametersVisibility(boolean isVisible) {
        systemModeSection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The fan row also needs the device's fan sequence to be enabled. Each setpoint row needs
        // its mode among the available system modes.
        fanModeSection.setVisibility(isVisible && ThermostatUtil.isFanSequenceModeEnable(device) ? View.VISIBLE : View.GONE);
        heatSetpointSection.setVisibility(isVisible && systemModes.contains(ThermostatSystemMode.HEAT) ? View.VISIBLE : View.GONE);
        coolSetpointSection.setVisibility(isVisible && systemModes.contains(ThermostatSystemMode.COOL) ? View.VISIBLE : View.GONE);
    }

    /**
     * Three states: null means the temperature is unknown (gray icon), true means out of range
     * (white icon on the alert background), false means normal.
     */
    private void initDeviceIcon(Boolean outOfRange) {
        if (outOfRange == null) {
            deviceIcon.setImageResource(R.drawable.thermostat_device_icon_gray);
        } else if (outOfRange) {
            deviceIcon.setImageResource(R.drawable.thermostat_device_icon_white);
        } else {
            deviceIcon.setImageResource(R.drawable.thermostat);
        }
    }

    private void initTemperatureStatus(boolean outOfRange) {
        deviceName.setTextColor(outOfRange ? getResources().getColor(R.color.device_status_section_alert_text_color) : getResources().getColor(R.color.black));
        IParameterValue batteryLevel = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");
        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevel, outOfRange));
        // The online and offline icons each have a white variant, used on the alert background.
        onlineDeviceImage.setImageResource(outOfRange ?
                (device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white) :
                (device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline));
        temperatureStatusTextView.setText(temperatureCurrent.getHumanReadableTempValue());
        temperatureStatusSection.setBackgroundColor(outOfRange ? getResources().getColor(R.color.device_status_section_alert_color) : getResources().getColor(R.color.device_status_section_off_color));
        temperatureStatusTextView.setTextColor(outOfRange ? getResources().getColor(R.color.device_status_section_alert_text_color) : getResources().getColor(R.color.device_status_section_off_text_color));
    }

    private void setSystemMode() {
        IParameterValue parameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");
        if (parameterValue != null) {
            String lastValue = parameterValue.getLastValue();
            // systemMode changes only for a non-empty integer string. Otherwise the previous
            // value, possibly null, stays and the dialog shows no selection for it.
            if (!TextUtils.isEmpty(lastValue) && ConvertUtil.isInteger(lastValue)) {
                systemMode = ThermostatSystemMode.Companion.getByCode(Integer.parseInt(lastValue));
            }
        }
        // The label comes from the parameter itself, even when the parameter is missing or its
        // value could not be parsed into a mode.
        String modeStr = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameterValue);
        systemModeLastValue.setText(modeStr);
    }

    private void setFanMode() {
        IParameterValue parameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "fanMode");
        if (parameterValue != null) {
            String lastValue = parameterValue.getLastValue();
            // Same rule as the system mode: only an integer string replaces fanMode.
            if (!TextUtils.isEmpty(lastValue) && ConvertUtil.isInteger(lastValue)) {
                fanMode = ThermostatFanMode.Companion.getByCode(Integer.parseInt(lastValue));
            }
        }
        String modeStr = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameterValue);
        fanModeLastValue.setText(modeStr);
    }

    private void initCurrentTemperature() {
        IParameterValue temperatureParam = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.TEMPERATURE);
        if (temperatureParam != null) {
            Temperature tempCurrent = new Temperature(getResources(), temperatureParam, tempUnit);
            // The object is replaced only when the new reading is known and not equal to the
            // current one. That keeps the last good value through unknown readings.
            if (tempCurrent.isTempKnown() && !temperatureCurrent.equals(tempCurrent)) {
                temperatureCurrent = tempCurrent;
            }
        } else {
            SLog.e(TAG, "param null");
        }
    }

    private void setSetPointTemperatures() {
        setCoolSetPointTemperature();
        setHeatSetPointTemperature();
    }

    private void setCoolSetPointTemperature() {
        IParameterValue coolTempParam = ParametersUtilKt.findParameterByName(device.getParameters(), "occupiedCoolingSetpoint");
        if (coolTempParam != null) {
            Temperature tempCurrent = new Temperature(getResources(), coolTempParam, tempUnit);
            // Nothing is redrawn when the device value equals coolTemperatureCurrent. Otherwise
            // the device value wins over any dragged value, and the baseline, label and bar
            // position are reset together.
            if (tempCurrent.isTempKnown() && !coolTemperatureCurrent.equals(tempCurrent)) {
                coolTemperatureCurrent = tempCurrent;
                coolTemperatureInCelsiusOld = tempCurrent.getTempValueInCelsiusForControl();
                coolSetpointValue.setText(coolTemperatureCurrent.getHumanReadableTempValue());
                // The bar position is built from the integer control value. For example, a
                // setpoint whose control value is 21 maps to the progress that
                // getProgressForSeekBar gives for 21 on the COOL scale in the current unit.
                coolSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.COOL,
                        coolTemperatureCurrent.getIntTempValueForControl(), tempUnit));
            }
        }
    }

    private void setHeatSetPointTemperature() {
        IParameterValue heatTempParam = ParametersUtilKt.findParameterByName(device.getParameters(), "occupiedHeatingSetpoint");
        if (heatTempParam != null) {
            Temperature tempCurrent = new Temperature(getResources(), heatTempParam, tempUnit);
            // Same rules as the cool setpoint. After a failed command, this is what rolls a
            // dragged heat value back to the device's value.
            if (tempCurrent.isTempKnown() && !heatTemperatureCurrent.equals(tempCurrent)) {
                heatTemperatureCurrent = tempCurrent;
                heatTemperatureInCelsiusOld = tempCurrent.getTempValueInCelsiusForControl();
                heatSetpointValue.setText(heatTemperatureCurrent.getHumanReadableTempValue());
                heatSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.HEAT,
                        heatTemperatureCurrent.getIntTempValueForControl(), tempUnit));
            }
        }
    }

    private void setScheduleSwitchValue() {
        IParameterValue scheduleModeOnParam = ParametersUtilKt.findParameterByName(device.getParameters(), "scheduleModeOn");
        IParameterValue transitionsCountParam = ParametersUtilKt.findParameterByName(device.getParameters(), "numberOfDailyTransitions");
        // convertToBoolean may return null, for example when the parameter is missing. The section
        // is then hidden.
        Boolean isShduleOn = ConvertUtil.convertToBoolean(scheduleModeOnParam);
        // The schedule row is shown only when the flag reads as a boolean and the device reports a
        // value for numberOfDailyTransitions.
        boolean hasTransitions = transitionsCountParam != null && transitionsCountParam.getLastValue() != null;
        if (isShduleOn == null || !hasTransitions) {
            scheduleSection.setVisibility(View.GONE);
        } else {
            scheduleSection.setVisibility(View.VISIBLE);
            // The switch is set through setCheckedSilently, not setChecked.
            scheduleSwitch.setCheckedSilently(isShduleOn);
        }
    }

    private void showPickSystemModeDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        String[] baseOptions = new String[systemModes.size()];
        // Stays -1 when no mode is known or the current mode is not in the list. The dialog then
        // opens without a preselected item.
        Integer selected = -1;
        for (int i = 0; i < systemModes.size(); i++) {
            baseOptions[i] = getActivity().getString(systemModes.get(i).getResourceId());
            if (systemMode != null && systemMode.equals(systemModes.get(i))) {
                selected = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(getContext(),
                this,
                SYSTEM_MODE_FIELD_TYPE,
                baseOptions,
                selected,
                null);
    }

    private void showPickFanModeDialog() {
        if (!isAdded()) {
            return;
        }
        // The fan choices are rebuilt each time from the device's fan sequence, and the chosen
        // index is later looked up in this same list.
        fanModes = Arrays.asList(ThermostatFanMode.Companion.getAvailableModesBySequence(ThermostatUtil.getFanSequenceMode(device)));
        String[] baseOptions = new String[fanModes.size()];
        Integer selected = -1;
        for (int i = 0; i < fanModes.size(); i++) {
            baseOptions[i] = getActivity().getString(fanModes.get(i).getResourceId());
            if (fanMode != null && fanMode.equals(fanModes.get(i))) {
                selected = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(getContext(),
                this,
                FAN_MODE_FIELD_TYPE,
                baseOptions,
                selected,
                null);
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int dialogChosenItem) {
        if (!isAdded()) {
            return;
        }
        switch (fieldType) {
            case SYSTEM_MODE_FIELD_TYPE:
                // dialogChosenItem is a position in the list the dialog was built from, so it
                // indexes systemModes or fanModes directly.
                ThermostatSystemMode selectedSystemMode = systemModes.get(dialogChosenItem);
                // Picking the mode already shown does nothing. A different pick updates the label
                // right away, before any command is sent.
                if (systemMode != selectedSystemMode) {
                    systemMode = selectedSystemMode;
                    systemModeLastValue.setText(getString(selectedSystemMode.getResourceId()));
                    changeThermostatState(ThermostatUpdateType.SYSTEM_MODE);
                }
                break;
            case FAN_MODE_FIELD_TYPE:
                ThermostatFanMode selectedFanMode = fanModes.get(dialogChosenItem);
                if (fanMode != selectedFanMode) {
                    fanMode = selectedFanMode;
                    fanModeLastValue.setText(getString(selectedFanMode.getResourceId()));
                    changeThermostatState(ThermostatUpdateType.FAN_MODE);
                }
                break;
        }
    }

    private void updateScheduleState(String deviceId, boolean isChecked) {
        // The request runs first. The cached scheduleModeOn parameter is set to "1" or "0" and
        // saved only if sendSetThermostatScheduleOnOffRequest returns without throwing.
        Completable updateScheduleState = Completable.fromAction(() -> {
            CloudRestClient cloudRestClient = new CloudRestClient(getContext());
            cloudRestClient.sendSetThermostatScheduleOnOffRequest(deviceId, isChecked);
            ParameterValue scheduleStateParam = ParametersUtilKt.findParameterByName(device.getParameters(), "scheduleModeOn");
            scheduleStateParam.setLastValue(isChecked ? "1" : "0");
            db.parameterValueDao().insertOrUpdate(scheduleStateParam);
        });

        // The subscriber gets the requested state. onComplete applies it to the switch, and an
        // expected error applies its opposite.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(updateScheduleState),
                new UpdateScheduleStateSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true, isChecked)
        );
    }

    private void changeHeatSetpointLevel() {
        // Example: with a baseline of 21.0 °C, a drag ending at 21.5 °C starts a debounced
        // command. A drag that ends back at 21.0 °C is only logged, and no new timer is set.
        if (heatTemperatureCurrent.getTempValueInCelsiusForControl() != heatTemperatureInCelsiusOld) {
            changeThermostatState(ThermostatUpdateType.HEAT_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    private void changeCoolSetpointLevel() {
        if (coolTemperatureCurrent.getTempValueInCelsiusForControl() != coolTemperatureInCelsiusOld) {
            changeThermostatState(ThermostatUpdateType.COOL_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    /**
     * A null type is ignored. Otherwise any pending command is cancelled, so only the latest
     * change inside the debounce window is sent.
     */
    private void changeThermostatState(ThermostatUpdateType type) {
        if (type == null) {
            return;
        }
        cancelUpdateThermostatStateTimer();
        startEditing.set(true);
        scheduleUpdateTimerForRequest(type);
    }

    private void cancelUpdateThermostatStateTimer() {
        if (sendRequestTimer != null) {
            sendRequestTimer.cancel();
            sendRequestTimer = null;
        }
    }

    private void scheduleUpdateTimerForRequest(ThermostatUpdateType type) {
        int timeout = getUserInteractionTimeoutInMilliseconds(type);
        // The task holds its own timer, so it can end that timer's thread after one run. The
        // callback runs on a background timer thread, so the work is posted to the UI thread. If
        // the fragment has lost its activity, the request is skipped.
        final Timer timer = new Timer();
        this.sendRequestTimer = timer;
        sendRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() ->
                            onSendUpdateThermostatStateRequest(type));
                }
            }
        }, timeout);
    }

    private void onSendUpdateThermostatStateRequest(ThermostatUpdateType type) {
        boolean hasDeviceId = device != null && !StringUtilCoreKt.isBlank(device.getId());
        if (type == null || !hasDeviceId) {
            SLog.e(TAG, "type of update is null! So doesnt request a updated state ...");
            return;
        }
        // startEditing is cleared before the command starts, so device updates redraw the form
        // again from here on. When the early return above is taken, the flag stays set.
        startEditing.set(false);
        switch (type) {
            case FAN_MODE:
                changeFanMode(fanMode);
                break;
            case HEAT_TEMPERATURE:
                changeHeatTemperature();
                break;
            case COOL_TEMPERATURE:
                changeCoolTemperature();
                break;
            case SYSTEM_MODE:
                changeSystemMode(systemMode);
                break;
        }
    }

    private void changeSystemMode(final ThermostatSystemMode newSystemMode) {
        // The subscriber gets the new mode and needToUpdateSetpoints set to true. If the command
        // succeeds, updateSetpoints maps the mode to a temperature mode and, for heat or cool,
        // moves that setpoint's baseline to its current value.
        if (isValidConditionsForUpdatingSystemMode(newSystemMode.getCode())) {
            getTasksManager().subscribeDetached(
                    RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.changeSystemMode(device.getId(), newSystemMode.getCode()))),
                    new ChangeThermostatParameterCommandSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_mode_command_name),
                                    (newSystemMode == null ? "" : getString(newSystemMode.getResourceId()).toLowerCase())),
                            newSystemMode,
                            true)
            );
        }
    }

    private void changeFanMode(final ThermostatFanMode newFanMode) {
        // Uses the short subscriber constructor, so needToUpdateSetpoints stays false and a
        // successful fan change leaves the setpoint baselines alone.
        if (isValidConditionsForUpdatingFan(newFanMode.getCode())) {
            getTasksManager().subscribeDetached(
                    RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.changeFanMode(device.getId(), newFanMode.getCode()))),
                    new ChangeThermostatParameterCommandSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_fan_command_name),
                                    (getString(newFanMode.getResourceId()).toLowerCase())))
            );
        }
    }

    private void changeHeatTemperature() {
        // Sends only a known temperature that has a Celsius control value. Otherwise the debounced
        // change is silently dropped.
        if (heatTemperatureCurrent != null && heatTemperatureCurrent.isTempKnown() && heatTemperatureCurrent.getTempValueInCelsiusForControl() != null) {
            changeHeatOrCoolTemp(heatTemperatureCurrent, ThermostatTemperatureMode.HEAT.getCode());
        }
    }

    private void changeCoolTemperature() {
        if (coolTemperatureCurrent != null && coolTemperatureCurrent.isTempKnown() && coolTemperatureCurrent.getTempValueInCelsiusForControl() != null) {
            changeHeatOrCoolTemp(coolTemperatureCurrent, ThermostatTemperatureMode.COOL.getCode());
        }
    }

    /**
     * The command always carries the setpoint in Celsius, whatever unit the user sees. The command
     * name shown to the user uses the readable value in their unit.
     */
    private void changeHeatOrCoolTemp(final Temperature temperature, final int temperatureMode) {
        if (isValidConditionsForUpdatingTemperature(temperatureMode)) {
            getTasksManager().subscribeDetached(
                    RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), client -> client.changeTemperature(device.getId(),
                                    temperatureMode,
                                    temperature.getTempValueInCelsiusForControl().floatValue())
                    )),
                    new ChangeThermostatParameterCommandSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_heat_cool_temperature_command_name),
                                    getString(temperatureMode == ThermostatTemperatureMode.HEAT.getCode() ? R.string.device_detail_param_val_heat : R.string.device_detail_param_val_cool).toLowerCase(),
                                    temperature.getHumanReadableTempValue()),
                            temperatureMode == ThermostatTemperatureMode.HEAT.getCode() ? ThermostatSystemMode.HEAT : ThermostatSystemMode.COOL,
                            true)
            );
        }
    }

    /**
     * The check only confirms that the code belongs to the mode enum. These three checks do not
     * look at device capabilities.
     */
    private boolean isValidConditionsForUpdatingTemperature(final int newTemperatureModeCode) {
        return ThermostatTemperatureMode.isContainCode(newTemperatureModeCode);
    }

    private boolean isValidConditionsForUpdatingSystemMode(final int newSystemModeCode) {
        return ThermostatSystemMode.Companion.isContainCode(newSystemModeCode);
    }

    private boolean isValidConditionsForUpdatingFan(final int newFanModeCode) {
        return ThermostatFanMode.Companion.isContainCode(newFanModeCode);
    }

    /**
     * Returns 2000 for heat or cool setpoints and 0 for mode changes.
     * Setpoint drags are debounced, while mode picks still go through the timer and are sent at
     * once.
     */
    private int getUserInteractionTimeoutInMilliseconds(ThermostatUpdateType type) {
        int timeout = 0;
        switch (type) {
            case HEAT_TEMPERATURE:
            case COOL_TEMPERATURE:
                timeout = USER_INTERACTION_TIMEOUT_IN_MILLISECONDS;
                break;
        }
        return timeout;
    }

    private void initHistory() {
        // The history row shows the system mode parameter's value together with its last update
        // time.
        IParameterValue lastParameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");
        if (lastParameterValue == null) {
            return;
        }
        Date lastUpdateTime = null;
        // An empty or unparsable update time leaves lastUpdateTime null, and the row shows the
        // fallback text from UiUtil instead of a formatted entry.
        if (!TextUtils.isEmpty(lastParameterValue.getLastTimeParametersUpdated())) {
            lastUpdateTime = DateFormatUtil.parseCloudDate(lastParameterValue.getLastTimeParametersUpdated());
        }
        if (lastUpdateTime != null) {
            String historyLabel = String.format(getResources().getString(R.string.device_detail_thermostat_history_value), ConvertUtil.getHumanReadableParameterValue(getActivity(), device, lastParameterValue),
                    DateFormatUtil.formatDateAndTime(getActivity(), lastUpdateTime));
            historyLastValue.setText(historyLabel);
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void initHistoryViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.history_device_details_item_title);
        historyLastValue = view.findViewById(R.id.device_param_value);
    }

    private void initSystemModeViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_mode_title);
        systemModeLastValue = view.findViewById(R.id.device_param_value);
    }

    private void initFanModeViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_fan_title);
        fanModeLastValue = view.findViewById(R.id.device_param_value);
    }

    private void initHeatSetpointViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_heat_title);
        heatSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        // The bar's range depends on both the mode and the unit, which is why tempUnit must
        // already be read when initViews runs.
        heatSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.HEAT, tempUnit));
        int seekBarColor = getResources().getColor(R.color.temp_heat);
        UiUtil.setSeekBarColor(getContext(), heatSetpointSeekBar, seekBarColor);
        heatSetpointValue = view.findViewById(R.id.device_param_value);
        heatSetpointValue.setVisibility(View.VISIBLE);
    }

    private void initCoolSetpointViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_cool_title);
        coolSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        coolSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.COOL, tempUnit));
        int seekBarColor = getResources().getColor(R.color.temp_cool);
        // The cool bar is colored with the reverted variant of the seekbar coloring, unlike the
        // heat bar.
        UiUtil.setSeekBarColorRevert(getContext(), coolSetpointSeekBar, seekBarColor);
        coolSetpointValue = view.findViewById(R.id.device_param_value);
        coolSetpointValue.setVisibility(View.VISIBLE);
    }

    private void initScheduleViews(View view) {
        ((TextView) view.findViewById(R.id.device_param_name)).setText(R.string.device_detail_smart_plug_schedule_title);
        scheduleSwitch = view.findViewById(R.id.device_param_switch);
    }

    /**
     * Runs only after the cooldown ends. Each seekbar is re-enabled only if its value is known and
     * its mode is among the device's available system modes.
     */
    private void setControlsEnableState() {
        blockSetPointsControls();
    }

    private void blockSetPointsControls() {
        setEnabledHeatSetPoint(isEnableHeatSetpoint());
        setEnabledCoolSetPoint(isEnableCoolSetpoint());
    }

    private void setEnabledHeatSetPoint(boolean isEnabled) {
        heatSetpointSeekBar.setEnabled(isEnabled);
    }

    private void setEnabledCoolSetPoint(boolean isEnabled) {
        coolSetpointSeekBar.setEnabled(isEnabled);
    }

    private boolean isEnableHeatSetpoint() {
        return isEnableHeatByValue() && isEnableHeatByModesOfOperations();
    }

    private boolean isEnableCoolSetpoint() {
        return isEnableCoolByValue() && isEnableCoolByModesOfOperations();
    }

    private boolean isEnableCoolByValue() {
        return coolTemperatureCurrent != null && coolTemperatureCurrent.isTempKnown();
    }

    private boolean isEnableCoolByModesOfOperations() {
        // Asks ThermostatUtil again instead of reading the cached systemModes list, so the check
        // uses the current device.
        return getAvailableSystemModesBySequence().contains(ThermostatSystemMode.COOL);
    }

    private boolean isEnableHeatByValue() {
        return heatTemperatureCurrent != null && heatTemperatureCurrent.isTempKnown();
    }

    private boolean isEnableHeatByModesOfOperations() {
        return getAvailableSystemModesBySequence().contains(ThermostatSystemMode.HEAT);
    }

    private List<ThermostatSystemMode> getAvailableSystemModesBySequence() {
        return ThermostatUtil.getAvailableSystemModesBySequence(device);
    }

    /**
     * Called from onFailCommand. It disables every view in the fragment and schedules their
     * re-enabling after COOLDOWN_IN_MILLISECONDS.
     */
    private void onSuccessResult() {
        if (!isAdded()) {
            return;
        }
        disableViews();
        enableViewsByTimeout();
    }

    private void disableViews() {
        UiUtil.toggleViewEnableState(getView(), false);
    }

    private void enableViewsByTimeout() {
        // Scheduled on the shared enableViewsTimer, whose thread lives until onDetach. The UI work
        // is posted to the main thread and skipped once the activity is gone.
        enableViewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        UiUtil.toggleViewEnableState(getView(), true);
                        // The blanket enable above turns on every view, so the setpoint rules are
                        // applied again afterwards to switch unusable seekbars back off.
                        setControlsEnableState();
                    });
                }

            }
        }, COOLDOWN_IN_MILLISECONDS);
    }

    private void onFailCommand(String commandName, boolean isFailByException) {
        if (!isAdded()) {
            return;
        }
        // A description of the failed command is shown only when the failure did not come from an
        // exception.
        if (!isFailByException) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
        }
        // Redraws the form from the cached device. A dragged setpoint that differs from the
        // device's value is put back, and the mode rows show the device's modes again.
        refreshFormData();
        onSuccessResult();
    }

    private class ChangeThermostatParameterCommandSubscriber extends ThermostatCommandSubscriber {
        /**
         * Set only by the six-argument constructor. When true, a successful command moves the
         * Celsius baseline of the setpoint that matches mode.
         */
        private boolean needToUpdateSetpoints;
        private ThermostatSystemMode mode;


        public ChangeThermostatParameterCommandSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgress, String commandName) {
            super(context, progressBarOwner, showProgress, commandName);
        }

        public ChangeThermostatParameterCommandSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgress, String commandName, ThermostatSystemMode mode, boolean needToUpdateSetpoints) {
            super(context, progressBarOwner, showProgress, commandName);
            this.mode = mode;
            this.needToUpdateSetpoints = needToUpdateSetpoints;
        }

        @Override
        public boolean isUiValid() {
            // The base subscriber is told the UI is valid only while the fragment is added.
            return isAdded();
        }

        @Override
        public void onFail(final String commandName, boolean isFailByException) {
            // The base class's failure handling runs before the fragment rolls back its form and
            // starts the cooldown.
            super.onFail(commandName, isFailByException);
            onFailCommand(commandName, isFailByException);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (needToUpdateSetpoints) {
                updateSetpoints(mode);
            }
        }

        private void updateSetpoints(ThermostatSystemMode mode) {
            ThermostatTemperatureMode temperatureMode = ThermostatTemperatureMode.getByThermostatSystemMode(mode);
            // System modes with no matching temperature mode leave both baselines unchanged.
            if (temperatureMode == null) {
                return;
            }
            switch (temperatureMode) {
                case HEAT:
                    heatTemperatureInCelsiusOld = updateSetpointTemperature(heatTemperatureCurrent, heatTemperatureInCelsiusOld);
                    break;
                case COOL:
                    coolTemperatureInCelsiusOld = updateSetpointTemperature(coolTemperatureCurrent, coolTemperatureInCelsiusOld);
                    break;
            }
        }

        /**
         * Returns the current Celsius value when there is one, and otherwise the previous
         * baseline. Example: a current 22.5 with an old baseline of 21.0 returns 22.5, and a null
         * value returns 21.0.
         */
        private float updateSetpointTemperature(Temperature setPointCurrent, float oldTemperatureInCelsius) {
            if (setPointCurrent != null) {
                Float value = setPointCurrent.getTempValueInCelsiusForControl();
                if (value != null) {
                    oldTemperatureInCelsius = value;
                }
            }
            return oldTemperatureInCelsius;
        }
    }

    private class UpdateScheduleStateSubscriber extends AppSubscriber<Void> {

        /**
         * The state the request tried to set.
         */
        private boolean enabled;

        public UpdateScheduleStateSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgress, boolean enabled) {
            super(context, progressBarOwner, showProgress);
            this.enabled = enabled;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (isAdded()) {
                // After a successful request the switch shows the requested state, but only while
                // the fragment is still added.
                scheduleSwitch.setCheckedSilently(enabled);
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable exception) {
            // On an expected error the switch goes back to the state before the toggle, and the
            // base class then decides how the error is handled.
            scheduleSwitch.setCheckedSilently(!enabled);
            return super.handleExpectedError(exception);
        }
    }
}
