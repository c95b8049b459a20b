/*
 * Lets the user edit one pair of thermostat setpoints, heat and cool, for either the saving or the
 * comfort preset, and saves it through the toolbar action. On each start, loadData observes the
 * device's thermostat schedule in the database. LoadThermostatScheduleSubscriber stores it, and
 * showTemperature fills the sliders that the device's system modes allow. Releasing a slider sets
 * startEditing, which stops later database emissions from overwriting the sliders, and records the
 * value in heatTo or coolTo. saveTemperature writes those values into the schedule fields for the
 * chosen type, sends all four presets to the cloud, stores the schedule locally and closes the
 * activity on success.
 */
package com.garleno.cloud.fragment.schedule.thermostat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.ThermostatTemperatureMode;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ThermostatSchedule;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.network.dto.ThermostatPresetsDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.MeasureUtil;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScheduleTemperatureFragment extends BaseFragment implements IToolbarActionHandler {

    private final static String TAG = "ScheduleTemperatureFragment";

    /**
     * Only SAVING_TYPE is tested. Any other temperatureType, including OCCUPIED_TYPE, reads and
     * writes the comfort fields.
     */
    public static int SAVING_TYPE = 1;
    public static int OCCUPIED_TYPE = 2;

    private UserDatabase db = UserDatabase.Companion.getInstance();

    private int temperatureType;
    private DeviceAndParameterAndLocation device;
    /**
     * Null until the first present schedule arrives from the database. makeScheduleConfigDto
     * changes it in place before it is stored.
     */
    private ThermostatSchedule schedule;

    /**
     * Set from the schedule in showTemperature or from a released slider. A null value leaves the
     * matching schedule field unchanged on save.
     */
    private Temperature heatTo;
    private Temperature coolTo;

    private View heatSetpointSection;
    private View coolSetpointSection;

    private SeekBar heatSetpointSeekBar;
    private TextView heatSetpointValue;
    private SeekBar coolSetpointSeekBar;
    private TextView coolSetpointValue;

    private boolean heatEnable;
    private boolean coolEnable;

    /**
     * Once true, LoadThermostatScheduleSubscriber ignores database emissions, so slider edits are
     * not reset.
     */
    protected AtomicBoolean startEditing = new AtomicBoolean(false);

    private TemperatureUnit tempUnit;

    public static ScheduleTemperatureFragment newInstance(int temperatureType, DeviceAndParameterAndLocation device) {
        Bundle args = new Bundle();
        args.putInt("scheduleTemperatureType", temperatureType);
        args.putSerializable("device", device);
        ScheduleTemperatureFragment fragment = new ScheduleTemperatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        temperatureType = arguments.getInt("scheduleTemperatureType");
        device = (DeviceAndParameterAndLocation) arguments.getSerializable("device");
        // Read once per creation. The slider ranges, labels and conversions all use this unit.
        tempUnit = SharedPreferencesWrapper.getTemperatureUnits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The slider views are looked up in the view returned by super. onStart, and with it
        // loadData, runs only after this method, so the views exist before any data fills them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        setListeners();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_temperature_fragment;
    }

    @Override
    public void toolbarActionHandle() {
        saveTemperature();
    }

    private void initView(View view) {
        // Both sections use the same item layout, so ids such as device_param_seekbar are looked
        // up inside each section rather than in the whole view.
        heatSetpointSection = view.findViewById(R.id.thermostat_heat_setpoint_item);
        initHeatSetpointViews(heatSetpointSection);

        coolSetpointSection = view.findViewById(R.id.thermostat_cool_setpoint_item);
        initCoolSetpointViews(coolSetpointSection);
    }

    private void initHeatSetpointViews(View view) {
        TextView name = view.findViewById(R.id.device_param_name);
        name.setText(R.string.device_detail_thermostat_heat_title);

        heatSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        // Slider progress is not itself a temperature. ThermostatUtil converts between progress
        // and temperature for each mode and unit, and the maximum depends on both.
        heatSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.HEAT, tempUnit));
        int color = getResources().getColor(R.color.temp_heat);
        UiUtil.setSeekBarColor(getContext(), heatSetpointSeekBar, color);

        heatSetpointValue = view.findViewById(R.id.device_param_value);
        heatSetpointValue.setVisibility(View.VISIBLE);
        View labelContainer = view.findViewById(R.id.device_param_label_container);
        // The label's minimum width is measured from the title plus the maximum heat setpoint and
        // unit symbol.
        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer, getString(R.string.device_detail_thermostat_heat_title), String.format("%s%s", ThermostatUtil.getMaxHeatSetpoint(tempUnit), tempUnit.getUnitSymbol()));
    }

    private void initCoolSetpointViews(View view) {
        TextView name = view.findViewById(R.id.device_param_name);
        name.setText(R.string.device_detail_thermostat_cool_title);

        coolSetpointSeekBar = view.findViewById(R.id.device_param_seekbar);
        coolSetpointSeekBar.setMax(ThermostatUtil.getMaxSetpointValue(ThermostatTemperatureMode.COOL, tempUnit));
        int color = getResources().getColor(R.color.temp_cool);
        // The cool slider is tinted with the reverted colour variant, unlike the heat slider.
        UiUtil.setSeekBarColorRevert(getContext(), coolSetpointSeekBar, color);

        coolSetpointValue = view.findViewById(R.id.device_param_value);
        coolSetpointValue.setVisibility(View.VISIBLE);
        View labelContainer = view.findViewById(R.id.device_param_label_container);
        MeasureUtil.setSliderLabelMinWidth(getContext(), labelContainer, getString(R.string.device_detail_thermostat_cool_title), String.format("%s%s", ThermostatUtil.getMaxCoolSetpoint(tempUnit), tempUnit.getUnitSymbol()));
    }

    private void setListeners() {
        heatSetpointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and also for setProgress calls that change the value.
                // In those cases the progress-based label replaces the text set in
                // setHeatSetPointTemperature.
                heatSetpointValue.setText(ThermostatUtil.getTemperatureLabelByProgress(getResources(), ThermostatTemperatureMode.HEAT, tempUnit, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Only the end of a touch marks editing and commits heatTo. Dragging only updates
                // the label. The value is converted in the display unit and wrapped with tempUnit.
                updateEditState(true);
                double setpointInDisplayUnit = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.HEAT, tempUnit);
                heatTo = new Temperature(getResources(), setpointInDisplayUnit, tempUnit);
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
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Same flow as the heat slider, but using the COOL mode mapping.
                updateEditState(true);
                double setpointInDisplayUnit = ThermostatUtil.getSeekParProgress(seekBar.getProgress(), ThermostatTemperatureMode.COOL, tempUnit);
                coolTo = new Temperature(getResources(), setpointInDisplayUnit, tempUnit);
            }
        });
    }

    private void updateEditState(Boolean startEditing) {
        this.startEditing.set(startEditing);
    }

    private void showTemperature() {
        // Each section is shown only if its mode is among the system modes that the device's
        // sequence allows. A hidden section keeps its Temperature field unchanged.
        List<ThermostatSystemMode> systemModes = ThermostatUtil.getAvailableSystemModesBySequence(device);
        coolEnable = systemModes.contains(ThermostatSystemMode.COOL);
        heatEnable = systemModes.contains(ThermostatSystemMode.HEAT);

        if (coolEnable) {
            coolSetpointSection.setVisibility(View.VISIBLE);
            // For example, SAVING_TYPE reads savingCool and any other type reads comfortCool. The
            // Temperature is built from the stored value without tempUnit, unlike slider values.
            double coolSetpoint = temperatureType == SAVING_TYPE ? schedule.getSavingCool() : schedule.getComfortCool();
            coolTo = new Temperature(getResources(), coolSetpoint);
            setCoolSetPointTemperature();
        } else {
            coolSetpointSection.setVisibility(View.GONE);
        }

        if (heatEnable) {
            heatSetpointSection.setVisibility(View.VISIBLE);
            double heatSetpoint = temperatureType == SAVING_TYPE ? schedule.getSavingHeat() : schedule.getComfortHeat();
            heatTo = new Temperature(getResources(), heatSetpoint);
            setHeatSetPointTemperature();
        } else {
            heatSetpointSection.setVisibility(View.GONE);
        }
    }

    private void setCoolSetPointTemperature() {
        coolSetpointValue.setText(coolTo.getHumanReadableTempValue());
        // The text is set first, then the progress from the control integer value, which can
        // re-trigger onProgressChanged.
        coolSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.COOL, coolTo.getIntTempValueForControl(), tempUnit));
    }

    private void setHeatSetPointTemperature() {
        heatSetpointValue.setText(heatTo.getHumanReadableTempValue());
        heatSetpointSeekBar.setProgress(ThermostatUtil.getProgressForSeekBar(ThermostatTemperatureMode.HEAT, heatTo.getIntTempValueForControl(), tempUnit));
    }

    private void saveTemperature() {
        // makeScheduleConfigDto changes schedule inside the action before the request.
        // insertOrUpdate runs only if the request returns without throwing, so a failed request
        // leaves the database as it was.
        getTasksManager().subscribeDetached(RxUtilKt.async(Completable.fromAction(() -> {
                    new CloudRestClient(getContext()).sendSetThermostatTemperaturePresetsRequest(device.getId(), makeScheduleConfigDto(coolTo, heatTo));
                    db.thermostatScheduleDao().insertOrUpdate(schedule);
                })),
                new UpdateThermostatTemperaturePresetsSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "update temperature presets", RxJavaTasksManager.OnNewAction.REPLACE);
    }

    protected void loadData() {
        // throttleLatest comes before the map, so at most one list per 2000 ms is reduced to an
        // Optional of its first schedule. The task is keyed by device id.
        Flowable<Optional<ThermostatSchedule>> scheduleFlowable = db.thermostatScheduleDao().getByDevice(device.getId())
                .throttleLatest(2000, TimeUnit.MILLISECONDS)
                .map(CollectionUtilKt::getFirstOptional);

        getTasksManager().subscribe(RxUtilKt.async(scheduleFlowable),
                new LoadThermostatScheduleSubscriber(getContext()), "thermostat schedule", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                device.getId());
    }

    /**
     * Only the pair for the selected type is overwritten, converted through
     * getTempValueInCelsiusForControl. The other pair is sent exactly as stored. For example, with
     * SAVING_TYPE, a heat value and a null coolTo, only savingHeat changes, and savingCool,
     * comfortCool and comfortHeat go out unchanged.
     */
    private ThermostatPresetsDto makeScheduleConfigDto(Temperature coolSetpointAsCelsius, Temperature heatSetpointAsCelsius) {
        if (temperatureType == SAVING_TYPE) {
            if (coolSetpointAsCelsius != null) {
                schedule.setSavingCool(coolSetpointAsCelsius.getTempValueInCelsiusForControl());
            }
            if (heatSetpointAsCelsius != null) {
                schedule.setSavingHeat(heatSetpointAsCelsius.getTempValueInCelsiusForControl());
            }
        } else {
            if (coolSetpointAsCelsius != null) {
                schedule.setComfortCool(coolSetpointAsCelsius.getTempValueInCelsiusForControl());
            }
            if (heatSetpointAsCelsius != null) {
                schedule.setComfortHeat(heatSetpointAsCelsius.getTempValueInCelsiusForControl());
            }
        }

        ThermostatPresetsDto temperatureDto = new ThermostatPresetsDto();
        temperatureDto.setSavingCool(schedule.getSavingCool());
        temperatureDto.setSavingHeat(schedule.getSavingHeat());
        temperatureDto.setComfortCool(schedule.getComfortCool());
        temperatureDto.setComfortHeat(schedule.getComfortHeat());
        return temperatureDto;
    }

    private class LoadThermostatScheduleSubscriber extends AppSubscriber<Optional<ThermostatSchedule>> {
        public LoadThermostatScheduleSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<ThermostatSchedule> thermostatSchedule) {
            super.onNext(thermostatSchedule);
            // This also drops the emission caused by saveTemperature's own insertOrUpdate.
            if (startEditing.get()) {
                return;
            }

            // An empty Optional leaves schedule and the sliders as they were.
            if (thermostatSchedule.isPresent()) {
                schedule = thermostatSchedule.get();
                showTemperature();
            }
        }


        @Override
        protected boolean handleExpectedError(Throwable error) {
            boolean errorHandled = false;
            // A NullPointerException is treated as missing device data and ends in a dialog that
            // finishes to home. Other errors return false.
            if (error instanceof NullPointerException) {
                errorHandled = true;
                UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.device_detail_no_info_found);
            }
            return errorHandled;
        }
    }

    private class UpdateThermostatTemperaturePresetsSubscriber extends AppSubscriber<Void> {
        public UpdateThermostatTemperaturePresetsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        /**
         * Closes the hosting activity when the save completes.
         */
        @Override
        public void onComplete() {
            super.onComplete();
            // Reached only on success. A failed request leaves the activity open.
            finishActivity();
        }
    }
}
