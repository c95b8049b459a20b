/*
 * Shows and saves one weekday's thermostat schedule for a device. loadData watches the local
 * database for that device's intervals on that day and hands each sorted list to the day view, but
 * only while the user has not started editing. updateDaySchedule runs off the main thread. It
 * sends the edited intervals to the cloud and then replaces the stored rows for the day, and a
 * successful save finishes the activity. makeScheduleConfigDto turns the interval entities into
 * the request body.
 */
package com.garleno.cloud.fragment.schedule.thermostat;

import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.consts.CloudResultCode;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.ThermostatScheduleInterval;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.schedule.ScheduleDayGeneralFragment;
import com.garleno.cloud.network.dto.ThermostatScheduleRequestDto;
import com.garleno.cloud.network.dto.ThermostatTransitionExtendedDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleThermostatDayFragment extends ScheduleDayGeneralFragment<ThermostatScheduleInterval> {

    private static final String TAG = "ScheduleThermostatDayFragment";

    private UserDatabase db = UserDatabase.Companion.getInstance();

    /**
     * Packs the device and weekday into the argument bundle under the keys "device" and "weekday".
     * Fragment arguments survive fragment recreation, so both values must be Serializable.
     */
    public static ScheduleThermostatDayFragment newInstance(DeviceAndParameterAndLocation device,
                                                            WeekDay weekDay) {
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        args.putSerializable("weekday", weekDay);
        ScheduleThermostatDayFragment fragment = new ScheduleThermostatDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void loadData() {
        // throttleLatest lets the first database emission through at once, then delivers at most
        // the latest one per two-second window. The last argument joins the device id and the
        // weekday, so each device and day pair gets its own subscription key.
        getTasksManager().subscribe(RxUtilKt.async(db.thermostatScheduleIntervalDao().getByDeviceAndWeekday(
                device.getId(), weekDay)
                .throttleLatest(2000L, TimeUnit.MILLISECONDS)),
                new LoadIntervalsSubscriber(getContext()),
                "intervals",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
                device.getId() + weekDay);
    }

    @Override
    protected void updateDaySchedule() {
        // The network request runs before any database change. If it throws, the Completable fails
        // and the stored intervals stay as they were. Deleting the day's rows before
        // insertOrUpdate removes intervals the user dropped, which an upsert alone would leave
        // behind.
        getTasksManager().subscribeDetached(RxUtilKt.async(Completable.fromAction(() -> {
            CloudRestClient client = new CloudRestClient(getContext());
            client.sendSetThermostatScheduleRequest(device.getId(),
                    makeScheduleConfigDto(scheduleManualIntervals));
            db.thermostatScheduleIntervalDao().deleteByDeviceAndWeekday(device.getId(), weekDay);
            db.thermostatScheduleIntervalDao().insertOrUpdate(scheduleManualIntervals);
        })),
                new UpdateDayScheduleSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(getActivity())),
                "update day schedule",
                RxJavaTasksManager.OnNewAction.REPLACE);
    }

    /**
     * Adds one transition per interval in list order, each carrying that interval's start and end
     * time. An empty list gives a request that has only the day set and no transitions added.
     */
    private ThermostatScheduleRequestDto makeScheduleConfigDto(List<ThermostatScheduleInterval> updatedEntities) {
        ThermostatScheduleRequestDto thermostatScheduleRequest = new ThermostatScheduleRequestDto();

        thermostatScheduleRequest.setDay(weekDay);

        if (!updatedEntities.isEmpty()) {
            for (ThermostatScheduleInterval interval : updatedEntities) {
                ThermostatTransitionExtendedDto timePeriod = new ThermostatTransitionExtendedDto(
                        interval.getStartTime(),
                        interval.getEndTime()
                );

                thermostatScheduleRequest.getTransitions().add(timePeriod);
            }
        }
        return thermostatScheduleRequest;
    }

    private class LoadIntervalsSubscriber extends AppSubscriber<List<ThermostatScheduleInterval>> {

        public LoadIntervalsSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<ThermostatScheduleInterval> entities) {
            super.onNext(entities);

            // Database emissions are ignored once editing has started, so a late query result
            // cannot overwrite unsaved changes on screen.
            if (!startEditing.get()) {
                updateIntervalsUi(ScheduleDayWidgetUtil.getSortedIntervals(entities));
            }
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // A NullPointerException is treated as missing device data: a dialog is shown that
            // finishes back to home. This is the only case that returns true; every other error
            // returns false and is left to the base subscriber.
            if (throwable instanceof NullPointerException) {
                UiUtil.showErrorDialogWithFinishToHome(ScheduleThermostatDayFragment.this.getActivity(),
                        R.string.device_detail_no_info_found);

                return true;
            }

            return false;
        }
    }

    private class UpdateDayScheduleSubscriber extends AppSubscriber<Void> {

        public UpdateDayScheduleSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            // Unlike the load subscriber, this one gets the activity as its progress owner (or
            // null) and passes true to the base constructor.
            super(context, progressBarOwner, true);
        }

        @Override
        public void onComplete() {
            super.onComplete();

            // The activity is closed only after both the cloud request and the database rewrite
            // have finished without error.
            finishActivity();
        }

        @Override
        protected boolean handleExpectedError(Throwable throwable) {
            // Only a CloudException whose result code maps to TOO_MANY_DAY_PERIODS_EXCEPTION gets
            // its own dialog; for any other failure this returns false.
            if (throwable instanceof CloudException
                    && CloudResultCode.getByCode(((CloudException) throwable).getResultCode()) == CloudResultCode.TOO_MANY_DAY_PERIODS_EXCEPTION) {
                UiUtil.showErrorDialog(getContext(), R.string.schedule_thermostat_error_too_many_day_periods);

                return true;
            }

            return false;
        }
    }
}
