/*
 * Shows a device's weekly power schedule for one template and sends day on/off edits to the cloud.
 * loadData combines three database streams (schedule config, power intervals and smart-day
 * settings) into a ScheduleSmartModel. LoadModelSubscriber stores that model and has showSchedule
 * rebuild one day widget per weekday. Toggling a day switch changes the stored config in place,
 * sets startEditing so later database emissions no longer redraw the screen, and calls updateData,
 * which sends the config over REST before writing it to the local database. The template name read
 * in onCreate selects the data that is loaded, the template that is updated and the template the
 * day editor opens.
 */
package com.garleno.cloud.fragment.schedule.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.activity.device.schedule.ScheduleDayActivity;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ScheduleConfig;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralFragment;
import com.garleno.cloud.model.ScheduleSmartModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;
import com.garleno.cloud.util.schedule.ScheduleUtilKt;
import com.garleno.cloud.widget.schedule.ScheduleDayWidget;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleSmartFragment extends ScheduleGeneralFragment implements IToolbarActionHandler {

    private static final String TAG = "ScheduleSmartFragment";

    private UserDatabase db = UserDatabase.Companion.getInstance();
    private ScheduleSmartModel model;
    /**
     * Read from the arguments in onCreate. It selects which smart days are loaded and which
     * template updateSchedule targets.
     */
    protected String templateName;
    /**
     * True only when the build type is EESTI. It controls whether the legend is visible and is
     * passed to the day editor.
     */
    protected boolean smartEnabled;

    @BindView(R.id.schedule_legend)
    protected View scheduleLegend;

    @Override
    public int getLayoutId() {
        return R.layout.schedule_smart_fragment;
    }

    /**
     * onCreate reads the template back under "schedule_template_name".
     */
    public static ScheduleSmartFragment newInstance(DeviceAndParameterAndLocation device, String templateName) {
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putString("schedule_template_name", templateName);

        ScheduleSmartFragment fragment = new ScheduleSmartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        templateName = getArguments().getString("schedule_template_name");
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onStart() {
        // Recomputed on every start, before the superclass's onStart runs.
        smartEnabled = AppSettingsRepository.INSTANCE.getBuildType() == AppSettingsRepository.BuildType.EESTI;
        scheduleLegend.setVisibility(smartEnabled ? View.VISIBLE : View.GONE);
        super.onStart();
    }

    @Override
    protected void loadData() {
        // combineLatest emits once all three sources have emitted, then again on any change. The
        // config list is reduced to an Optional of its first element. throttleLatest lets through
        // at most one model per 2000 ms, and it is always the newest.
        getTasksManager().subscribe(
                RxUtilKt.async(
                        Flowable.combineLatest(
                                db.scheduleConfigDao().getScheduleConfig(device.getId())
                                        .map(CollectionUtilKt::getFirstOptional),
                                db.powerScheduleIntervalDao().getByDevice(device.getId()),
                                db.scheduleSmartDayDao().getByDeviceAndTemplate(device.getId(), templateName),
                                ScheduleSmartModel::new)
                                .throttleLatest(2000, TimeUnit.MILLISECONDS)
                ),
                new LoadModelSubscriber(getContext()),
                "model", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED
        );
    }

    @Override
    protected String getDayScheduleStateChangedLogName() {
        return "change_smart_plug_day_schedule_state";
    }

    @Override
    public void toolbarActionHandle() {
        // model stays null until the first load arrives, so there is no config to send yet.
        if (model == null) {
            return;
        }
        updateData();
    }

    protected void showSchedule(ScheduleSmartModel model) {
        maybeShowTimezoneMismatchHint();
        initScheduleMap(model.getIntervals());

        // show schedule
        List<WeekDay> enabledDays = new ArrayList<>();
        // enabledDays stays empty, so every switch shows as off, when day switches are disabled,
        // no config exists or its enabled-days list is null.
        if (areDaysSwitchesEnabled() && model.getScheduleConfig().isPresent() && model.getScheduleConfig().get().getEnabledDays() != null) {
            enabledDays = model.getScheduleConfig().get().getEnabledDays();
        }
        scheduleContainer.removeAllViews();
        for (final WeekDay day : WeekDay.getSortedWeekdays()) {
            ScheduleDayWidget widget = new ScheduleDayWidget(getContext());

            final ScheduleDayWidget.LegendPosition legendPosition = defineLegendPosition(day);

            final boolean containsWholeDayInterval = ScheduleDayWidgetUtil.containsWholeDayInterval(scheduleMap.get(day));

            // A weekday may have no smart-day entry. A null entry or a null on/off flag is passed
            // to the widget as false.
            ScheduleSmartDay smartDayConfigForWeekDay = ScheduleUtilKt.getSmartDayConfigForWeekDay(model.getSmartDays(), day);

            widget.init(day, enabledDays.contains(day),
                    scheduleMap.get(day), true, containsWholeDayInterval,
                    legendPosition, smartDayConfigForWeekDay != null && smartDayConfigForWeekDay.getOnEnabled() != null
                            && smartDayConfigForWeekDay.getOnEnabled(),
                    smartDayConfigForWeekDay != null && smartDayConfigForWeekDay.getOffEnabled() != null
                            && smartDayConfigForWeekDay.getOffEnabled(),
                    areDaysSwitchesEnabled(), true);
            widget.setClickListener(new ScheduleDayWidget.ScheduleDayClickListener() {
                @Override
                public void onDayClick(WeekDay weekDay) {
                    logAnalyticsEvent("edit_smart_plug_day_schedule_tap", null);
                    ScheduleDayActivity.start(getActivity(), device, templateName, weekDay, smartEnabled);
                }

                @Override
                public void onDaySwitchChanged(WeekDay weekDay, boolean isChecked) {
                    logDayScheduleStateChanged(weekDay, isChecked);
                    // Setting this makes LoadModelSubscriber ignore later emissions, including the
                    // one caused by the local insert in updateSchedule, so the edited state is not
                    // redrawn from the database.
                    startEditing.set(true);
                    // The config object held by the model is changed in place, so updateData sends
                    // these changes.
                    ScheduleConfig config = model.getScheduleConfig().orElse(null);
                    if (config != null) {
                        if (isChecked) {
                            config.addEnabledWeekDay(weekDay);
                        } else {
                            config.removeEnabledWeekDay(weekDay);
                        }
                    }
                    updateData();
                }
            });
            scheduleContainer.addView(widget);
        }
    }

    private void updateData() {
        // Callers must ensure model is non-null. toolbarActionHandle checks this, and the switch
        // listener exists only after a model has been shown.
        updateSchedule(device.getId(), templateName, model.getScheduleConfig().orElse(null));
    }

    private void updateSchedule(String deviceId, String templateInternalName, ScheduleConfig scheduleConfig) {
        // The REST call runs first. If it throws, the Completable fails and the local database
        // keeps its old config.
        getTasksManager().subscribe(RxUtilKt.async(Completable.fromAction(() -> {
                    new CloudRestClient(getContext()).updateDeviceSchedule(deviceId, templateInternalName, EntityToDtoKt.createScheduleConfigDto(scheduleConfig));
                    db.scheduleConfigDao().insertOrUpdate(scheduleConfig);
                })),
                new UpdateScheduleSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "update schedule", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, templateInternalName + scheduleConfig
        );
    }

    /**
     * Passes the hosting activity as progress owner when it is one.
     */
    private class UpdateScheduleSubscriber extends AppSubscriber<Void> {

        public UpdateScheduleSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }
    }


    private class LoadModelSubscriber extends AppSubscriber<ScheduleSmartModel> {
        public LoadModelSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(ScheduleSmartModel scheduleSmartModel) {
            super.onNext(scheduleSmartModel);
            // While startEditing is set, new models are ignored so the user's unsaved switch
            // changes stay on screen.
            if (startEditing.get()) {
                return;
            }

            // When no config is stored, a new one bound to this device and template is created, so
            // the switches and updates have an object to change.
            if (!scheduleSmartModel.getScheduleConfig().isPresent()) {
                scheduleSmartModel.setScheduleConfig(Optional.of(new ScheduleConfig()));
                scheduleSmartModel.getScheduleConfig().get().setDeviceId(device.getId());
                scheduleSmartModel.getScheduleConfig().get().setTemplateInternalName(templateName);
            }
            ScheduleSmartFragment.this.model = scheduleSmartModel;
            showSchedule(scheduleSmartModel);
        }

        @Override
        protected boolean handleExpectedError(Throwable error) {
            boolean errorHandled = false;
            // A NullPointerException is treated as missing device data and ends in a dialog that
            // finishes to home. Other errors return false and are left to AppSubscriber.
            if (error instanceof NullPointerException) {
                errorHandled = true;
                UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.device_detail_no_info_found);
            }
            return errorHandled;
        }
    }
}
