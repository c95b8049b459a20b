/*
 * Shows the state of an infrared air-conditioner controller and sends the user's changes to system
 * mode, fan mode, louver position and the heat and cool setpoints as cloud commands. Device data
 * comes from getDevice() in setData, both when the view is created and on each device change.
 * refreshFormData then parses named parameters into the mode, louver and Temperature fields and
 * the section views, unless startEditing marks a pending user edit. A dialog choice or a seek-bar
 * release updates the field, then arms sendRequestTimer. After a type-specific delay that timer
 * clears startEditing on the UI thread and starts the command. The result subscriber records the
 * sent setpoint, disables the whole view, and re-enables it on enableViewsTimer after a fixed
 * cooldown; that timer lives from attach to detach.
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
import com.garleno.cloud.R2;
import com.garleno.cloud.activity.HistoryActivity;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.CloudCommandTaskKt;
import com.garleno.cloud.async.ThermostatCommandSubscriber;
import com.garleno.cloud.consts.LouverPosition;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.entity.IParameterValue;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.DateFormatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the single-choice handler so each picker dialog reports back to
 * handleSingleChoiceDialog, tagged with the field-type id it was opened with.
 */
public class IRACControllerDetailFragment extends BaseDeviceDetailFragment<DeviceAndParameterAndLocation> implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {

    protected static final String TAG = "IRACControllerDetailFragment";
    /**
     * Delay after any command result before the disabled views are enabled again; 5 * 1000 gives
     * 5000 ms.
     */
    private static final int COOLDOWN_IN_MILLISECONDS = 5 * 1000;
    /**
     * Field-type ids passed to DialogUtil and returned in handleSingleChoiceDialog to tell which
     * list the chosen index belongs to, so the three values must stay distinct.
     */
    private static final int SYSTEM_MODE_FIELD_TYPE = 1;
    private static final int FAN_MODE_FIELD_TYPE = 2;
    private static final int LOUVER_FIELD_TYPE = 3;
    /**
     * Cached copy of getDevice(), refreshed by setData; null until then, which the history click
     * and the send step both check for.
     */
    private DeviceAndParameterAndLocation device;
    /**
     * Current setpoints and room temperature; the setpoint objects are replaced by seek-bar
     * releases as well as by device data, and are what the commands send.
     */
    private Temperature heatTemperatureCurrent, coolTemperatureCurrent, temperatureCurrent;
    /**
     * Read once from preferences before the views are built, so seek-bar ranges, labels and
     * conversions all use the same unit until the view is recreated.
     */
    private TemperatureUnit tempUnit;
    /**
     * Last parsed or user-chosen values; they stay null until a parameter parses, and keep their
     * previous value when a later one is empty or not an integer.
     */
    private LouverPosition louverPosition;
    private ThermostatFanMode fanMode;
    private ThermostatSystemMode systemMode;
    /**
     * sendRequestTimer holds at most one pending command and is cancelled and replaced on each
     * change; enableViewsTimer is created per attach because a cancelled Timer cannot take new
     * tasks.
     */
    private Timer sendRequestTimer, enableViewsTimer;
    /**
     * Last setpoint in Celsius known to be on the device, from parameters or a successful command;
     * a release only sends when the new value differs from it. Both start at 0.
     */
    private float heatTemperatureOld, coolTemperatureOld;
    
    /**
     * Value views inside the sections are looked up in initViews from each section's own layout
     * rather than bound by id, because every section reuses the same inner ids.
     */
    private TextView historyLastValue;
    @BindView(R2.id.device_detail_section_history)
    protected View historySection;
    
    private TextView systemModeLastValue;
    @BindView(R2.id.device_detail_section_system_mode)
    protected View systemModeSection;
    
    private TextView fanModeLastValue;
    @BindView(R2.id.device_detail_section_fan_mode)
    protected View fanModeSection;
    
    private TextView louverLastValue;
    @BindView(R2.id.device_detail_section_louver)
    protected View louverSection;
    
    @BindView(R2.id.device_detail_section_heat)
    protected View heatSetpointSection;
    private SeekBar heatSetpointSeekBar;
    private TextView heatSetpointValue;

    @BindView(R2.id.device_detail_section_cool)
    protected View coolSetpointSection;
    private SeekBar coolSetpointSeekBar;
    private TextView coolSetpointValue;

    /**
     * Snapshots taken when a dialog opens; the handler indexes the chosen position into the same
     * list, so they must not be rebuilt between opening and choosing.
     */
    private List<ThermostatSystemMode> systemModes;

    private List<ThermostatFanMode> fanModes;

    private List<LouverPosition> louverPositions;

    @BindView(R2.id.device_info_temperature_status_section)
    protected View temperatureStatusSection;
    @BindView(R2.id.device_info_temperature_status_text_view)
    protected TextView temperatureStatusTextView;
    @BindView(R2.id.device_detail_device_name_text_view)
    protected TextView deviceName;
    @BindView(R2.id.device_detail_device_img)
    protected ImageView deviceIcon;

    @BindView(R2.id.device_battery_status_image_view)
    protected ImageView batteryStatusImage;

    @BindView(R2.id.device_online_status_image_view)
    protected ImageView onlineDeviceImage;

    /**
     * True from the moment the user changes a control until the delayed request fires; while set,
     * setData keeps device updates from overwriting the user's unsent choice.
     */
    private AtomicBoolean startEditing = new AtomicBoolean(false);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        enableViewsTimer = new Timer();
    }

    @Override
    public void onDetach() {
        // Stops any pending re-enable task so it cannot touch the view after detach.
        enableViewsTimer.cancel();
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout and binds the @BindView fields. tempUnit must be set
        // by initTemperatureValues before initViews, because the seek-bar maximums depend on it.
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initTemperatureValues();
        initViews();
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Listeners go on before setData, so the setProgress calls made while refreshing also
        // refresh the seek-bar labels through onProgressChanged.
        super.onViewCreated(view,savedInstanceState);
        setListeners();
        setData();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.device_detail_ir_ac_controller_fragment;
    }

    private void initViews() {
        initHistoryViews(historySection);
        initSystemModeViews(systemModeSection);
        initFanModeViews(fanModeSection);
        initLouverViews(louverSection);
        initHeatSetpointViews(heatSetpointSection);
        initCoolSetpointViews(coolSetpointSection);
    }

    private void initTemperatureValues() {
        temperatureCurrent = new Temperature(getResources());
        coolTemperatureCurrent = new Temperature(getResources());
        heatTemperatureCurrent = new Temperature(getResources());
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    @Override
    public void onDeviceChange(DeviceAndParameterAndLocation device) {
        setData();
    }

    private void setData() {
        device = getDevice();
        // Skipping the refresh during an edit keeps the optimistic labels and seek-bar positions
        // until the request is sent.
        if (!startEditing.get()) {
            refreshFormData();
        }
    }

    @OnClick(R2.id.device_detail_section_history)
    protected void onHistorySectionClickListener(View view) {
        // Clicks before any device has loaded are ignored.
        if (device == null) {
            return;
        }
        HistoryActivity.start(getActivity(), device.getId());
    }

    @OnClick(R2.id.device_detail_section_system_mode)
    protected void onSystemModeSectionClickListener(View view) {
        showPickSystemModeDialog();
    }

    @OnClick(R2.id.device_detail_section_fan_mode)
    protected void onFanModeSectionClickListener(View view) {
        showPickFanModeDialog();
    }

    @OnClick(R2.id.device_detail_section_louver)
    protected void onLouverSectionClickListener(View view) {
        showPickLouverDialog();
    }
    
    private void setListeners() {
        heatSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether by the user or by setProgress, so the
                // label always follows the thumb; nothing is sent until the touch ends.
                heatSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the final thumb position into a temperature in the chosen unit and
                // wraps it as the new heat setpoint before comparing it with the last one sent.
                double temperatureByProgress = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.HEAT, tempUnit);
                heatTemperatureCurrent = new Temperature(getResources(), temperatureByProgress, tempUnit);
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
                // Same conversion as for heat, using the cool range, which may map progress
                // differently.
                double temperatureByProgress = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.COOL, tempUnit);
                coolTemperatureCurrent = new Temperature(getResources(), temperatureByProgress, tempUnit);
                changeCoolSetpointLevel();
            }
        });
    }

    /**
     * Order matters: setTemperatureStatus decides whether the control sections are visible at all,
     * and setpoints come last so their seek bars are positioned after the sections appear.
     */
    private void refreshFormData() {
        if (device == null) {
            return;
        }
        deviceName.setText(device.getName());
        setTemperatureStatus();
        setSystemMode();
        setFanMode();
        setLouverPosition();
        initHistory();
        setSetPointTemperatures();
    }

    private void setTemperatureStatus() {
        initCurrentTemperature();
        // Control sections are hidden while no room temperature is known. Because
        // initCurrentTemperature only replaces the value with a known one, once a temperature is
        // known the sections stay visible through later unknown readings.
        setParametersVisibility(temperatureCurrent.isTempKnown());
        if (!temperatureCurrent.isTempKnown()) {
            initTemperatureStatus(false);
        } else {
            initTemperatureStatus(WidgetType.Companion.isTemperatureOutsideComfortRange(temperatureCurrent.getValue()));
        }
    }

    /**
     * Shows or hides all five control sections together.
     */
    private void setParametersVisibility(boolean show) {
        systemModeSection.setVisibility(show ? View.VISIBLE : View.GONE);
        fanModeSection.setVisibility(show ? View.VISIBLE : View.GONE);
        louverSection.setVisibility(show ? View.VISIBLE : View.GONE);
        heatSetpointSection.setVisibility(show ? View.VISIBLE : View.GONE);
        coolSetpointSection.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    private void initTemperatureStatus(boolean isTempWarning) {
        // A warning switches the header to alert colors and white icons; otherwise the normal
        // colors and icons are used.
        deviceName.setTextColor(isTempWarning ? getResources().getColor(R.color.device_status_section_alert_text_color) : getResources().getColor(R.color.black));
        batteryStatusImage.setImageResource(isTempWarning ?
                R.drawable.icon_plug_white : R.drawable.icon_plug);
        onlineDeviceImage.setImageResource(isTempWarning ?
                (device.isOnline() ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white) :
                (device.isOnline() ? R.drawable.icon_device_online : R.drawable.icon_device_offline));
        temperatureStatusTextView.setText(temperatureCurrent.getHumanReadableTempValue());
        temperatureStatusSection.setBackgroundColor(isTempWarning ?
                getResources().getColor(R.color.device_status_section_alert_color) : getResources().getColor(R.color.device_status_section_off_color));
        // With no known temperature the gray device icon is shown, whatever the warning flag.
        if (temperatureCurrent.isTempKnown()) {
            deviceIcon.setImageResource(isTempWarning ? R.drawable.ir_ac_controller_device_icon_white : R.drawable.ir_ac_controller);
        } else {
            deviceIcon.setImageResource(R.drawable.ir_ac_controller_device_icon_gray);
        }
        temperatureStatusTextView.setTextColor(isTempWarning ?
                getResources().getColor(R.color.device_status_section_alert_text_color) : getResources().getColor(R.color.device_status_section_off_text_color));
    }
    
    private void setSystemMode() {
        // Parameter values arrive as strings; only non-empty integer strings are mapped to a mode
        // code. The label below is set from the converter even when the parameter is missing.
        IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");
        if (parameter != null) {
            String strModeSystem = parameter.getLastValue();
            if (!TextUtils.isEmpty(strModeSystem) && ConvertUtil.isInteger(strModeSystem)) {
                int codeSystemMode = Integer.parseInt(strModeSystem);
                systemMode = ThermostatSystemMode.Companion.getByCode(codeSystemMode);
            }
        }
        String humanReadableValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter);
        systemModeLastValue.setText(humanReadableValue);
    }

    private void setFanMode() {
        IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "fanMode");
        if (parameter != null) {
            String fanModeStr = parameter.getLastValue();
            if (!TextUtils.isEmpty(fanModeStr) && ConvertUtil.isInteger(fanModeStr)) {
                int fanModeCode = Integer.parseInt(fanModeStr);
                fanMode = ThermostatFanMode.Companion.getByCode(fanModeCode);
            }
        }
        String humanReadableValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter);
        fanModeLastValue.setText(humanReadableValue);
    }

    private void setLouverPosition() {
        IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "louver");
        if (parameter != null) {
            String louverPositionStr = parameter.getLastValue();
            if (!TextUtils.isEmpty(louverPositionStr) && ConvertUtil.isInteger(louverPositionStr)) {
                int louverPositionCode = Integer.parseInt(louverPositionStr);
                louverPosition = LouverPosition.Companion.getByCode(louverPositionCode);
            }
        }
        String humanReadableValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, parameter);
        louverLastValue.setText(humanReadableValue);
    }

    private void initCurrentTemperature() {
        // Looked up by parameter type rather than name. Unknown or missing values only log an
        // error and leave the previous temperature in place.
        IParameterValue parameter = ParametersUtilKt.findParameterByType(device.getParameters(), ParameterType.TEMPERATURE);
        if (parameter != null) {
            Temperature tempVal = new Temperature(getResources(), parameter, tempUnit);
            if (tempVal.isTempKnown()) {
                if (!temperatureCurrent.equals(tempVal)) {
                    temperatureCurrent = tempVal;
                }
            } else {
                SLog.e(TAG, "Temp is null");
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
        // Refreshes the cool setpoint only when the device value is known and differs from the
        // current one. Example: the user sends 24, the device still reports 22, so it is reset to
        // 22, old becomes 22 and the seek bar moves back.
        IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "occupiedCoolingSetpoint");
        if (parameter != null) {
            Temperature tempVal = new Temperature(getResources(), parameter, tempUnit);
            if (tempVal.isTempKnown() && !coolTemperatureCurrent.equals(tempVal)) {
                coolTemperatureCurrent = tempVal;
                coolTemperatureOld = coolTemperatureCurrent.getTempValueInCelsiusForControl();
                coolSetpointValue.setText(coolTemperatureCurrent.getHumanReadableTempValue());
                // Progress is derived from the integer control value, so a fractional setpoint
                // lands on the nearest step that getProgressForSeekBar computes.
                int progress = ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.COOL, coolTemperatureCurrent.getIntTempValueForControl(), tempUnit);
                coolSetpointSeekBar.setProgress(progress);
            }
        }
    }

    private void setHeatSetPointTemperature() {
        // Same rule as the cool setpoint, using the heating setpoint parameter and the heat
        // seek-bar range.
        IParameterValue parameter = ParametersUtilKt.findParameterByName(device.getParameters(), "occupiedHeatingSetpoint");
        if (parameter != null) {
            Temperature tempVal = new Temperature(getResources(), parameter, tempUnit);
            if (tempVal.isTempKnown() && !heatTemperatureCurrent.equals(tempVal)) {
                heatTemperatureCurrent = tempVal;
                heatTemperatureOld = heatTemperatureCurrent.getTempValueInCelsiusForControl();
                heatSetpointValue.setText(heatTemperatureCurrent.getHumanReadableTempValue());
                int progress = ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.HEAT, heatTemperatureCurrent.getIntTempValueForControl(), tempUnit);
                heatSetpointSeekBar.setProgress(progress);
            }
        }
    }

    private void showPickSystemModeDialog() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The offered modes depend on the device. checkedItem is the index of the current mode,
        // e.g. 1 if it is the second entry, and stays -1 when it is null or not offered.
        systemModes = ThermostatUtil.getAvailableSystemModesBySequence(device);
        String[] values = new String[systemModes.size()];
        int checkedItem = -1;
        for (int i = 0; i < systemModes.size(); i++) {
            values[i] = getActivity().getString(systemModes.get(i).getResourceId());
            if ((systemMode != null) && (systemMode.equals(systemModes.get(i)))) {
                checkedItem = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(getContext(), this, SYSTEM_MODE_FIELD_TYPE, values, checkedItem, null);
    }

    private void showPickFanModeDialog() {
        if (!isAdded()) {
            return;
        }
        // Fan modes offered depend on the device's fan sequence mode; the checked item is found as
        // for system modes.
        int sequenceMode = ThermostatUtil.getFanSequenceMode(device);
        fanModes = Arrays.asList(ThermostatFanMode.Companion.getAvailableModesBySequence(sequenceMode));
        String[] values = new String[fanModes.size()];
        int checkedItem = -1;
        for (int i = 0; i < fanModes.size(); i++) {
            values[i] = getActivity().getString(fanModes.get(i).getResourceId());
            if ((fanMode != null) && (fanMode.equals(fanModes.get(i)))) {
                checkedItem = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(getContext(), this, FAN_MODE_FIELD_TYPE, values, checkedItem, null);
    }

    private void showPickLouverDialog() {
        if (!isAdded()) {
            return;
        }
        // All louver positions are offered regardless of the device.
        louverPositions = Arrays.asList(LouverPosition.values());
        String[] values = new String[louverPositions.size()];
        int checkedItem = -1;
        for (int i = 0; i < louverPositions.size(); i++) {
            values[i] = getActivity().getString(louverPositions.get(i).getResourceId());
            if ((louverPosition != null) && (louverPosition.equals(louverPositions.get(i)))) {
                checkedItem = i;
            }
        }
        DialogUtil.showSingleChoiceDialog(getContext(), this, LOUVER_FIELD_TYPE, values, checkedItem, null);
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int which) {
        if (!isAdded()) {
            return;
        }
        switch (fieldType) {
            case SYSTEM_MODE_FIELD_TYPE:
                ThermostatSystemMode newMode = systemModes.get(which);
                if (systemMode != newMode) {
                    systemMode = newMode;
                    systemModeLastValue.setText(getString(newMode.getResourceId()));
                    changeThermostatState(ThermostatUtil.ThermostatUpdateType.SYSTEM_MODE);
                }
                break;
            case FAN_MODE_FIELD_TYPE:
                ThermostatFanMode newFanMode = fanModes.get(which); 
                if (fanMode != newFanMode) {
                    fanMode = newFanMode;
                    fanModeLastValue.setText(getString(newFanMode.getResourceId()));
                    changeThermostatState(ThermostatUtil.ThermostatUpdateType.FAN_MODE);
                }
                break;
            case LOUVER_FIELD_TYPE:
                LouverPosition newPosition = louverPositions.get(which);
                if (louverPosition != newPosition) {
                    louverPosition = newPosition;
                    louverLastValue.setText(getString(newPosition.getResourceId()));
                    changeThermostatState(ThermostatUtil.ThermostatUpdateType.LOUVER_POSITION);
                }
                break;
        }
    }

    private void changeHeatSetpointLevel() {
        // Float comparison in Celsius. Example: the device reported 22.0, so old is 22.0; dragging
        // away and back to 22 sends nothing and only logs.
        if (heatTemperatureCurrent.getTempValueInCelsiusForControl() != heatTemperatureOld) {
            changeThermostatState(ThermostatUtil.ThermostatUpdateType.HEAT_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    private void changeCoolSetpointLevel() {
        // Same check for the cool setpoint against the last known cool value.
        if (coolTemperatureCurrent.getTempValueInCelsiusForControl() != coolTemperatureOld) {
            changeThermostatState(ThermostatUtil.ThermostatUpdateType.COOL_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        } 
    }

    /**
     * Marks an edit as pending, then replaces any scheduled request. Each change of any kind
     * cancels the one still waiting, so only the most recent change made within the timeout is
     * sent.
     */
    private void changeThermostatState(final ThermostatUtil.ThermostatUpdateType updateType) {
        if (updateType != null) {
            startEditing.set(true);
            // Cancel timer-request if there one    
            cancelUpdateThermostatStateTimer();
            // Set up schedule timer for new request
            scheduleUpdateTimerForRequest(updateType);
        }
    }

    private void cancelUpdateThermostatStateTimer() {
        if (sendRequestTimer != null) {
            sendRequestTimer.cancel();
            sendRequestTimer = null;
        }
    }

    private void scheduleUpdateTimerForRequest(final ThermostatUtil.ThermostatUpdateType updateType) {
        // The delay depends on the kind of change, so repeated drags or picks within it collapse
        // into one command.
        int timeoutInMilliseconds = ThermostatUtil.getUserInteractionTimeoutInMilliseconds(updateType);
        sendRequestTimer = new Timer();
        sendRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the send is posted to the UI
                // thread; if the fragment has no activity by then, nothing is sent.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> onSendUpdateThermostatStateRequest(updateType));
                }
            }
        }, timeoutInMilliseconds);
    }

    private void onSendUpdateThermostatStateRequest(ThermostatUtil.ThermostatUpdateType updateType) {
        // A request needs a device with a non-blank id; otherwise it logs and returns before
        // startEditing is cleared.
        boolean hasDeviceId = (device != null) && !StringUtilCoreKt.isBlank(device.getId());
        if ((updateType == null) || (!hasDeviceId)) {
            SLog.e(TAG, "type of update is null! So doesnt request a updated state ...");
            return;
        }
        // Cleared before sending so the next device update refreshes the form again.
        startEditing.set(false);
        switch (updateType) {
            case SYSTEM_MODE:
                changeSystemMode(systemMode.getCode());
                break;
            case FAN_MODE:
                changeFanMode(fanMode);
                break;
            case LOUVER_POSITION:
                changeLouverPosition(louverPosition);
                break;
            case HEAT_TEMPERATURE:
                changeHeatTemperature();
                break;
            case COOL_TEMPERATURE:
                changeCoolTemperature();
                break;
        }
    }

    private void changeSystemMode(int newModeCode) {
        // The mode name, lowercased or empty for an unknown code, fills the command name the
        // subscriber shows. The command runs asynchronously through subscribeDetached.
        if (ThermostatUtil.isValidConditionsForUpdatingSystemMode(newModeCode)) {
            ThermostatSystemMode byCode = ThermostatSystemMode.Companion.getByCode(newModeCode);
            String name = byCode == null ? "" : getString(byCode.getResourceId()).toLowerCase();
            getTasksManager().subscribeDetached(RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), it -> it.changeSystemMode(device.getId(), newModeCode))),
                    new ChangeAcParameterSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_mode_command_name), name)));
        }
    }

    private void changeFanMode(ThermostatFanMode newFanMode) {
        // Uses the four-argument subscriber, so no setpoint bookkeeping happens on success.
        if (ThermostatUtil.isValidConditionsForUpdatingFan(newFanMode.getCode())) {
            getTasksManager().subscribeDetached(RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), it -> it.changeFanMode(device.getId(), newFanMode.getCode()))),
                    new ChangeAcParameterSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_fan_command_name), getString(newFanMode.getResourceId()).toLowerCase())));
        }
    }

    private void changeLouverPosition(LouverPosition newLouverPosition) {
        // Same pattern as fan mode, using the louver code and the louver label in the command
        // name.
        if (ThermostatUtil.isValidConditionsForUpdatingLouver(newLouverPosition.getCode())) {
            getTasksManager().subscribeDetached(RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(), it -> it.changeLouverPosition(device.getId(), newLouverPosition.getCode()))),
                    new ChangeAcParameterSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true,
                            String.format(getString(R.string.thermostat_set_louver_command_name), getString(newLouverPosition.getResourceId()).toLowerCase())));
        }
    }

    private void changeHeatTemperature() {
        // Sends only a known heat setpoint with a Celsius control value.
        if ((heatTemperatureCurrent != null) && (heatTemperatureCurrent.isTempKnown())) {
            Float tempValueInCelsiusForControl = heatTemperatureCurrent.getTempValueInCelsiusForControl();
            if (tempValueInCelsiusForControl != null) {
                changeHeatOrCoolTemp(heatTemperatureCurrent, ThermostatTemperatureMode.HEAT.getCode());
            }
        }
    }

    private void changeCoolTemperature() {
        // Same guard for the cool setpoint.
        if ((coolTemperatureCurrent != null) && (coolTemperatureCurrent.isTempKnown())) {
            Float tempValueInCelsiusForControl = coolTemperatureCurrent.getTempValueInCelsiusForControl();
            if (tempValueInCelsiusForControl != null) {
                changeHeatOrCoolTemp(coolTemperatureCurrent, ThermostatTemperatureMode.COOL.getCode());
            }
        }
    }

    private void changeHeatOrCoolTemp(Temperature newTemperature, int mode) {
        // Sends the setpoint in Celsius with the heat or cool mode code. The subscriber gets the
        // mode and true, so on success that mode's old value becomes the sent value.
        if (ThermostatUtil.isValidConditionsForUpdatingTemperature(mode)) {
            getTasksManager().subscribeDetached(RxUtilKt.async(CloudCommandTaskKt.getCloudCommandTask(getContext(),
                    it -> it.changeTemperature(device.getId(), mode, newTemperature.getTempValueInCelsiusForControl().floatValue()))),
                    new ChangeAcParameterSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity()), true, String.format(getString(R.string.thermostat_set_heat_cool_temperature_command_name),
                            getString(mode == ThermostatTemperatureMode.HEAT.getCode() ? R.string.device_detail_param_val_heat : R.string.device_detail_param_val_cool).toLowerCase(), newTemperature.getHumanReadableTempValue()),
                            mode, true));
        }
    }

    private void initHistory() {
        // History shows the system-mode value together with the time the parameters were last
        // updated; if that parameter is missing the history text is left as it is.
        IParameterValue thermostatParam = ParametersUtilKt.findParameterByName(device.getParameters(), "systemMode");
        if (thermostatParam == null) {
            return;
        }
        Date lastUpdateDate = null;
        if (!TextUtils.isEmpty(thermostatParam.getLastTimeParametersUpdated())) {
            lastUpdateDate = DateFormatUtil.parseCloudDate(thermostatParam.getLastTimeParametersUpdated());
        }
        if (lastUpdateDate != null) {
            String paramValue = ConvertUtil.getHumanReadableParameterValue(getActivity(), device, thermostatParam);
            String formattedDate = DateFormatUtil.formatDateAndTime(getActivity(), lastUpdateDate);
            String paramWithDate = String.format(getResources().getString(R.string.device_detail_thermostat_history_value), paramValue, formattedDate);
            historyLastValue.setText(paramWithDate);
        } else {
            // A missing or unparsable date shows the fallback text instead.
            UiUtil.setTextWithFallback(getActivity(), historyLastValue, null);
        }
    }
    
    private void initHistoryViews(View view){
        // Each section includes the same row layout, so lookups are scoped to the section view
        // passed in.
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.history_device_details_item_title);
        historyLastValue = view.findViewById(R.id.device_param_value);
    }
    
    private void initSystemModeViews(View view){
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.device_detail_thermostat_mode_title);
        systemModeLastValue = view.findViewById(R.id.device_param_value);
    }
    
    private void initFanModeViews(View view) {
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.device_detail_thermostat_fan_title);
        fanModeLastValue = view.findViewById(R.id.device_param_value);
    }

    private void initLouverViews(View view) {
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.device_detail_thermostat_louver_title);
        louverLastValue = view.findViewById(R.id.device_param_value);
    }

    private void initHeatSetpointViews(View view) {
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.device_detail_thermostat_heat_title);
        heatSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        // The maximum depends on mode and unit, which is why tempUnit has to be read before this
        // runs.
        heatSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.HEAT, tempUnit));
        int color = getResources().getColor(R.color.temp_heat);
        UiUtil.setSeekBarColor(getContext(), heatSetpointSeekBar, color);
        
        heatSetpointValue = view.findViewById(R.id.device_param_value);
        heatSetpointValue.setVisibility(View.VISIBLE);
    }

    private void initCoolSetpointViews(View view) {
        TextView paramNameView = view.findViewById(R.id.device_param_name);
        paramNameView.setText(R.string.device_detail_thermostat_cool_title);
        coolSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        coolSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.COOL, tempUnit));
        int color = getResources().getColor(R.color.temp_cool);
        // Cool uses the reverted color helper, while heat uses setSeekBarColor.
        UiUtil.setSeekBarColorRevert(getContext(), coolSetpointSeekBar, color);
        
        coolSetpointValue = view.findViewById(R.id.device_param_value);
        coolSetpointValue.setVisibility(View.VISIBLE);
    }

    private void setControlsEnableState() {
        // Only the two setpoint seek bars get per-control rules; every other view stays as toggled
        // by the cooldown.
        blockSetPointsControls();
    }

    private void blockSetPointsControls() {
        // ThermostatUtil decides from the device, the current setpoint and the matching system
        // mode whether each seek bar may be used.
        setEnabledHeatSetPoint(ThermostatUtil.isSetpointEnable(device, heatTemperatureCurrent, ThermostatSystemMode.HEAT));
        setEnabledCoolSetPoint(ThermostatUtil.isSetpointEnable(device, coolTemperatureCurrent, ThermostatSystemMode.COOL));
    }

    private void setEnabledHeatSetPoint(boolean enabled) {
        heatSetpointSeekBar.setEnabled(enabled);
    }

    private void setEnabledCoolSetPoint(boolean enabled) {
        coolSetpointSeekBar.setEnabled(enabled);
    }

    /**
     * Result handler for every command from this fragment. Only the six-argument constructor sets
     * mode and needToUpdateSetpoints; the four-argument one leaves them at 0 and false.
     */
    private class ChangeAcParameterSubscriber extends ThermostatCommandSubscriber {
        private int mode;
        private boolean needToUpdateSetpoints;

        public ChangeAcParameterSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgressDialog, String commandName, int mode, boolean needToUpdateSetpoints) {
            super(context, progressBarOwner, showProgressDialog, commandName);
            this.mode = mode;
            this.needToUpdateSetpoints = needToUpdateSetpoints;
        }

        public ChangeAcParameterSubscriber(Context context, ProgressBarOwner progressBarOwner, boolean showProgressDialog, String commandName) {
            super(context, progressBarOwner, showProgressDialog, commandName);
        }

        @Override
        public boolean isUiValid() {
            // Results that arrive after the fragment is removed are tied to isAdded through this
            // check.
            return IRACControllerDetailFragment.this.isAdded();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            if (needToUpdateSetpoints) {
                updateSetpoints(mode);
            }
            disableViews();
            enableViewsByTimeout();
        }

        @Override
        public void onFail(String err, boolean isException) {
            super.onFail(err, isException);
            if (!isException) {
                UiUtil.showDescriptionOfFailedCommand(IRACControllerDetailFragment.this.getActivity(), err,
                        IRACControllerDetailFragment.this.device.getName(),
                        IRACControllerDetailFragment.this.device.getLocation() != null
                                ? IRACControllerDetailFragment.this.device.getLocation().getName() : null);
            }
            refreshFormData();
            onSuccess();
        }

        private void updateSetpoints(int mode) {
            // An unknown mode code, including the 0 left by the four-argument constructor, skips
            // the update.
            ThermostatTemperatureMode thermostatTemperatureMode = ThermostatTemperatureMode.getByCode(mode);
            if (thermostatTemperatureMode == null) {
                return;
            }
            switch (thermostatTemperatureMode) {
                case HEAT:
                    heatTemperatureOld = updateSetpointTemperature(heatTemperatureCurrent, heatTemperatureOld);
                    break;
                case COOL:
                    coolTemperatureOld = updateSetpointTemperature(coolTemperatureCurrent, coolTemperatureOld);
                    break;
            }
        }

        private float updateSetpointTemperature(Temperature setPointCurrent, float setPointOld) {
            // Keeps the previous value when there is no current setpoint or it has no Celsius
            // control value.
            float temp;
            if ((setPointCurrent != null)) {
                Float tempValueInCelsiusForControl = setPointCurrent.getTempValueInCelsiusForControl();
                temp = tempValueInCelsiusForControl != null ? tempValueInCelsiusForControl : setPointOld;
            } else {
                temp = setPointOld;
            }
            return temp;
        }
    }

    private void disableViews() {
        // Disables the whole view tree, not just the controls that changed.
        UiUtil.toggleViewEnableState(getView(), false);
    }

    private void enableViewsByTimeout() {
        // After 5000 ms every view is enabled again, then setControlsEnableState disables
        // whichever setpoint seek bars the current state does not allow.
        enableViewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        UiUtil.toggleViewEnableState(getView(), true);
                        setControlsEnableState();
                    });
                }
            }
        }, COOLDOWN_IN_MILLISECONDS);
    }
}
