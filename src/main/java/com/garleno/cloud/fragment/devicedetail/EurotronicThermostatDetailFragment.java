/*
 * Shows the detail screen of a heating-only thermostat and sends the user's changes to the cloud
 * as commands. Each device update flows through setData into refreshFormData, which reads the
 * localTemperature, systemMode, occupiedHeatingSetpoint and batteryLevel parameters and fills the
 * status, mode, heat slider and history rows; the fan and cool sections are always hidden. A mode
 * picked in the dialog or a released slider sets startEditing, which blocks form refreshes, and
 * schedules a send on sendRequestTimer, where a newer change cancels one still pending. When the
 * timer fires on the UI thread a command task runs, and its result disables the whole view for
 * COOLDOWN_IN_MILLISECONDS through enableViewsTimer. The enableViewsTimer lives from onAttach to
 * onDetach, and the send timer is cancelled in onDestroy.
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
import com.garleno.cloud.async.asynctask.command.DeviceCommandTask;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.SendCommandResponseDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.IconResourcesUtil;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as its own single-choice dialog handler, so the system-mode picker reports the chosen index
 * back through handleSingleChoiceDialog together with SYSTEM_MODE_FIELD_TYPE.
 */
public class EurotronicThermostatDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    protected static final String TAG = "ThermostatDetailFragment";

    /* views for showing view depend of type thermostat */

    private static final int SYSTEM_MODE_FIELD_TYPE = 1;

    @BindView(R.id.fan_mode_section)
    View fanModeSection;

    @BindView(R.id.cool_setpoint_section)
    View coolSetpointSection;

    @BindView(R.id.heat_setpoint_section)
    View heatSetpointSection;

    @BindView(R.id.system_mode_section)
    View systemModeSection;

    @BindView(R.id.device_icon)
    ImageView deviceIcon;

    @BindView(R.id.device_name)
    TextView deviceName;

    @BindView(R.id.temperature_status_section)
    View temperatureStatusSection;

    @BindView(R.id.temperature_status_text_view)
    TextView temperatureStatusTextView;

    @BindView(R.id.battery_status_image)
    ImageView batteryStatusImage;

    @BindView(R.id.online_device_image)
    ImageView onlineDeviceImage;

    @BindView(R.id.history_section)
    View historySection;

    /**
     * Cached from getDevice() in setData and read by the click handlers, the parameter readers,
     * command construction and failure messages; stays null until data first arrives.
     */
    private DeviceAndParameterAndLocation device;

    /* views */

    private SeekBar heatSetpointSeekBar;

    /**
     * These three views live inside included parameter rows and are looked up by the initXViews
     * methods rather than bound by annotation.
     */
    private TextView systemModeLastValue;
    private TextView heatSetpointValue;
    private TextView historyLastValue;

    /* parameters of device from server*/

    private ThermostatSystemMode systemMode;
    /**
     * Read from preferences on each onCreateView; the seek bar range, progress conversion, labels
     * and parsed temperatures all depend on it.
     */
    private TemperatureUnit tempUnit;
    /**
     * Celsius baseline the released slider value is compared against; it is set when a new
     * setpoint arrives from the cloud and after a successful HEAT system-mode command.
     */
    private float heatTemperatureInCelsiusOld;
    /**
     * Starts as a placeholder from initTemperatureValues and is replaced only by a known reading
     * that differs from it.
     */
    private Temperature temperatureCurrent;
    private Temperature heatTemperatureCurrent;

    /**
     * Snapshot of the modes shown in the last dialog; the index returned by the dialog is resolved
     * against this same list.
     */
    private List<ThermostatSystemMode> systemModes;

    /* others */

    private Timer sendRequestTimer;

    /**
     * Created in onAttach; since onDetach cancels it and a cancelled java.util.Timer cannot
     * schedule again, every schedule call sits behind an isAdded check.
     */
    private Timer enableViewsTimer;

    /**
     * True from a user change until the scheduled send runs; while set, setData skips
     * refreshFormData so incoming device data does not overwrite the slider or mode label the user
     * just chose.
     */
    private AtomicBoolean startEditing = new AtomicBoolean(false);

    /**
     * How long all views stay disabled after a command result, successful or failed.
     */
    private static final int COOLDOWN_IN_MILLISECONDS = 5000;

    /**
     * Delay before sending a setpoint change request
     */
    private static final int USER_INTERACTION_TIMEOUT_IN_MILLISECONDS = 2000;

    /**
     * A fresh Timer per attach, because the previous one was cancelled in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableViewsTimer = new Timer();
    }

    @Override
    public void onDetach() {
        enableViewsTimer.cancel();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Drops any pending delayed send so it does not fire after the fragment is destroyed.
        cancelUpdateThermostatStateTimer();
        super.onDestroy();
    }

    /**
     * initViews uses the bound section fields and tempUnit, so it must run after
     * super.onCreateView and after initTemperatureValues.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initTemperatureValues();
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached before setData, so the setProgress call in
        // setHeatSetPointTemperature also rewrites the label through onProgressChanged.
        setSetpointListener();

        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_detail_thermostat_fragment;
    }

    private void initViews() {
        // This screen supports heating only, so the fan and cool rows are always hidden.
        fanModeSection.setVisibility(View.GONE);
        coolSetpointSection.setVisibility(View.GONE);

        initHistoryViews(historySection);
        initSystemModeViews(systemModeSection);
        initHeatSetpointViews(heatSetpointSection);
    }

    /**
     * The value-less Temperature objects give the equals checks in initCurrentTemperature and
     * setHeatSetPointTemperature something to compare before any cloud data has arrived.
     */
    private void initTemperatureValues() {
        temperatureCurrent = new Temperature(getResources());
        heatTemperatureCurrent = new Temperature(getResources());
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    /**
     * The device reference is refreshed even while editing, so a delayed send still uses the
     * latest device; only the form redraw is skipped.
     */
    private void setData() {
        device = getDevice();

        if (!startEditing.get()) {
            refreshFormData();
        }
    }

    @OnClick(R.id.history_section)
    void onHistorySectionClick() {
        // Clicks can arrive before the first device data, so there is no id to open history for
        // yet.
        if (device == null) {
            return;
        }
        HistoryActivity.start(getActivity(), device.getId());
    }

    @OnClick(R.id.system_mode_section)
    void onSystemModeSectionClick() {
        showPickSystemModeDialog();
    }

    /**
     *
     * UPDATE views
     */

    private void setSetpointListener() {
        // heat listener
        heatSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress step, whether from the user or from code, and only
                // updates the label; no command is sent until the thumb is released.
                heatSetpointValue.setText(
                        ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, progress)
                );
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the final progress into a raw value in the display unit, rebuilds the
                // setpoint from it, and then lets changeHeatSetpointLevel decide whether anything
                // changed.
                double rawvalue = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.HEAT, tempUnit);
                heatTemperatureCurrent = new Temperature(getResources(), rawvalue, tempUnit);
                changeHeatSetpointLevel();
            }
        });
    }

    /**
     * Order matters: setTemperatureStatus picks the alert or normal styling before the mode,
     * history and setpoint rows are filled.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }

        deviceName.setText(device.getName());

        setTemperatureStatus();
        setSystemMode();
        initHistory();

        setHeatSetPointTemperature();
    }

    private void setTemperatureStatus() {
        initCurrentTemperature();

        // With no known reading the neutral colours and the gray icon are used, and no
        // comfort-range check is made.
        if (!temperatureCurrent.isTempKnown()) {
            initTemperatureStatus(false);
            initDeviceIcon(false);

            return;
        }

        // The comfort check is made on the displayed value, so the result comes from the current
        // reading and tempUnit.
        boolean isTemperatureOutsideComfortRange = WidgetType.Companion.isTemperatureOutsideComfortRange(temperatureCurrent.getValue());

        initTemperatureStatus(isTemperatureOutsideComfortRange);
        initDeviceIcon(isTemperatureOutsideComfortRange);
    }

    private void initTemperatureStatus(boolean isTemperatureOutsideComfortRange) {
        deviceName.setTextColor(isTemperatureOutsideComfortRange ?
                getResources().getColor(R.color.device_status_section_alert_text_color) :
                getResources().getColor(R.color.black));

        // May be null when the device reports no battery; the icon helper receives it as is.
        IParameterValue batteryLevelParameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "batteryLevel");

        batteryStatusImage.setImageResource(IconResourcesUtil.getBatteryLevelIcon(batteryLevelParameterValue, isTemperatureOutsideComfortRange));
        // Outside the comfort range the header has an alert background, so the white online or
        // offline icons are used; otherwise the normal ones, each chosen by device.isOnline().
        onlineDeviceImage.setImageResource(isTemperatureOutsideComfortRange ?
                device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white :
                        device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline);

        temperatureStatusTextView.setText(temperatureCurrent.getHumanReadableTempValue());

        temperatureStatusSection.setBackgroundColor(isTemperatureOutsideComfortRange ?
                getResources().getColor(R.color.device_status_section_alert_color) :
                getResources().getColor(R.color.device_status_section_off_color));
        temperatureStatusTextView.setTextColor(isTemperatureOutsideComfortRange ?
                getResources().getColor(R.color.device_status_section_alert_text_color) :
                getResources().getColor(R.color.device_status_section_off_text_color));
    }

    private void initDeviceIcon(boolean isTemperatureOutsideComfortRange) {
        if (temperatureCurrent.isTempKnown()) {
            deviceIcon.setImageResource(isTemperatureOutsideComfortRange ? R.drawable.thermostat_device_icon_white : R.drawable.thermostat);
        } else {
            deviceIcon.setImageResource(R.drawable.thermostat_device_icon_gray);
        }
    }

    private void setSystemMode() {
        // A missing parameter or an empty value hides the whole mode row.
        IParameterValue modeParameterValue = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");

        if (modeParameterValue != null) {
            String lastValue = modeParameterValue.getLastValue();

            if (!TextUtils.isEmpty(lastValue)) {
                // A value that is not an integer still shows its human-readable text, but
                // systemMode keeps its previous value, which is what the dialog then marks as
                // checked.
                if (ConvertUtil.isInteger(lastValue)) {
                    systemMode = ThermostatSystemMode.Companion.getByCode(Integer.parseInt(lastValue));
                }

                systemModeSection.setVisibility(View.VISIBLE);

                String humanReadableParameterValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, modeParameterValue);
                systemModeLastValue.setText(humanReadableParameterValue);
            } else {
                systemModeSection.setVisibility(View.GONE);
            }
        } else {
            systemModeSection.setVisibility(View.GONE);
        }
    }

    private void initCurrentTemperature() {
        // Only a known reading that differs from the shown one replaces it; an unknown reading
        // leaves the last known temperature on screen rather than blanking it.
        IParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "localTemperature");

        if (param != null) {
            Temperature tempFromCloud = new Temperature(getResources(), param, tempUnit);
            if (tempFromCloud.isTempKnown() && !temperatureCurrent.equals(tempFromCloud)) {
                temperatureCurrent = tempFromCloud;
            }
        } else {
            SLog.e(TAG, "param null");
        }
    }

    private void setHeatSetPointTemperature() {
        // A missing or unknown setpoint hides the slider row entirely.
        IParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "occupiedHeatingSetpoint");

        if (param != null) {
            Temperature tempFromCloud = new Temperature(getResources(), param, tempUnit);
            if (tempFromCloud.isTempKnown()) {
                heatSetpointSection.setVisibility(View.VISIBLE);
                // Label, slider and baseline are touched only when the cloud value changes, so
                // repeated updates with the same setpoint do not move the slider under the user.
                if (!heatTemperatureCurrent.equals(tempFromCloud)) {
                    heatTemperatureCurrent = tempFromCloud;
                    heatTemperatureInCelsiusOld = tempFromCloud.getTempValueInCelsiusForControl();

                    heatSetpointValue.setText(heatTemperatureCurrent.getHumanReadableTempValue());
                    // The slider works on integer control values, so progress is derived from
                    // getIntTempValueForControl for the current unit.
                    heatSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.HEAT, heatTemperatureCurrent.getIntTempValueForControl(), tempUnit));
                }
            } else {
                heatSetpointSection.setVisibility(View.GONE);
            }
        } else {
            heatSetpointSection.setVisibility(View.GONE);
        }
    }

    /**
     *
     * UPDATE params
     */

    private void showPickSystemModeDialog() {
        // The dialog needs an attached activity for its strings and context.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        systemModes = getAvailableSystemModesBySequence();

        String[] availableHumanReadableValues = new String[systemModes.size()];
        // Stays -1 when systemMode is unknown or not in the available list, so no item is
        // preselected.
        int checkedIndex = -1;
        for (int i = 0; i < systemModes.size(); i++) {
            availableHumanReadableValues[i] = getActivity().getString(systemModes.get(i).getResourceId());

            if (systemMode != null && systemMode.equals(systemModes.get(i))) {
                checkedIndex = i;
            }
        }

        DialogUtil.showSingleChoiceDialog(getContext(), this, SYSTEM_MODE_FIELD_TYPE, availableHumanReadableValues, checkedIndex, null);
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int which) {
        // The dialog may answer after the fragment was removed; nothing is sent then.
        if (!isAdded()) {
            return;
        }

        if (fieldType == SYSTEM_MODE_FIELD_TYPE) {
            ThermostatSystemMode newMode = systemModes.get(which);

            // The mode label is updated at once, before any command is sent; picking the mode
            // already selected sends nothing.
            if (systemMode != newMode) {
                systemMode = newMode;
                systemModeLastValue.setText(getString(newMode.getResourceId()));
                changeThermostatState(ThermostatUtil.ThermostatUpdateType.SYSTEM_MODE);
            }
        }
    }

    private void changeHeatSetpointLevel() {
        // For example, with a baseline of 21.0 a release at 21.0 only logs, while a release at
        // 22.5 schedules a HEAT_TEMPERATURE send.
        if (heatTemperatureCurrent.getTempValueInCelsiusForControl() != heatTemperatureInCelsiusOld) {
            changeThermostatState(ThermostatUtil.ThermostatUpdateType.HEAT_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    /**
     * Cancelling before scheduling keeps at most one pending send: two slider releases one second
     * apart give a single request two seconds after the second release.
     */
    private void changeThermostatState(ThermostatUtil.ThermostatUpdateType type) {
        if (type != null) {
            startEditing.set(true);
            cancelUpdateThermostatStateTimer();
            scheduleUpdateTimerForRequest(type);
        }
    }

    /**
     * Cancel scheduled before update method
     */
    private void cancelUpdateThermostatStateTimer() {
        if (sendRequestTimer != null) {
            sendRequestTimer.cancel();
            sendRequestTimer = null;
        }
    }

    private void scheduleUpdateTimerForRequest(final ThermostatUtil.ThermostatUpdateType type) {
        int timeoutInMilliseconds = getUserInteractionTimeoutInMilliseconds(type);

        sendRequestTimer = new Timer();
        // TimerTask runs on the timer thread, so the send is posted to the UI thread; with no
        // activity the send is dropped.
        sendRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();

                if (activity != null) {
                    activity.runOnUiThread(() -> onSendUpdateThermostatStateRequest(type));
                }
            }
        }, timeoutInMilliseconds);
    }

    private void onSendUpdateThermostatStateRequest(ThermostatUtil.ThermostatUpdateType type) {
        // The device id is needed by both commands; startEditing is cleared only when the send
        // goes ahead.
        boolean hasBasicData = device != null && !StringUtilCoreKt.isBlank(device.getId());

        if (type != null && hasBasicData) {
            startEditing.set(false);
            switch (type) {
                case HEAT_TEMPERATURE:
                    changeHeatTemperature();
                    break;
                case SYSTEM_MODE:
                    // Sends the mode stored in the field at fire time, which is the one last
                    // chosen in the dialog.
                    changeSystemMode(systemMode);
                    break;
                default:
                    break;
            }
        } else {
            SLog.e(TAG, "type of update is null! So doesnt request a updated state ...");
        }
    }

    private void changeSystemMode(final ThermostatSystemMode newSystemMode) {
        // Guards against a mode whose code is not a known ThermostatSystemMode before the command
        // is built.
        if (isValidConditionsForUpdatingSystemMode(newSystemMode.getCode())) {
            ChangeSystemModeCommand changeSystemModeCommand = new ChangeSystemModeCommand(device.getId(), newSystemMode);
            changeSystemModeCommand.execute(getActivity());
        }
    }

    private void changeHeatTemperature() {
        // The setpoint must be known and convertible to Celsius, since the command carries the
        // Celsius control value.
        if (heatTemperatureCurrent != null && heatTemperatureCurrent.isTempKnown() && heatTemperatureCurrent.getTempValueInCelsiusForControl() != null) {
            changeHeatOrCoolTemp(heatTemperatureCurrent, ThermostatTemperatureMode.HEAT.getCode());
        }
    }

    private void changeHeatOrCoolTemp(final Temperature newTemperature, final int newTemperatureMode) {
        if (isValidConditionsForUpdatingTemperature(newTemperatureMode)) {
            ChangeHeatOrCoolCommand changeHeatOrCoolCommand = new ChangeHeatOrCoolCommand(device.getId(), newTemperatureMode, newTemperature);
            changeHeatOrCoolCommand.execute(getActivity());
        }
    }

    private boolean isValidConditionsForUpdatingTemperature(final int newTemperatureMode) {
        // Only codes defined by ThermostatTemperatureMode are sent.
        return ThermostatTemperatureMode.isContainCode(newTemperatureMode);
    }

    private boolean isValidConditionsForUpdatingSystemMode(final int newSystemModeCode) {
        return ThermostatSystemMode.Companion.isContainCode(newSystemModeCode);
    }

    /**
     * System-mode changes return 0 and go out on the next timer tick, while temperature changes
     * wait 2000 ms so further slider releases can replace them.
     */
    private int getUserInteractionTimeoutInMilliseconds(final ThermostatUtil.ThermostatUpdateType type) {
        switch (type) {
            case HEAT_TEMPERATURE:
            case COOL_TEMPERATURE:
                return USER_INTERACTION_TIMEOUT_IN_MILLISECONDS;
            default:
                return 0;
        }
    }

    /**
     * History data
     */

    private void initHistory() {
        // The history row shows the systemMode parameter's value and when it was last updated;
        // with no such parameter the row keeps its earlier text.
        IParameterValue param = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");

        Date lastValueUpdateDateTime = null;

        if (param == null) {
            return;
        }

        // An empty or unparseable timestamp leaves the date null and the row falls back to
        // UiUtil's default text.
        if (!TextUtils.isEmpty(param.getLastTimeParametersUpdated())) {
            lastValueUpdateDateTime = DateFormatUtil.parseCloudDate(param.getLastTimeParametersUpdated());
        }

        if (lastValueUpdateDateTime != null) {
            String humanReadableHistoryValue = String.format(
                    getResources().getString(R.string.device_detail_thermostat_history_value),
                    ConvertUtil.getHumanReadableParameterValue(getActivity(), device, param),
                    DateFormatUtil.formatDateAndTime(getActivity(), lastValueUpdateDateTime));

            historyLastValue.setText(humanReadableHistoryValue);
        } else {
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }

    private void initHistoryViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name)).setText(R.string.history_device_details_item_title);
        // Each row layout shares the device_param_name and device_param_value ids, so lookups are
        // scoped to the given row view.
        historyLastValue = rootView.findViewById(R.id.device_param_value);
    }

    /**
     * Init thermostat views
     */

    private void initSystemModeViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_mode_title);

        systemModeLastValue = rootView.findViewById(R.id.device_param_value);
    }

    private void initHeatSetpointViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.device_param_name)).setText(R.string.device_detail_thermostat_heat_title);

        heatSetpointSeekBar = (SeekBar) rootView.findViewById(R.id.device_param_seekbar);
        // The slider range depends on the unit, so this must run after tempUnit is read in
        // initTemperatureValues.
        heatSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.HEAT, tempUnit));

        int color = getResources().getColor(R.color.temp_heat);
        UiUtil.setSeekBarColor(getContext(), heatSetpointSeekBar, color);

        heatSetpointValue = rootView.findViewById(R.id.device_param_value);
        heatSetpointValue.setVisibility(View.VISIBLE);

        View sliderLabelContainer = rootView.findViewById(R.id.device_param_label_container);
        // Reserves label width for the widest value, the maximum heat setpoint with the unit
        // symbol, so the label does not shift as the slider moves.
        MeasureUtil.setSliderLabelMinWidth(getContext(),
                sliderLabelContainer,
                getString(R.string.device_detail_thermostat_heat_title),
                String.format("%s%s", ThermostatUtil.getMaxHeatSetpoint(tempUnit), tempUnit.getUnitSymbol())
        );
    }

    /**
     * Called after the cooldown, because enabling the whole view tree also re-enables the slider
     * regardless of its own conditions.
     */
    private void setControlsEnableState() {
        blockSetPointsControls();
    }

    private void blockSetPointsControls() {
        setEnabledHeatSetPoint(isEnableHeatSetpoint());
    }

    private void setEnabledHeatSetPoint(boolean isEnabled) {
        heatSetpointSeekBar.setEnabled(isEnabled);
    }

    private boolean isEnableHeatSetpoint() {
        // The slider is usable only when a heat setpoint is known and HEAT is among the modes
        // available for this device.
        return isEnableHeatByValue() && isEnableHeatByModesOfOperations();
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
     * Shared by success and failure paths: it disables every view at once and schedules their
     * re-enabling after the cooldown.
     */
    private void onSuccessResult() {
        if (!isAdded()) {
            return;
        }

        disableViews();
        enableViewsByTimeout();
    }

    private void disableViews() {
        // Blocks further input until the cooldown ends.
        UiUtil.toggleViewEnableState(getView(), false);
    }

    private void enableViewsByTimeout() {
        enableViewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    // Re-enables everything on the UI thread, then lets setControlsEnableState
                    // turn the slider back off if it still does not qualify.
                    activity.runOnUiThread(() -> {
                        UiUtil.toggleViewEnableState(getView(), true);
                        setControlsEnableState();
                    });
                }
            }
        }, COOLDOWN_IN_MILLISECONDS);
    }

    /**
     * When isException is true no description of the failed command is shown here; either way the
     * same cooldown as on success follows.
     */
    private void onFailCommand(String detailText, boolean isException) {
        if (!isAdded()) {
            return;
        }

        if (!isException) {
            // The location name is optional and passed as null when the device has no location.
            UiUtil.showDescriptionOfFailedCommand(getActivity(), detailText, device.getName(), device.getLocation() != null ? device.getLocation().getName() : null);
        }

        onSuccessResult();
    }

    /**
     * COMMANDS
     */

    private abstract class ThermostatCommand extends DeviceCommandTask {

        /**
         * A command result from the task, success or failure, ends up in the fragment's cooldown
         * handling.
         */
        @Override
        protected void handleSuccess() {
            onSuccessResult();
        }

        @Override
        protected void handleException(Exception errorException, Activity activity) {
            // The base handling runs first, then the cooldown starts without a description of the
            // failed command.
            super.handleException(errorException, activity);

            onFailCommand(null, true);
        }

        /**
         * Does nothing by default; ChangeSystemModeCommand overrides it to refresh the heat
         * baseline.
         */
        @Override
        protected void operationAfterSuccess() throws Exception {

        }
    }

    /**
     * Carries the device id and mode captured when the send fired, so later field changes do not
     * alter this request.
     */
    private class ChangeSystemModeCommand extends ThermostatCommand {

        private String deviceId;
        private ThermostatSystemMode mode;

        public ChangeSystemModeCommand(String deviceId, ThermostatSystemMode mode) {
            this.mode = mode;
            this.deviceId = deviceId;
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            // A new client is built per command from the current activity.
            CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            return cloudRestClient.changeSystemMode(deviceId, mode.getCode());
        }

        @Override
        protected void operationAfterSuccess() {
            // After a mode change succeeds, the baseline is moved to the current setpoint so the
            // next slider release is compared against it.
            updateSetpoints();
        }

        private void updateSetpoints() {
            // Only HEAT is handled; modes with no temperature mode, or another one, leave the
            // baseline unchanged.
            ThermostatTemperatureMode temperatureMode = ThermostatTemperatureMode.getByThermostatSystemMode(mode);
            if (temperatureMode == null) {
                return;
            }

            switch (temperatureMode) {
                case HEAT:
                    heatTemperatureInCelsiusOld = updateSetpointTemperature(heatTemperatureCurrent, heatTemperatureInCelsiusOld);
                    break;
            }
        }

        /**
         * Falls back to the old baseline when the setpoint or its Celsius value is missing, so the
         * field never becomes unset.
         */
        private float updateSetpointTemperature(Temperature setPointCurrent, float defaultTemp) {
            if (setPointCurrent != null) {
                Float tempValueInCelsiusForControl = setPointCurrent.getTempValueInCelsiusForControl();

                if (tempValueInCelsiusForControl != null) {
                    return tempValueInCelsiusForControl;
                }
            }

            return defaultTemp;
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            if (!isAdded()) {
                return;
            }

            String systemModeLabel = getString(R.string.thermostat_set_mode_command_name);
            // A null mode gives an empty mode word in the message; otherwise the mode's display
            // name is lowercased to fit the sentence.
            String modeValueString = mode == null ? "" : getString(mode.getResourceId()).toLowerCase();

            onFailCommand(String.format(systemModeLabel, modeValueString), false);
        }

    }

    /**
     * Used for heat setpoints here; mode is the ThermostatTemperatureMode code and newTemperature
     * is the setpoint captured when the send fired.
     */
    private class ChangeHeatOrCoolCommand extends ThermostatCommand {

        private String deviceId;
        private int mode;
        private Temperature newTemperature;

        public ChangeHeatOrCoolCommand(String deviceId, int mode, Temperature newTemperature) {
            this.mode = mode;
            this.newTemperature = newTemperature;
            this.deviceId = deviceId;
        }

        @Override
        protected SendCommandResponseDto sendCommand() throws CloudException {
            CloudRestClient cloudRestClient = new CloudRestClient(getActivity());
            // The cloud receives the Celsius control value whatever unit is shown on screen.
            return cloudRestClient.changeTemperature(deviceId, mode, newTemperature.getTempValueInCelsiusForControl());
        }

        @Override
        protected void handleFail(CommandStatusResponseDto commandStatusResponseDto) {
            if (!isAdded()) {
                return;
            }

            String setTemperatureLabel = getString(R.string.thermostat_set_heat_cool_temperature_command_name);

            // A HEAT code gives the heat word and any other code the cool word, so the message
            // names the right setpoint.
            String modeValueString = mode == ThermostatTemperatureMode.HEAT.getCode() ?
                    getString(R.string.device_detail_param_val_heat) :
                    getString(R.string.device_detail_param_val_cool);

            String newTemperatureString = newTemperature.getHumanReadableTempValue();

            onFailCommand(String.format(setTemperatureLabel, modeValueString.toLowerCase(), newTemperatureString), false);
        }

    }
}
