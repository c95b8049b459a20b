/*
 * Lets the user edit one weekday's smart on and off settings, an enabled flag plus a duration of 1
 * to 12 hours each, for a device and template. newInstance stores the arguments, onViewCreated
 * reads them back, and each onStart applies defaults unless editing has begun, then subscribes to
 * the database row for that device, template and day. The loaded row and every user change go into
 * the single scheduleSmartDay object, which is pushed to a host implementing
 * ContainsScheduleSmartDayCallbacks. Once the user starts editing, later database emissions are
 * ignored so they cannot overwrite the edits.
 */
package com.garleno.cloud.fragment.schedule.smart;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.dialog.DialogUtil;
import com.garleno.cloud.util.schedule.ContainsEditStateCallback;
import com.garleno.cloud.util.schedule.ContainsScheduleSmartDayCallbacks;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScheduleDaySmartFragment extends BaseFragment {
    /**
     * The argument keys must match those read in readArgs.
     */
    public static ScheduleDaySmartFragment newInstance(String deviceId, String templateName, WeekDay weekDay) {
        ScheduleDaySmartFragment scheduleDaySmartFragment = new ScheduleDaySmartFragment();
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        args.putString("schedule_template_name", templateName);
        args.putSerializable("weekday", weekDay);
        scheduleDaySmartFragment.setArguments(args);
        return scheduleDaySmartFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.schedule_day_smart_fragment;
    }

    /**
     * Used at start-up and whenever a loaded row has null hours.
     */
    private static final int DEFAULT_SMART_DURATION = 4;
    private static final String TAG = "ScheduleDaySmartFragment";

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(R.id.schedule_smart_on_switch) SwitchCompat smartOnSwitch;
    @BindView(R.id.schedule_smart_off_switch) SwitchCompat smartOffSwitch;
    @BindView(R.id.schedule_smart_on_description) TextView smartOnDescription;
    @BindView(R.id.schedule_smart_off_description) TextView smartOffDescription;
    @BindView(R.id.schedule_smart_on_duration) TextView smartOnDuration;
    @BindView(R.id.schedule_smart_off_duration) TextView smartOffDuration;

    @SaveState String deviceId;
    @SaveState String templateName;
    @SaveState WeekDay weekDay;

    /**
     * Stream.range excludes its end, so this yields "1" to "12"; list index i means i+1 hours,
     * which both duration dialogs rely on.
     */
    private List<String> availableHours = Stream.range(1, 13).map(String::valueOf).toList();
    /**
     * A single working copy written by both the loader and the UI handlers; the same object is
     * passed to the host callbacks.
     */
    private ScheduleSmartDay scheduleSmartDay = new ScheduleSmartDay();
    private AtomicBoolean startEditing = new AtomicBoolean(false);
    /**
     * Formats a duration label, for example 4 becomes "4h".
     */
    private String durationFormat = "%dh";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fields are filled here, before onStart uses them for defaults and the query.
        readArgs();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Defaults go in before the load, so the UI shows both switches off at 4h until a stored
        // row arrives. They are reapplied on every start until the user edits.
        if (!startEditing.get()) {
            initDefaultValues();
        }
        loadData();
    }

    private void initDefaultValues() {
        // The id is left alone here; only a loaded row with a non-zero id sets it.
        scheduleSmartDay.setDeviceId(deviceId);
        scheduleSmartDay.setTemplateInternalName(templateName);
        scheduleSmartDay.setDayOfWeek(weekDay);

        // The flags are set before the durations, but each duration setter rewrites the
        // description. With both flags false, that text stays the default description.
        setSmartOnEnabled(false);
        setSmartOffEnabled(false);

        setSmartOnDuration(DEFAULT_SMART_DURATION);
        setSmartOffDuration(DEFAULT_SMART_DURATION);
    }

    private void readArgs() {
        deviceId = getArguments().getString("deviceId");
        templateName = getArguments().getString("schedule_template_name");
        weekDay = (WeekDay) getArguments().getSerializable("weekday");
    }

    private void loadData() {
        // The DAO stream is throttled to at most one emission per 2000 ms, keeping the latest, and
        // each list becomes an Optional of its first element. The task key joins device ID,
        // template name and weekday into one string.
        getTasksManager().subscribe(
                RxUtilKt.async(db.scheduleSmartDayDao().getByDeviceAndTemplateAndWeekDay(deviceId, templateName, weekDay)
                        .throttleLatest(2000, TimeUnit.MILLISECONDS)
                        .map(CollectionUtilKt::getFirstOptional)),
                new LoadSmartDaySubscriber(getContext()),
                "smart day",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId + templateName + weekDay
        );
    }

    public void setSmartOnEnabled(boolean isEnabled) {
        scheduleSmartDay.setOnEnabled(isEnabled);
        // setChecked does not fire the switch's click listener, so a programmatic update does not
        // count as a user edit.
        smartOnSwitch.setChecked(isEnabled);
        updateSmartOnUi(isEnabled);
    }

    private void updateSmartOnUi(boolean isEnabled) {
        // The duration label is hidden while the option is off, so it cannot be tapped then.
        smartOnDuration.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        smartOnDescription.setText(
                isEnabled ?
                        String.format(getString(R.string.smartplug_schedule_smarton_description), scheduleSmartDay.getOnHours()) :
                        getString(R.string.smartplug_schedule_smarton_default_description)
        );
    }

    public void setSmartOffEnabled(boolean isEnabled) {
        scheduleSmartDay.setOffEnabled(isEnabled);
        smartOffSwitch.setChecked(isEnabled);
        updateSmartOffUi(isEnabled);
    }

    private void updateSmartOffUi(boolean isEnabled) {
        smartOffDuration.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        smartOffDescription.setText(
                isEnabled ?
                        String.format(getString(R.string.smartplug_schedule_smartoff_description), scheduleSmartDay.getOffHours()) :
                        getString(R.string.smartplug_schedule_smartoff_default_description)
        );
    }

    public void setSmartOnDuration(int onHours) {
        scheduleSmartDay.setOnHours(onHours);
        // The description is rebuilt too because its enabled text contains the hour count.
        smartOnDuration.setText(String.format(durationFormat, onHours));
        smartOnDescription.setText(
                scheduleSmartDay.getOnEnabled() ?
                        String.format(getString(R.string.smartplug_schedule_smarton_description), scheduleSmartDay.getOnHours()) :
                        getString(R.string.smartplug_schedule_smarton_default_description)
        );
    }

    public void setSmartOffDuration(int offHours) {
        scheduleSmartDay.setOffHours(offHours);
        smartOffDuration.setText(String.format(durationFormat, offHours));
        smartOffDescription.setText(
                scheduleSmartDay.getOffEnabled() ?
                        String.format(getString(R.string.smartplug_schedule_smartoff_description), scheduleSmartDay.getOffHours()) :
                        getString(R.string.smartplug_schedule_smartoff_default_description)
        );
    }

    private void updateSmartSchedule(ScheduleSmartDay smartDay) {
        // An id of 0 keeps whatever id the working copy already has.
        if (smartDay.getId() != 0) {
            scheduleSmartDay.setId(smartDay.getId());
        }

        // Null fields fall back to 4 hours and disabled, the same state that initDefaultValues
        // sets.
        int onHours = smartDay.getOnHours() == null ? DEFAULT_SMART_DURATION : smartDay.getOnHours();
        int offHours = smartDay.getOffHours() == null ? DEFAULT_SMART_DURATION : smartDay.getOffHours();
        boolean onEnabled = smartDay.getOnEnabled() == null ? false : smartDay.getOnEnabled();
        boolean offEnabled = smartDay.getOffEnabled() == null ? false : smartDay.getOffEnabled();

        // Durations are set before flags: for a row with onHours 6 and onEnabled true,
        // setSmartOnDuration(6) stores 6, then setSmartOnEnabled(true) formats the description
        // with 6.
        setSmartOnDuration(onHours);
        setSmartOffDuration(offHours);
        setSmartOnEnabled(onEnabled);
        setSmartOffEnabled(offEnabled);

        // Loaded data is also pushed to the host, not only user edits.
        notifyConfigChanged();
    }

    @OnClick(R.id.schedule_smart_on_duration)
    public void onSmartOnDurationClick() {
        // Editing is marked before the dialog opens, so even a cancelled dialog blocks later
        // database updates. Nothing in this class sets the flag back to false.
        changeEditState(true);
        new MaterialDialog.Builder(getContext())
                .title(R.string.smartplug_schedule_smart_hours)
                .titleColorRes(R.color.dialog_title_color)
                .items(availableHours)
                .itemsColorRes(R.color.dialog_message_color)
                .choiceWidgetColor(DialogUtil.getChoiceWidgetColor(getContext()))
                .itemsCallbackSingleChoice(scheduleSmartDay.getOnHours() - 1, (dialog, view, which, text) -> {
                    setSmartOnDuration(which + 1);
                    notifyConfigChanged();
                    // Returning true lets the dialog accept the selection.
                    return true;
                })
                .build().show();
    }

    @OnClick(R.id.schedule_smart_off_duration)
    public void onSmartOffDurationClick() {
        changeEditState(true);
        new MaterialDialog.Builder(getContext())
                .title(R.string.smartplug_schedule_smart_hours)
                .titleColorRes(R.color.dialog_title_color)
                .items(availableHours)
                .itemsColorRes(R.color.dialog_message_color)
                .choiceWidgetColor(DialogUtil.getChoiceWidgetColor(getContext()))
                .itemsCallbackSingleChoice(scheduleSmartDay.getOffHours() - 1, (dialog, view, which, text) -> {
                    setSmartOffDuration(which + 1);
                    notifyConfigChanged();
                    return true;
                })
                .build().show();
    }

    @OnClick(R.id.schedule_smart_on_switch)
    public void onSmartOnClick() {
        changeEditState(true);
        // The switch toggles its own checked state before the click listener runs, so isChecked
        // already holds the user's new value.
        setSmartOnEnabled(smartOnSwitch.isChecked());
        notifyConfigChanged();
    }

    @OnClick(R.id.schedule_smart_off_switch)
    public void onSmartOffClick() {
        changeEditState(true);
        setSmartOffEnabled(smartOffSwitch.isChecked());
        notifyConfigChanged();
    }

    private void changeEditState(boolean isChanged) {
        // The host receives the flag's new value through ContainsEditStateCallback when it
        // implements that interface.
        startEditing.set(isChanged);
        CommonUtils.doIfIsInstance(
                getActivity(),
                ContainsEditStateCallback.class,
                callbacks -> callbacks.invokeEditStateCallbacks(startEditing.get())
        );
    }

    private void notifyConfigChanged() {
        // The whole working day object is sent, holding both loaded fields and edits.
        CommonUtils.doIfIsInstance(
                getActivity(),
                ContainsScheduleSmartDayCallbacks.class,
                callbacks -> callbacks.invokeSmartDayCallbacks(scheduleSmartDay)
        );
    }

    private class LoadSmartDaySubscriber extends AppSubscriber<Optional<ScheduleSmartDay>> {
        public LoadSmartDaySubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(Optional<ScheduleSmartDay> smartDay) {
            super.onNext(smartDay);

            // After the user begins editing, database refreshes are dropped so they do not
            // overwrite the edits.
            if (startEditing.get()) {
                return;
            }

            // An empty Optional means no stored row, so the defaults from onStart stay on screen.
            if (smartDay.isPresent()) {
                updateSmartSchedule(smartDay.get());
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable error) {
            // A NullPointerException shows an error dialog that leads back home and counts as
            // handled. Any other error returns false and is left to the base subscriber.
            if (error instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishToHome(ScheduleDaySmartFragment.this.getActivity(), R.string.device_detail_no_info_found);
                return true;
            }
            return false;
        }
    }
}
