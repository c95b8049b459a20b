/*
 * Runs a wizard step for trying out an IR air-conditioner controller: it loads the device and its
 * parameters from the local database, shows current temperature, system mode, fan mode, louver
 * position and heat and cool setpoints, and turns user edits into cloud commands. Picks from
 * single-choice dialogs and slider releases go through changeThermostatState, which restarts a
 * per-type delay timer; when it fires on the UI thread the matching command is built from the
 * fields as they stand then. Every command result, success or failure, disables the whole view and
 * re-enables it after a fixed cooldown. Confirm and cancel send AC search commands, and the cancel
 * path ends by deleting the device and finishing.
 */
package com.garleno.cloud.wizard.device.accontroller.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.asynctask.command.CloudCommandUtil;
import com.garleno.cloud.async.asynctask.command.thermostat.ACCommandTask;
import com.garleno.cloud.async.asynctask.command.thermostat.ChangeFanModeCommand;
import com.garleno.cloud.async.asynctask.command.thermostat.ChangeHeatOrCoolCommand;
import com.garleno.cloud.async.asynctask.command.thermostat.ChangeLouverPositionCommand;
import com.garleno.cloud.async.asynctask.command.thermostat.ChangeSystemModeCommand;
import com.garleno.cloud.async.asynctask.command.thermostat.ThermostatCommandHandler;
import com.garleno.cloud.consts.ACCommandType;
import com.garleno.cloud.consts.LouverPosition;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatFanMode;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ParameterValue;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.model.ACControllerTestingFragmentModel;
import com.garleno.cloud.network.dto.CommandStatusResponseDto;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil.ThermostatUpdateType;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Subscription;

/**
 * Acts as the dialog handler for the three pick lists and as the command handler whose onSuccess
 * and onFail are called by the thermostat command tasks started here.
 */
public class ACControllerTestingFragment extends WizardLifecycleFragment implements SingleChoiceDialogFragment.SingleChoiceDialogHandler,
        ThermostatCommandHandler {

    /**
     * Passed to onNextNavigation by the back button when both brand and model came in the bundle;
     * RESUME_SEARCH_RESULT_CODE is used when either is null.
     */
    public static final int CHOOSE_REMOTE_RESULT_CODE = 44;
    public static final int RESUME_SEARCH_RESULT_CODE = 77;

    private static final String TAG = "ACControllerTestingFragment";
    /**
     * Wait after each command result before the views are enabled again.
     */
    private static final int COOLDOWN_IN_MILLISECONDS = 5000;

    /**
     * Ids handed to the dialog and returned in handleSingleChoiceDialog to tell which list the
     * chosen index belongs to, so they must stay distinct.
     */
    private static final int SYSTEM_MODE_FIELD_TYPE = 1;
    private static final int FAN_MODE_FIELD_TYPE = 2;
    private static final int LOUVER_FIELD_TYPE = 3;

    @BindView(R.id.temperature_status_section)
    protected View temperatureStatusSection;

    @BindView(R.id.temperature_status_text)
    protected TextView temperatureStatusTextView;

    @BindView(R.id.current_device_icon)
    protected ImageView deviceIcon;

    @BindView(R.id.battery_status_image)
    protected ImageView batteryStatusImage;

    @BindView(R.id.online_device_image)
    protected ImageView onlineDeviceImage;

    @BindView(R.id.system_mode_section)
    protected View systemModeSection;

    @BindView(R.id.fan_mode_section)
    protected View fanModeSection;

    @BindView(R.id.louver_section)
    protected View louverSection;

    @BindView(R.id.heat_setpoint_section)
    protected View heatSetpointSection;

    @BindView(R.id.cool_setpoint_section)
    protected View coolSetpointSection;

    @BindView(R.id.history_section)
    protected View historySection;

    /**
     * Found inside each section view rather than bound, because every section reuses the same
     * child ids for name, value and seekbar.
     */
    private TextView systemModeLastValue;
    private TextView fanModeLastValue;
    private TextView louverLastValue;
    private SeekBar heatSetpointSeekBar;
    private SeekBar coolSetpointSeekBar;
    private TextView heatSetpointValue;
    private TextView coolSetpointValue;

    /**
     * Rebuilt each time a dialog opens; handleSingleChoiceDialog indexes into the list with the
     * returned option, so it relies on the list the dialog was built from.
     */
    private List<ThermostatSystemMode> systemModes;
    private List<ThermostatFanMode> fanModes;
    private List<LouverPosition> louverPositions;

    /**
     * systemMode is also filled from the loaded "systemMode" parameter, while fanMode and
     * louverPosition change only through dialog picks.
     */
    private ThermostatSystemMode systemMode;
    private ThermostatFanMode fanMode;
    private LouverPosition louverPosition;

    /**
     * Celsius control values last loaded or confirmed by a successful command; a slider release
     * that lands on the same value sends nothing.
     */
    private float heatTemperatureOld;
    private float coolTemperatureOld;
    private Temperature heatTemperatureCurrent;
    private Temperature coolTemperatureCurrent;
    private Temperature temperatureCurrent;
    private TemperatureUnit tempUnit;

    /**
     * Replaced in refreshFormData by each loaded model that has a device.
     */
    private ACControllerTestingFragmentModel model = new ACControllerTestingFragmentModel();

    private final AtomicBoolean startEditing = new AtomicBoolean(false);

    /**
     * Recreated in initViews, used by enableViewsByTimeout and cancelled in onDestroy; it must
     * exist before any command result arrives.
     */
    private Timer enableViewsTimer;
    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Device id from the passed bundle, used for loading, AC search commands and deletion.
     */
    private String sensorId;

    // Fragment transfer variables
    private String selectedBrand;
    private String selectedModel;
    private Bundle passedThroughBundle;
    /**
     * Read from and written back to the passed bundle under the same key, and cleared after a
     * successful save-and-exit.
     */
    private boolean isSearchStarted;

    // Delays sending the update request while editing a control.
    // Cancelled if there is a new edit action on a control
    private Timer sendRequestTimer;


    /**
     * The wizard fragment id travels in the arguments under "wizard_fragment_id".
     */
    public static ACControllerTestingFragment getInstance(int fragmentId) {
        ACControllerTestingFragment fragment = new ACControllerTestingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_ac_controller_testing_fragment;
    }

    @Override
    public void initViews() {
        // Order matters: temperature unit is needed by the setpoint views, and listeners need the
        // seekbars those views look up.
        super.initViews();

        // A cancelled java.util.Timer rejects new tasks, so a fresh one replaces it; cancelling
        // drops any re-enable task left from an earlier view.
        if (enableViewsTimer != null) {
            enableViewsTimer.cancel();
        }
        enableViewsTimer = new Timer();

        initTemperatureValues();
        initLayout();

        setListeners();
    }

    private void initTemperatureValues() {
        // Start from Temperature objects built from resources only, so the equals and isTempKnown
        // calls in the refresh path never meet null.
        temperatureCurrent = new Temperature(getResources());
        coolTemperatureCurrent = new Temperature(getResources());
        heatTemperatureCurrent = new Temperature(getResources());
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    private void initLayout() {
        historySection.setVisibility(View.GONE);

        initSystemModeViews(systemModeSection);
        initFanModeViews(fanModeSection);
        initLouverViews(louverSection);
        initHeatSetpointViews(heatSetpointSection);
        initCoolSetpointViews(coolSetpointSection);
    }

    private void initSystemModeViews(View sectionView) {
        TextView paramName = sectionView.findViewById(R.id.device_param_name);
        paramName.setText(R.string.device_detail_thermostat_mode_title);

        systemModeLastValue = sectionView.findViewById(R.id.device_param_value);
    }

    private void initFanModeViews(View sectionView) {
        TextView paramName = sectionView.findViewById(R.id.device_param_name);
        paramName.setText(R.string.device_detail_thermostat_fan_title);

        fanModeLastValue = sectionView.findViewById(R.id.device_param_value);
    }

    private void initLouverViews(View sectionView) {
        TextView paramName = sectionView.findViewById(R.id.device_param_name);
        paramName.setText(R.string.device_detail_thermostat_louver_title);

        louverLastValue = sectionView.findViewById(R.id.device_param_value);
    }

    /**
     * The seekbar range comes from ThermostatUtil for the heat mode and the chosen unit; the label
     * at maximum progress and the title are used to give the label container a minimum width.
     */
    private void initHeatSetpointViews(View sectionView) {
        TextView paramName = sectionView.findViewById(R.id.device_param_name);
        paramName.setText(R.string.device_detail_thermostat_heat_title);
        heatSetpointSeekBar = sectionView.findViewById(R.id.device_param_seekbar);
        int maxHeatValue = ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.HEAT, tempUnit);
        heatSetpointSeekBar.setMax(maxHeatValue);
        int seekBarColor = getResources().getColor(R.color.temp_heat);
        UiUtil.setSeekBarColor(getContext(), heatSetpointSeekBar, seekBarColor);
        heatSetpointValue = sectionView.findViewById(R.id.device_param_value);
        heatSetpointValue.setVisibility(View.VISIBLE);
        View labelContainer = sectionView.findViewById(R.id.device_param_label_container);
        String maxHeatLabel = ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, maxHeatValue);
        String heatTitle = getString(R.string.device_detail_thermostat_heat_title);

        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer, heatTitle, maxHeatLabel);
    }

    /**
     * Same setup as the heat section, but with cool range, cool color and the reverted seekbar
     * coloring.
     */
    private void initCoolSetpointViews(View sectionView) {
        TextView paramName = sectionView.findViewById(R.id.device_param_name);
        paramName.setText(R.string.device_detail_thermostat_cool_title);
        coolSetpointSeekBar = sectionView.findViewById(R.id.device_param_seekbar);
        int maxCoolValue = ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.COOL, tempUnit);
        coolSetpointSeekBar.setMax(maxCoolValue);
        int seekBarColor = getResources().getColor(R.color.temp_cool);
        UiUtil.setSeekBarColorRevert(getContext(), coolSetpointSeekBar, seekBarColor);
        coolSetpointValue = sectionView.findViewById(R.id.device_param_value);
        coolSetpointValue.setVisibility(View.VISIBLE);
        View labelContainer = sectionView.findViewById(R.id.device_param_label_container);
        String maxCoolLabel = ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.COOL, tempUnit, maxCoolValue);
        String coolTitle = getString(R.string.device_detail_thermostat_cool_title);

        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer, coolTitle, maxCoolLabel);
    }

    @Override
    public Bundle updatePassedBundle() {
        passedThroughBundle.putBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED", isSearchStarted);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle passedThroughBundle) {
        this.passedThroughBundle = passedThroughBundle;
        this.sensorId = passedThroughBundle.getString("KEY_SELECTED_DEVICE_ID");
        this.selectedBrand = this.passedThroughBundle.getString("KEY_AC_CONTROLLER_BRAND");
        this.selectedModel = this.passedThroughBundle.getString("KEY_AC_CONTROLLER_MODEL");
        this.isSearchStarted = this.passedThroughBundle.getBoolean("KEY_AC_CONTROLLER_IS_SEARCH_STARTED");
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        loadModel(this.sensorId);
    }

    @OnClick(R.id.confirm)
    void onConfirmButtonClick() {
        if (isSearchStarted) {
            new ExecuteACCommandTask(this.sensorId, ACCommandType.SAVE_AND_EXIT_AC_SEARCH)
                    .execute(getActivity());
        } else {
            onNextNavigation();
        }
    }

    @OnClick(R.id.back_controller_testing)
    void onBackButtonClick() {
        if (selectedBrand != null && selectedModel != null) {
            onNextNavigation(CHOOSE_REMOTE_RESULT_CODE);
        } else {
            onNextNavigation(RESUME_SEARCH_RESULT_CODE);
        }
    }

    @OnClick(R.id.cancel)
    void onCancelButtonClick() {
        new ExecuteACCommandTask(this.sensorId, ACCommandType.EXIT_AC_SEARCH)
                .execute(getActivity());
    }

    @OnClick(R.id.system_mode_section)
    void onSystemModeSectionClick() {
        showPickSystemModeDialog();
    }

    @OnClick(R.id.fan_mode_section)
    void onFanModeSectionClick() {
        showPickFanModeDialog();
    }

    @OnClick(R.id.louver_section)
    void onLouverSectionClick() {
        showPickLouverDialog();
    }

    private void setListeners() {
        // onProgressChanged only rewrites the label, also for programmatic setProgress calls;
        // onStopTrackingTouch alone starts a command, so loading setpoints never sends one.
        heatSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the slider position into a temperature in the current unit before
                // wrapping it.
                double heatTempValue = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.HEAT, tempUnit);
                heatTemperatureCurrent = new Temperature(getResources(), heatTempValue, tempUnit);

                changeHeatSetpointLevel();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heatSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });

        coolSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                double coolTempValue = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.COOL, tempUnit);
                coolTemperatureCurrent = new Temperature(getResources(), coolTempValue, tempUnit);

                changeCoolSetpointLevel();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                coolSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.COOL, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void changeHeatSetpointLevel() {
        // Compares Celsius control values, so a drag that ends on the last confirmed setpoint is
        // ignored; for example old 22.0 and new 22.0 only logs.
        float newHeatingTemperature = heatTemperatureCurrent.getTempValueInCelsiusForControl();
        if (newHeatingTemperature != heatTemperatureOld) {
            changeThermostatState(ThermostatUpdateType.HEAT_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    private void changeCoolSetpointLevel() {
        float newCoolingTemperature = coolTemperatureCurrent.getTempValueInCelsiusForControl();
        if (newCoolingTemperature != coolTemperatureOld) {
            changeThermostatState(ThermostatUpdateType.COOL_TEMPERATURE);
        } else {
            SLog.e(TAG, "Progress is same .So won/t update ..");
        }
    }

    private void showPickSystemModeDialog() {
        if (isAdded() && getActivity() != null) {
            // Needs a loaded device, since the Optional is read with get; checkedItem stays -1,
            // meaning nothing preselected, when the current mode is null or not in the device's
            // list.
            systemModes = ThermostatUtil.getAvailableSystemModesBySequence(model.getDevice().get());
            String[] items = new String[systemModes.size()];
            int checkedItem = -1;

            for (int i = 0; i < systemModes.size(); i++) {
                items[i] = getActivity().getString(systemModes.get(i).getResourceId());

                if (systemMode != null && systemMode.equals(systemModes.get(i))) {
                    checkedItem = i;
                }
            }

            DialogUtil.showSingleChoiceDialog(getContext(), this, SYSTEM_MODE_FIELD_TYPE, items, checkedItem, null);
        }
    }

    private void showPickFanModeDialog() {
        if (isAdded() && getActivity() != null) {
            // Fan modes come from the sequence reported for this device, so the list can differ
            // per device.
            fanModes = Arrays.asList(ThermostatFanMode.Companion.getAvailableModesBySequence(
                    ThermostatUtil.getFanSequenceMode(model.getDevice().get())));
            String[] items = new String[fanModes.size()];
            int checkedItem = -1;

            for (int i = 0; i < fanModes.size(); i++) {
                items[i] = getActivity().getString(fanModes.get(i).getResourceId());

                if (fanMode != null && fanMode.equals(fanModes.get(i))) {
                    checkedItem = i;
                }
            }

            DialogUtil.showSingleChoiceDialog(getContext(), this, FAN_MODE_FIELD_TYPE, items, checkedItem, null);
        }
    }

    private void showPickLouverDialog() {
        if (isAdded() && getActivity() != null) {
            // Unlike the other two lists, all louver positions are offered regardless of the
            // device.
            louverPositions = Arrays.asList(LouverPosition.values());
            String[] items = new String[louverPositions.size()];
            int checkedItem = -1;

            for (int i = 0; i < louverPositions.size(); i++) {
                items[i] = getActivity().getString(louverPositions.get(i).getResourceId());

                if (louverPosition != null && louverPosition.equals(louverPositions.get(i))) {
                    checkedItem = i;
                }
            }

            DialogUtil.showSingleChoiceDialog(getContext(), this, LOUVER_FIELD_TYPE, items, checkedItem, null);
        }
    }

    @Override
    public void handleSingleChoiceDialog(int fieldType, int option) {
        // The dialog can report back after the fragment has been detached.
        if (!isAdded()) {
            return;
        }

        switch (fieldType) {
            case SYSTEM_MODE_FIELD_TYPE: {
                ThermostatSystemMode newSystemMode = systemModes.get(option);
                // Enum constants are singletons, so reference comparison works; picking the
                // current value again sends nothing.
                if (systemMode != newSystemMode) {
                    systemMode = newSystemMode;
                    // The label is updated right away, before any command is sent; the next model
                    // load rewrites it from the device parameter.
                    systemModeLastValue.setText(getString(newSystemMode.getResourceId()));
                    changeThermostatState(ThermostatUpdateType.SYSTEM_MODE);
                }
                break;
            }
            case FAN_MODE_FIELD_TYPE: {
                ThermostatFanMode newFanMode = fanModes.get(option);
                if (fanMode != newFanMode) {
                    fanMode = newFanMode;
                    fanModeLastValue.setText(getString(newFanMode.getResourceId()));
                    changeThermostatState(ThermostatUpdateType.FAN_MODE);
                }
                break;
            }
            case LOUVER_FIELD_TYPE: {
                LouverPosition newLouverPosition = louverPositions.get(option);
                if (louverPosition != newLouverPosition) {
                    louverPosition = newLouverPosition;
                    louverLastValue.setText(getString(newLouverPosition.getResourceId()));
                    changeThermostatState(ThermostatUpdateType.LOUVER_POSITION);
                }
                break;
            }
        }
    }

    private void changeThermostatState(ThermostatUpdateType updateType) {
        // Every change cancels the pending request and schedules a new one for the latest type
        // only, so a fan pick followed within the delay by a louver pick sends just the louver
        // command.
        if (updateType != null) {
            cancelUpdateThermostatStateTimer();
            scheduleUpdateTimerForRequest(updateType);
        }
    }

    /**
     * Cancels the pending update request timer, if any
     */
    private void cancelUpdateThermostatStateTimer() {
        if (sendRequestTimer != null) {
            sendRequestTimer.cancel();
            sendRequestTimer = null;
        }
    }

    /**
     * Starts the timer that sends the update request after the user interaction delay
     */
    private void scheduleUpdateTimerForRequest(final ThermostatUpdateType updateType) {
        // The delay depends on the update type; the task runs on the timer thread and hops to the
        // UI thread, and does nothing once the fragment has no activity.
        int interval = ThermostatUtil.getUserInteractionTimeoutInMilliseconds(updateType);
        // A new Timer each time, since the previous one is cancelled first and cannot be reused.
        sendRequestTimer = new Timer();
        sendRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> onSendUpdateThermostatStateRequest(updateType));
                }
            }
        }, interval);
    }

    private void onSendUpdateThermostatStateRequest(ThermostatUpdateType updateType) {
        // Fields are read when the timer fires, not when it was scheduled, so the latest slider or
        // dialog value is sent; a missing device or blank id sends nothing.
        boolean isValid = model.getDevice().isPresent() && !StringUtilCoreKt.isBlank(model.getDevice().get().getId());
        if (updateType != null && isValid) {
            startEditing.set(false);

            switch (updateType) {
                case FAN_MODE: {
                    changeFanMode(fanMode);
                    break;
                }
                case HEAT_TEMPERATURE: {
                    changeHeatTemperature();
                    break;
                }
                case COOL_TEMPERATURE: {
                    changeCoolTemperature();
                    break;
                }
                case SYSTEM_MODE: {
                    // Passed as a code and looked up again in changeSystemMode to build the
                    // command name.
                    changeSystemMode(systemMode.getCode());
                    break;
                }
                case LOUVER_POSITION: {
                    changeLouverPosition(louverPosition);
                    break;
                }
            }
        } else {
            SLog.e(TAG, "type of update is null! So doesnt request a updated state ...");
        }
    }

    private void changeSystemMode(final int newSystemModeCode) {
        // When the ThermostatUtil check fails no command is created.
        if (ThermostatUtil.isValidConditionsForUpdatingSystemMode(newSystemModeCode)) {
            ThermostatSystemMode newSystemMode = ThermostatSystemMode.Companion.getByCode(newSystemModeCode);
            // An unknown code yields an empty mode text inside the formatted command name.
            String systemModeText = (newSystemMode == null) ? "" : getString(newSystemMode.getResourceId()).toLowerCase();
            // The command name is what onFail shows to describe a failed command.
            String commandName = String.format(getString(R.string.thermostat_set_mode_command_name), systemModeText);
            String deviceId = model.getDevice().get().getId();

            new ChangeSystemModeCommand(this, commandName, deviceId, newSystemModeCode).execute(getActivity());
        }
    }

    private void changeFanMode(final ThermostatFanMode newFanMode) {
        if (ThermostatUtil.isValidConditionsForUpdatingFan(newFanMode.getCode())) {
            String fanModeText = getString(newFanMode.getResourceId()).toLowerCase();
            String commandName = String.format(getString(R.string.thermostat_set_fan_command_name), fanModeText);
            String deviceId = model.getDevice().get().getId();

            new ChangeFanModeCommand(this, commandName, deviceId, newFanMode).execute(getActivity());
        }
    }

    private void changeLouverPosition(final LouverPosition newLouverPosition) {
        if (ThermostatUtil.isValidConditionsForUpdatingLouver(newLouverPosition.getCode())) {
            String louverPositionText = getString(newLouverPosition.getResourceId()).toLowerCase();
            String commandName = String.format(getString(R.string.thermostat_set_louver_command_name), louverPositionText);
            String deviceId = model.getDevice().get().getId();

            new ChangeLouverPositionCommand(this, commandName, deviceId, newLouverPosition).execute(getActivity());
        }
    }

    private void changeHeatTemperature() {
        // Only a known temperature with a Celsius control value is sent.
        if (heatTemperatureCurrent != null && heatTemperatureCurrent.isTempKnown()
                && heatTemperatureCurrent.getTempValueInCelsiusForControl() != null) {
            changeHeatOrCoolTemp(heatTemperatureCurrent, ThermostatTemperatureMode.HEAT.getCode());
        }
    }

    private void changeCoolTemperature() {
        if (coolTemperatureCurrent != null && coolTemperatureCurrent.isTempKnown()
                && coolTemperatureCurrent.getTempValueInCelsiusForControl() != null) {
            changeHeatOrCoolTemp(coolTemperatureCurrent, ThermostatTemperatureMode.COOL.getCode());
        }
    }

    private void changeHeatOrCoolTemp(final Temperature newTemperature, final int mode) {
        if (ThermostatUtil.isValidConditionsForUpdatingTemperature(mode)) {
            // Any mode code other than the heat code gets the cool label.
            int modeLabelResource = mode == ThermostatTemperatureMode.HEAT.getCode()
                    ? R.string.device_detail_param_val_heat
                    : R.string.device_detail_param_val_cool;
            String modeLabel = getString(modeLabelResource).toLowerCase();
            String commandName = String.format(getString(R.string.thermostat_set_heat_cool_temperature_command_name), modeLabel, newTemperature.getHumanReadableTempValue());
            String deviceId = model.getDevice().get().getId();

            // On success the sent setpoint becomes the new baseline, so releasing the slider at 22
            // again after a confirmed 22 is skipped by the change check.
            new ChangeHeatOrCoolCommand(this, commandName, deviceId, mode, newTemperature) {
                @Override
                protected void operationAfterSuccess() throws Exception {
                    updateSetpoints();
                }

                private void updateSetpoints() {
                    // An unknown mode code leaves both baselines unchanged.
                    ThermostatTemperatureMode thermostatTemperatureMode = ThermostatTemperatureMode.getByCode(mode);
                    if (thermostatTemperatureMode == null) {
                        return;
                    }

                    switch (thermostatTemperatureMode) {
                        case HEAT:
                            // Reads heatTemperatureCurrent at success time, so if the slider was
                            // released again meanwhile the baseline takes that newer value.
                            heatTemperatureOld = updateSetpointTemperature(heatTemperatureCurrent, heatTemperatureOld);
                            break;
                        case COOL:
                            coolTemperatureOld = updateSetpointTemperature(coolTemperatureCurrent, coolTemperatureOld);
                            break;
                        default:
                            break;
                    }
                }

                // Falls back to the previous baseline when there is no current setpoint or no
                // Celsius value.
                private float updateSetpointTemperature(Temperature setPointCurrent, float oldValue) {
                    if (setPointCurrent != null) {
                        Float newTempFloat = setPointCurrent.getTempValueInCelsiusForControl();
                        if (newTempFloat != null) {
                            return newTempFloat;
                        }
                    }
                    return oldValue;
                }
            }
                    .execute(getActivity());
        }
    }

    /**
     * refresh form data by updated values
     */
    private void refreshFormData(ACControllerTestingFragmentModel model) {
        // A null model or one without a device keeps the previous model and views.
        if (model == null || !model.getDevice().isPresent()) {
            SLog.w(TAG, "device is null");
            return;
        }

        this.model = model;

        // Temperature status runs first because it can disable the mode sections and seekbars.
        setTemperatureStatus();
        setSystemMode();
        setFanMode();
        setLouverPosition();
        setSetPointTemperatures();
    }

    private void setTemperatureStatus() {
        initCurrentTemperature();

        // Without a known current temperature the system, fan and both setpoint controls are
        // disabled and the neutral colors are used; the louver section is not touched.
        if (!temperatureCurrent.isTempKnown()) {
            initTemperatureStatus(false);

            systemModeSection.setEnabled(false);
            fanModeSection.setEnabled(false);
            heatSetpointSeekBar.setEnabled(false);
            coolSetpointSeekBar.setEnabled(false);
        } else {
            // Out of comfort range switches the status section to the alert colors.
            boolean isTempOutOfRange = WidgetType.Companion.isTemperatureOutsideComfortRange(temperatureCurrent.getValue());
            initTemperatureStatus(isTempOutOfRange);
        }
    }

    private void initCurrentTemperature() {
        // The shown temperature is replaced only by a known, different reading; a missing or
        // unknown parameter keeps the previous one.
        ParameterValue temperature = ParametersUtilKt.findParameterByType(model.getDevice().get().getParameters(),
                ParameterType.TEMPERATURE);

        if (temperature != null) {
            Temperature newTemperature = new Temperature(getResources(), temperature, tempUnit);
            if (newTemperature.isTempKnown()) {
                if (!temperatureCurrent.equals(newTemperature)) {
                    temperatureCurrent = newTemperature;
                }
            } else {
                SLog.e(TAG, "Temp is null");
            }
        } else {
            SLog.e(TAG, "param null");
        }
    }

    private void initTemperatureStatus(boolean isTemperatureWarning) {
        int batteryStatusRes;
        int onlineStatusRes;
        int deviceIconRes;
        int bgColor;
        int textColor;

        // Alert state uses white icons on the alert background; otherwise the normal icons on the
        // off background. The plug icon goes into the battery image in both cases.
        if (isTemperatureWarning) {
            batteryStatusRes = R.drawable.icon_plug_white;
            onlineStatusRes = model.getDevice().get().isOnline()
                    ? R.drawable.icon_device_online_white : R.drawable.icon_device_offline_white;
            deviceIconRes = R.drawable.ir_ac_controller_device_icon_white;
            bgColor = getResources().getColor(R.color.device_status_section_alert_color);
            textColor = getResources().getColor(R.color.device_status_section_alert_text_color);
        } else {
            batteryStatusRes = R.drawable.icon_plug;
            onlineStatusRes = model.getDevice().get().isOnline()
                    ? R.drawable.icon_device_online : R.drawable.icon_device_offline;
            deviceIconRes = R.drawable.ir_ac_controller;
            bgColor = getResources().getColor(R.color.device_status_section_off_color);
            textColor = getResources().getColor(R.color.device_status_section_off_text_color);
        }

        batteryStatusImage.setImageResource(batteryStatusRes);
        onlineDeviceImage.setImageResource(onlineStatusRes);

        // With no known temperature the previous text stays.
        if (temperatureCurrent.isTempKnown()) {
            temperatureStatusTextView.setText(temperatureCurrent.getHumanReadableTempValue());
        }

        temperatureStatusSection.setBackgroundColor(bgColor);
        deviceIcon.setImageResource(deviceIconRes);
        temperatureStatusTextView.setTextColor(textColor);
    }

    private void setSystemMode() {
        // The systemMode field changes only for a non-empty integer value, and getByCode may still
        // give null; the text is set from the parameter either way.
        ParameterValue parameter = ParametersUtilKt.findParameterByName(model.getDevice().get().getParameters(), "systemMode");
        if (parameter != null) {
            String systemModeCode = parameter.getLastValue();
            if (!TextUtils.isEmpty(systemModeCode) && ConvertUtil.isInteger(systemModeCode)) {
                systemMode = ThermostatSystemMode.Companion.getByCode(Integer.parseInt(systemModeCode));
            }
        }
        String humanReadableSystemMode = ConvertUtil.getHumanReadableParameterValue(getActivity(), model.getDevice().get(), parameter);

        systemModeLastValue.setText(humanReadableSystemMode);
    }

    private void setFanMode() {
        // Unlike setSystemMode, the fanMode field is left as is, so the fan dialog preselects only
        // a value picked earlier on this screen.
        ParameterValue parameter = ParametersUtilKt.findParameterByName(model.getDevice().get().getParameters(), "fanMode");
        String humanReadableFanMode = ConvertUtil.getHumanReadableParameterValue(getActivity(), model.getDevice().get(), parameter);

        fanModeLastValue.setText(humanReadableFanMode);
    }

    private void setLouverPosition() {
        ParameterValue parameter = ParametersUtilKt.findParameterByName(model.getDevice().get().getParameters(), "louver");
        String humanReadableLouverPosition = ConvertUtil.getHumanReadableParameterValue(getActivity(), model.getDevice().get(), parameter);

        louverLastValue.setText(humanReadableLouverPosition);
    }

    private void setSetPointTemperatures() {
        setCoolSetPointTemperature();
        setHeatSetPointTemperature();
    }

    private void setCoolSetPointTemperature() {
        // Updated only when the loaded setpoint is known and differs, which also resets the
        // baseline; setProgress then fires onProgressChanged, which can replace the text with the
        // label for that progress.
        ParameterValue coolingSetpoint = ParametersUtilKt.findParameterByName(model.getDevice().get().getParameters(), "occupiedCoolingSetpoint");

        if (coolingSetpoint != null) {
            Temperature newCoolTemperature = new Temperature(getResources(), coolingSetpoint, tempUnit);
            if (newCoolTemperature.isTempKnown() && !coolTemperatureCurrent.equals(newCoolTemperature)) {
                coolTemperatureCurrent = newCoolTemperature;
                coolTemperatureOld = newCoolTemperature.getTempValueInCelsiusForControl();

                coolSetpointValue.setText(coolTemperatureCurrent.getHumanReadableTempValue());
                coolSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.COOL, coolTemperatureCurrent.getIntTempValueForControl(), tempUnit));
            }
        } else {
            SLog.d(TAG, "Cooling setpoint param is null");
        }
    }

    private void setHeatSetPointTemperature() {
        ParameterValue heatingSetpoint = ParametersUtilKt.findParameterByName(model.getDevice().get().getParameters(), "occupiedHeatingSetpoint");

        if (heatingSetpoint != null) {
            Temperature newHeatTemperature = new Temperature(getResources(), heatingSetpoint, tempUnit);
            if (newHeatTemperature.isTempKnown() && !(heatTemperatureCurrent.equals(newHeatTemperature))) {
                heatTemperatureCurrent = newHeatTemperature;
                heatTemperatureOld = newHeatTemperature.getTempValueInCelsiusForControl();

                heatSetpointValue.setText(heatTemperatureCurrent.getHumanReadableTempValue());
                heatSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.HEAT, heatTemperatureCurrent.getIntTempValueForControl(), tempUnit));
            }
        } else {
            SLog.d(TAG, "Heating setpoint param is null");
        }
    }

    @Override
    public void onFail(String commandName, boolean isException) {
        if (!isException) {
            UiUtil.showDescriptionOfFailedCommand(getActivity(), commandName, model.getDevice().get().getName(), model.getLocationName().orElse(""));
        }

        onSuccess();
    }

    @Override
    public void onSuccess() {
        disableViews();
        enableViewsByTimeout();
    }

    private void disableViews() {
        UiUtil.toggleViewEnableState(getView(), false);
    }

    private void enableViews() {
        // After enabling everything, the setpoint sliders are set again from ThermostatUtil rules
        // for the device and current setpoints.
        UiUtil.toggleViewEnableState(getView(), true);
        setControlsEnableState();
    }

    private void enableViewsByTimeout() {
        // Runs on the timer thread and posts to the UI thread; nothing happens if the fragment no
        // longer has an activity.
        enableViewsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> enableViews());
                }
            }
        }, COOLDOWN_IN_MILLISECONDS);
    }

    private void setControlsEnableState() {
        blockSetPointsControls();
    }

    private void blockSetPointsControls() {
        if (model.getDevice().isPresent()) {
            setEnabledHeatSetPoint(ThermostatUtil.isSetpointEnable(model.getDevice().get(), heatTemperatureCurrent, ThermostatSystemMode.HEAT));
            setEnabledCoolSetPoint(ThermostatUtil.isSetpointEnable(model.getDevice().get(), coolTemperatureCurrent, ThermostatSystemMode.COOL));
        }
    }

    private void setEnabledHeatSetPoint(boolean status) {
        heatSetpointSeekBar.setEnabled(status);
    }

    private void setEnabledCoolSetPoint(boolean status) {
        coolSetpointSeekBar.setEnabled(status);
    }

    @Override
    public boolean isUIValid() {
        return isAdded();
    }

    @Override
    public void onDestroy() {
        if (enableViewsTimer != null) {
            enableViewsTimer.cancel();
        }
        super.onDestroy();
    }

    private void loadModel(String deviceId) {
        // Each database emission takes the first row as an Optional, wraps it in a model and, when
        // a device is present, pairs it with the first location name; models without a device pass
        // through unchanged.
        Flowable<ACControllerTestingFragmentModel> deviceFlowable = db.deviceDao().getWithParameters(deviceId)
                .map(CollectionUtilKt::getFirstOptional)
                .map(ACControllerTestingFragmentModel::new)
                .compose(flowable -> RxUtilKt.flatMapIf(flowable,
                        model -> model.getDevice().isPresent(),
                        model -> Flowable.combineLatest(
                                Flowable.just(model),
                                db.locationDao().getName(model.getDevice().get().getLocationId()).map(CollectionUtilKt::getFirstOptional),
                                this::setLocationNameToModel
                        )
                ));

        // throttleLatest sends the first model at once and then at most one, the latest, per two
        // seconds; five updates within one second give the first immediately and the last when the
        // window ends.
        getTasksManager().subscribe(RxUtilKt.async(deviceFlowable
                        .throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                new LoadModelSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "load model",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId);
    }

    private ACControllerTestingFragmentModel setLocationNameToModel(
            ACControllerTestingFragmentModel model,
            Optional<String> locationName
    ) {
        // Mutates and returns the same model for every location name emission, since Flowable.just
        // supplies one instance.
        model.setLocationName(locationName);
        return model;
    }

    private void deleteDevice(final String irDeviceId) {
        // The local row is removed only when the cloud delete call returns true; the work runs
        // when the Completable is subscribed, not here.
        Completable deletionAction = Completable.fromAction(() -> {
            if (new CloudRestClient(getContext()).deleteDevice(irDeviceId)) {
                db.deviceDao().deleteById(irDeviceId);
            }
        });

        getTasksManager().subscribeDetached(RxUtilKt.async(deletionAction),
                new DeleteDeviceSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "delete device",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                irDeviceId);
    }

    @Override
    public boolean validate(int resultCode) {
        return true;
    }

    /**
     * Views are disabled while loading and enabled after each refreshed model or an expected
     * error.
     */
    private class LoadModelSubscriber extends AppSubscriber<ACControllerTestingFragmentModel> {
        public LoadModelSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        protected void onSubscribe(Subscription subscription, Disposable disposable) {
            super.onSubscribe(subscription, disposable);

            disableViews();
        }

        @Override
        public void onNext(ACControllerTestingFragmentModel model) {
            super.onNext(model);

            refreshFormData(model);

            enableViews();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            enableViews();
            return false;
        }
    }

    /**
     * Completion and expected errors both call finish, so the step ends whether deletion succeeded
     * or not.
     */
    private class DeleteDeviceSubscriber extends AppSubscriber<Void> {

        public DeleteDeviceSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            finish();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            SLog.d(TAG, "Exception: " + throwable.getLocalizedMessage());
            finish();
            return true;
        }
    }

    /**
     * Executes an AC search command and handles its result
     */
    private class ExecuteACCommandTask extends ACCommandTask {

        ExecuteACCommandTask(String deviceId, ACCommandType commandType) {
            super(deviceId, null, commandType);
        }

        @Override
        protected void handleFail(CommandStatusResponseDto statusDTO) {
            String message = CloudCommandUtil
                    .getErrorMessageByCommandStatus(statusDTO, getActivity());
            SLog.e(TAG, message);

            // A failed exit still deletes the device, while a failed save only shows a warning and
            // stays on this step.
            if (getCommandType() == ACCommandType.EXIT_AC_SEARCH) {
                deleteDevice(sensorId);
            } else {
                UiUtil.showWarningDialog(getActivity(), R.string.add_ir_ac_controller_searching_command_error);
            }
        }

        @Override
        protected void handleSuccess() {
            SLog.d(TAG, String.format("execute AC command=%s: finished", getCommandType()));

            // Command types other than these two do nothing on success.
            switch (getCommandType()) {
                case SAVE_AND_EXIT_AC_SEARCH:
                    // Cleared before navigation so updatePassedBundle reports the search as ended.
                    isSearchStarted = false;
                    onNextNavigation();
                    break;
                case EXIT_AC_SEARCH:
                    deleteDevice(sensorId);
                    break;
            }
        }
    }
}
