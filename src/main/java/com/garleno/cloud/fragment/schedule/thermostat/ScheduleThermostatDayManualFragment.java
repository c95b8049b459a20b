/*
 * Backs the manual editor for one weekday's thermostat intervals, with the device identified by
 * its id string. loadData watches the stored intervals for that device and day, throttled to one
 * emission per two seconds. It passes sorted lists to updateUI until editing starts.
 * createNewInterval supplies blank intervals bound to the same device and day for the base editor
 * to add.
 */
package com.garleno.cloud.fragment.schedule.thermostat;

import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import com.garleno.cloud.fragment.schedule.ScheduleGeneralDayManualFragment;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleThermostatDayManualFragment extends ScheduleGeneralDayManualFragment<ThermostatScheduleInterval> {

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Stores only the device id under "deviceId", not the whole device object, together with the
     * weekday under "weekday".
     */
    public static ScheduleThermostatDayManualFragment newInstance(String deviceId, WeekDay weekDay) {
        ScheduleThermostatDayManualFragment fragment = new ScheduleThermostatDayManualFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putSerializable("weekday", weekDay);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * A new interval starts and ends at minute 0, so it spans zero time until its start and end
     * are changed.
     */
    @Override
    protected ThermostatScheduleInterval createNewInterval() {
        ThermostatScheduleInterval scheduleInterval = new ThermostatScheduleInterval();
        scheduleInterval.setDeviceId(deviceId);
        scheduleInterval.setDayOfWeek(weekDay);
        scheduleInterval.setStartTimeInMinutes(0L);
        scheduleInterval.setEndTimeInMinutes(0L);

        return scheduleInterval;
    }

    @Override
    protected void loadData() {
        // The subscription key is the device id joined with the weekday. The throttle keeps bursts
        // of database changes to at most one update every two seconds.
        getTasksManager().subscribe(RxUtilKt.async(db.thermostatScheduleIntervalDao().getByDeviceAndWeekday(deviceId, weekDay)
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                new LoadIntervalsSubscriber(getContext()),
                "intervals",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                deviceId + weekDay);
    }

    private class LoadIntervalsSubscriber extends AppSubscriber<List<ThermostatScheduleInterval>> {

        public LoadIntervalsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<ThermostatScheduleInterval> entities) {
            super.onNext(entities);

            // Once editing has begun, newer database rows are not pushed into the UI, so the
            // user's edits are kept.
            if (!startEditing.get()) {
                updateUI(ScheduleDayWidgetUtil.getSortedIntervals(entities));
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A NullPointerException during loading is shown as "no info found" and leads back to
            // home. It returns true; all other errors return false.
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishToHome(ScheduleThermostatDayManualFragment.this.getActivity(),
                        R.string.device_detail_no_info_found);

                return true;
            }

            return false;
        }
    }
}
