/*
 * Loads and saves one weekday of a device's power schedule under a named template. loadData joins
 * the stored smart-day record and the day's intervals into a ScheduleDayModel and draws it, unless
 * editing has started. updateDaySchedule runs update in the background: the user intervals are
 * compared with the database and each one is deleted, updated or created on the server before the
 * database. The smart day is saved next, and only if it validates. The activity finishes only
 * after the whole save succeeds. The device, template, weekday, edited values and the editing flag
 * are held by the parent class.
 */
package com.garleno.cloud.fragment.schedule;

import android.content.Context;
import android.os.Bundle;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.PowerScheduleInterval;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.model.ScheduleDayModel;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

public class ScheduleDayFragment extends ScheduleDayGeneralFragment<PowerScheduleInterval> {
    private static final String TAG = "ScheduleDayFragment";

    private UserDatabase db;

    public ScheduleDayFragment() {
        db = UserDatabase.Companion.getInstance();
    }

    /**
     * Device and weekday are stored as Serializable values, the template name as a string and the
     * smart flag as a boolean in the arguments Bundle.
     */
    public static ScheduleDayFragment newInstance(DeviceAndParameterAndLocation deviceAndParameterAndLocation,
                                                  String templateName,
                                                  WeekDay weekDay,
                                                  boolean usePowerSmartSchedule) {
        Bundle args = new Bundle();
        args.putSerializable("device", deviceAndParameterAndLocation);
        args.putString("schedule_template_name", templateName);
        args.putSerializable("weekday", weekDay);
        args.putBoolean("useSmartSchedule", usePowerSmartSchedule);

        ScheduleDayFragment fragment = new ScheduleDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void loadData() {
        // combineLatest emits a new model whenever either query emits once both have emitted; the
        // smart-day list becomes an Optional, so a day with no smart record still produces a
        // model. The task key joins device id, template name and weekday.
        getTasksManager().subscribe(RxUtilKt.async(
                Flowable.combineLatest(
                        db.scheduleSmartDayDao().getByDeviceAndTemplateAndWeekDay(device.getId(), templateName, weekDay)
                                .map(CollectionUtilKt::getFirstOptional),
                        db.powerScheduleIntervalDao().getByDeviceAndTemplateAndWeekday(device.getId(), templateName, weekDay),
                        ScheduleDayModel::new)),
            new LoadModelSubscriber(getContext()),
            "model", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED, device.getId() + templateName + weekDay);
    }

    @Override
    protected void updateDaySchedule() {
        // The lambda reads scheduleSmartDay and scheduleManualIntervals when it runs, and any
        // exception from the REST calls ends the Completable with an error instead of completing.
        getTasksManager().subscribe(RxUtilKt.async(Completable.fromAction(
                () -> update(scheduleSmartDay, scheduleManualIntervals, new CloudRestClient(getContext())))),
            new UpdateDayScheduleSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
            "update day schedule", RxJavaTasksManager.OnNewAction.REPLACE);
    }

    private void update(ScheduleSmartDay scheduleSmartDay, List<PowerScheduleInterval> updatedEntities, CloudRestClient restClient) throws Exception {
        // Intervals are saved first, so if a request fails here the smart day is not sent at all.
        saveIntervals(updatedEntities, restClient);

        if (validateSmartDay()) {
            saveSmartDay(scheduleSmartDay, restClient);
        }
    }

    private void saveSmartDay(ScheduleSmartDay scheduleSmartDay, CloudRestClient restClient) throws Exception {
        if (scheduleSmartDay == null) return;

        // The server is updated before the database, so a failed request leaves the stored record
        // unchanged.
        restClient.updateDeviceScheduleSmartConfig(device.getId(), templateName, EntityToDtoKt.createUpdateScheduleSmartConfig(scheduleSmartDay));
        db.scheduleSmartDayDao().insertOrUpdate(scheduleSmartDay);
    }

    private void saveIntervals(List<PowerScheduleInterval> updatedEntities, CloudRestClient restClient) throws Exception {
        // Only USER intervals are compared, so intervals of other types are never deleted here;
        // blockingFirst waits for the query's first result.
        List<PowerScheduleInterval> dbIntervals = db.powerScheduleIntervalDao().getByDeviceAndTemplateAndWeekdayAndType(device.getId(), templateName, weekDay, ScheduleIntervalType.USER)
                .blockingFirst();

        // Example: the database holds A and B, and the edited list holds A' (A's id) and C with a
        // blank id; this loop deletes B and updates A', and the next loop creates C.
        for (PowerScheduleInterval dbInterval : dbIntervals) {
            PowerScheduleInterval updatedInterval = getIntervalById(dbInterval.getId(), updatedEntities);

            if (updatedInterval == null) {
                SLog.d(TAG, String.format("Trying to delete %s", dbInterval));

                restClient.deleteDeviceScheduleInterval(dbInterval.getId());
                db.powerScheduleIntervalDao().delete(dbInterval);
            } else {
                SLog.d(TAG, String.format("Trying to update %s", updatedInterval));

                restClient.updateDeviceScheduleInterval(updatedInterval.getId(), EntityToDtoKt.createUpdateScheduleInterval(updatedInterval));
                db.powerScheduleIntervalDao().insertOrUpdate(updatedInterval);
            }
        }

        for (PowerScheduleInterval updatedInterval : updatedEntities) {
            // An id that is not among the stored intervals is treated as new and recreated
            if (!StringUtilCoreKt.isBlank(updatedInterval.getId()) && getIntervalById(updatedInterval.getId(), dbIntervals) == null) {
                // This changes the caller's object; clearing the id sends it down the create path
                // below.
                updatedInterval.setId("");
            }

            if (StringUtilCoreKt.isBlank(updatedInterval.getId())) {
                SLog.d(TAG, String.format("Trying to create %s", updatedInterval));

                String id = restClient.createDeviceScheduleInterval(EntityToDtoKt.createUpdateScheduleInterval(updatedInterval));
                // The server's id is stored on the entity before it is written, so the database
                // row carries that id.
                updatedInterval.setId(id);
                db.powerScheduleIntervalDao().insertOrUpdate(updatedInterval);
            }
        }
    }

    /**
     * Linear search that returns the first interval whose id equals id, or null; id must not be
     * null, because equals is called on it.
     */
    private PowerScheduleInterval getIntervalById(String id, List<PowerScheduleInterval> intervals) {
        Optional<PowerScheduleInterval> optional = Stream.of(intervals)
                .filter(i -> id.equals(i.getId()))
                .findFirst();
        return optional.isPresent() ? optional.get() : null;
    }

    private class LoadModelSubscriber extends AppSubscriber<ScheduleDayModel> {
        public LoadModelSubscriber(Context context) {
            // The load shows no progress indicator.
            super(context, null, false);
        }

        @Override
        public void onNext(ScheduleDayModel scheduleDayModel) {
            super.onNext(scheduleDayModel);

            // Once the user has started editing, later database emissions do not overwrite the
            // unsaved edits.
            if (startEditing.get()) return;

            updateIntervalsUi(scheduleDayModel.getIntervals());

            // Without a smart-day record the smart UI is left as it was.
            if (scheduleDayModel.getScheduleSmartDay().isPresent()) {
                updateSmartIntervalsUi(scheduleDayModel.getScheduleSmartDay().get());
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable error) {
            // A NullPointerException during loading ends the screen with an error dialog that
            // finishes to home; returning true marks it handled, and any other error returns
            // false.
            if (error instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishToHome(getActivity(), R.string.device_detail_no_info_found);
                return true;
            }

            return false;
        }
    }

    private class UpdateDayScheduleSubscriber extends AppSubscriber<Void> {
        public UpdateDayScheduleSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // onComplete is not called when the Completable fails, so the activity stays open
            // after a failed save.
            finishActivity();
        }
    }
}
