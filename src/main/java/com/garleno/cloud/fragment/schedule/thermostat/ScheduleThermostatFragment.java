/*
 * Shows a thermostat's weekly schedule: a saving-temperature row, an occupied-temperature row, and
 * one ScheduleDayWidget per weekday. onCreate works out the device's available system modes, which
 * decide how both temperature rows are worded. onCreateView calls initView after the base view is
 * created, because initView reads the bound container fields. loadData watches the schedule with
 * its intervals in the database, and LoadScheduleSubscriber redraws everything through
 * showSchedule unless editing has started. Tapping a temperature row opens the temperature screen
 * for that type; tapping a day opens that day's schedule screen.
 */
package com.garleno.cloud.fragment.schedule.thermostat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.device.schedule.ScheduleTemperatureActivity;
import com.garleno.cloud.activity.device.schedule.ThermostatScheduleDayActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.ThermostatSystemMode;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralFragment;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.thermostat.ThermostatUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;
import com.garleno.cloud.widget.schedule.ScheduleDayWidget;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleThermostatFragment extends ScheduleGeneralFragment {

    private static final String TAG = "ScheduleThermostatFragment";

    /**
     * Filled by ScheduleThermostatFragment_ViewBinding, which also routes clicks on it to
     * onSavingTemperatureContainer.
     */
    @BindView(R.id.saving_temperature_container)
    protected View savingTemperatureContainer;

    @BindView(R.id.occupied_temperature_container)
    protected View occupiedTemperatureContainer;

    /**
     * Found inside the containers by initView and written by setSavingTemperatureValue and
     * setOccupiedTemperatureValue.
     */
    private TextView savingTemperatureTextView;
    private TextView occupiedTemperatureTextView;

    /**
     * Holds the most recent schedule that was shown; it is replaced only when the loaded Optional
     * has a value.
     */
    protected ThermostatScheduleWithIntervals scheduleData;
    protected List<ThermostatSystemMode> systemModes;

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    public static ScheduleThermostatFragment newInstance(DeviceAndParameterAndLocation device) {
        Bundle args = new Bundle();
        args.putSerializable("device", device);

        ScheduleThermostatFragment fragment = new ScheduleThermostatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed once per fragment instance. Both temperature setters read it every time
        // showSchedule runs.
        systemModes = ThermostatUtil.getAvailableSystemModesBySequence(device);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_thermostat_fragment;
    }

    @OnClick(R.id.saving_temperature_container)
    public void onSavingTemperatureContainer() {
        ScheduleTemperatureActivity.start(getActivity(), ScheduleTemperatureActivity.SAVING_TYPE, device);
    }

    @OnClick(R.id.occupied_temperature_container)
    public void onOccupiedTemperatureContainer() {
        ScheduleTemperatureActivity.start(getActivity(), ScheduleTemperatureActivity.OCCUPIED_TYPE, device);
    }

    @Override
    protected void loadData() {
        // Each query result is mapped through getFirstOptional, so the subscriber receives an
        // Optional. The device id alone is the task key here, because the whole week is loaded
        // together.
        getTasksManager().subscribe(RxUtilKt.async(db.thermostatScheduleDao().getThermostatScheduleWithIntervals(device.getId())
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                .map(CollectionUtilKt::getFirstOptional)),
                new LoadScheduleSubscriber(getContext()),
                "intervals",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                device.getId());
    }

    @Override
    protected String getDayScheduleStateChangedLogName() {
        return "change_thermostat_day_schedule_state";
    }

    /**
     * Runs on every accepted database emission. removeAllViews clears the previous day widgets
     * before new ones are added; without it, each update would stack another full week below the
     * last. Days are added in getSortedWeekdays order, each with the intervals that
     * initScheduleMap grouped for it.
     */
    protected void showSchedule(final ThermostatScheduleWithIntervals schedule) {
        maybeShowTimezoneMismatchHint();
        setOccupiedTemperatureValue(schedule.getComfortCool(), schedule.getComfortHeat());
        setSavingTemperatureValue(schedule.getSavingCool(), schedule.getSavingHeat());

        initScheduleMap(schedule.getThermostatScheduleIntervals());
        scheduleContainer.removeAllViews();

        for (WeekDay day : WeekDay.getSortedWeekdays()) {
            ScheduleDayWidget dayWidget = new ScheduleDayWidget(getContext());

            ScheduleDayWidget.LegendPosition legendPosition = defineLegendPosition(day);
            // The day widget gets the extra link only when that day's intervals include one
            // covering the whole day.
            boolean addConstantLink = ScheduleDayWidgetUtil.containsWholeDayInterval(scheduleMap.get(day));
            dayWidget.init(day, scheduleMap.get(day), addConstantLink, legendPosition);
            dayWidget.setClickListener(new ScheduleDayWidget.ScheduleDayClickListener() {
                @Override
                public void onDayClick(WeekDay weekDay) {
                    logAnalyticsEvent("edit_thermostat_day_schedule_tap", null);
                    ThermostatScheduleDayActivity.start(getActivity(), device, weekDay);
                }

                // Left empty, since areDaysSwitchesEnabled returns false for thermostats.
                @Override
                public void onDaySwitchChanged(WeekDay weekDay, boolean isEnabled) {
                }
            });

            scheduleContainer.addView(dayWidget);
        }
    }

    @Override
    protected boolean areDaysSwitchesEnabled() {
        return false;
    }

    private class LoadScheduleSubscriber extends AppSubscriber<Optional<ThermostatScheduleWithIntervals>> {

        public LoadScheduleSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<ThermostatScheduleWithIntervals> thermostatSchedule) {
            super.onNext(thermostatSchedule);

            // While editing, fresh schedule data is ignored so the screen does not change under
            // the user.
            if (startEditing.get()) {
                return;
            }

            // An empty Optional leaves scheduleData and the current widgets untouched.
            if (thermostatSchedule.isPresent()) {
                scheduleData = thermostatSchedule.get();
                showSchedule(scheduleData);
            }
        }
    }

    private void initView() {
        initSavingTemperatureContainer();
        initOccupiedTemperatureContainer();
    }

    private void initSavingTemperatureContainer() {
        ImageView iconImageView = (ImageView) savingTemperatureContainer.findViewById(R.id.icon_image_view);
        iconImageView.setBackground(getResources().getDrawable(R.drawable.schedule_saving_temperature));
        setImageSize(iconImageView);

        TextView deviceParamNameTextView = (TextView) savingTemperatureContainer.findViewById(R.id.device_param_name);
        deviceParamNameTextView.setText(R.string.schedule_saving_temperature);

        savingTemperatureTextView = (TextView) savingTemperatureContainer.findViewById(R.id.device_param_value);
        View divider = savingTemperatureContainer.findViewById(R.id.divider);
        divider.setVisibility(View.VISIBLE);
    }

    private void initOccupiedTemperatureContainer() {
        ImageView iconImageView = (ImageView) occupiedTemperatureContainer.findViewById(R.id.icon_image_view);
        iconImageView.setBackground(getResources().getDrawable(R.drawable.schedule_on_tile));
        setImageSize(iconImageView);

        TextView deviceParamNameTextView = (TextView) occupiedTemperatureContainer.findViewById(R.id.device_param_name);
        deviceParamNameTextView.setText(R.string.schedule_occupied_temperature);

        occupiedTemperatureTextView = (TextView) occupiedTemperatureContainer.findViewById(R.id.device_param_value);
        View divider = occupiedTemperatureContainer.findViewById(R.id.divider);
        divider.setVisibility(View.VISIBLE);
    }

    private void setImageSize(ImageView iconImageView) {
        // The same pixel size is used for height and width, giving a square icon. requestLayout is
        // needed so the changed layout params take effect.
        int size = getResources().getDimensionPixelOffset(R.dimen.schedule_icon_small);
        iconImageView.getLayoutParams().height = size;
        iconImageView.getLayoutParams().width = size;
        iconImageView.requestLayout();
    }

    /**
     * Wording depends on systemModes. With both COOL and HEAT, the two-value format gets the cool
     * value first and then the heat value. With only COOL or only HEAT, that single value is
     * shown. With neither, the text is left unchanged.
     */
    private void setSavingTemperatureValue(float cool, float heat) {

        String coolTemperature = new Temperature(getResources(), cool).getHumanReadableTempValue();
        String heatTemperature = new Temperature(getResources(), heat).getHumanReadableTempValue();

        if (systemModes.contains(ThermostatSystemMode.COOL) && systemModes.contains(ThermostatSystemMode.HEAT)) {
            savingTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_temperature),
                    coolTemperature, heatTemperature));
        } else {
            if (systemModes.contains(ThermostatSystemMode.COOL)) {
                savingTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_cool_temperature),
                        coolTemperature));
            } else if (systemModes.contains(ThermostatSystemMode.HEAT)) {
                savingTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_heat_temperature),
                        heatTemperature));
            }
        }
    }

    /**
     * Same choice of format as the saving row, applied to the comfort cool and heat values.
     */
    private void setOccupiedTemperatureValue(float cool, float heat) {
        String coolTemperature = new Temperature(getResources(), cool).getHumanReadableTempValue();
        String heatTemperature = new Temperature(getResources(), heat).getHumanReadableTempValue();

        if (systemModes.contains(ThermostatSystemMode.COOL) && systemModes.contains(ThermostatSystemMode.HEAT)) {
            occupiedTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_temperature),
                    coolTemperature, heatTemperature));
        } else {
            if (systemModes.contains(ThermostatSystemMode.COOL)) {
                occupiedTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_cool_temperature),
                        coolTemperature));
            } else if (systemModes.contains(ThermostatSystemMode.HEAT)) {
                occupiedTemperatureTextView.setText(String.format(getString(R.string.schedule_thermostat_heat_temperature),
                        heatTemperature));
            }
        }
    }
}
