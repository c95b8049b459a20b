/*
 * Edits a day's manual intervals for power schedules. newInstance packs the device id, template
 * name and weekday into arguments, which readArgs unpacks. loadData subscribes to a database query
 * for this device, template, weekday and USER type, and each result is sorted and shown unless the
 * user is editing. createNewInterval builds the blank interval that the base class appends when
 * "add" is clicked.
 */
package com.garleno.cloud.fragment.schedule;

import android.content.Context;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.PowerScheduleInterval;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ScheduleDayManualFragment extends ScheduleGeneralDayManualFragment<PowerScheduleInterval> {

  private final UserDatabase db = UserDatabase.Companion.getInstance();

  /**
   * Kept in saved state and read in readArgs along with the base class's device id and weekday.
   */
  @SaveState
  String templateName;

  /**
   * The keys must match those read in readArgs here and in the base class.
   */
  public static ScheduleDayManualFragment newInstance(String deviceId, String templateName, WeekDay weekDay) {
    ScheduleDayManualFragment fragment = new ScheduleDayManualFragment();

    Bundle args = new Bundle();
    args.putString("deviceId", deviceId);
    args.putString("schedule_template_name", templateName);
    args.putSerializable("weekday", weekDay);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  protected void readArgs() {
    super.readArgs();
    templateName = getArguments().getString("schedule_template_name");
  }

  @Override
  protected PowerScheduleInterval createNewInterval() {
    PowerScheduleInterval interval = new PowerScheduleInterval("");
    interval.setDeviceId(deviceId);
    interval.setTemplateInternalName(templateName);
    interval.setDayOfWeek(weekDay);
    interval.setType(ScheduleIntervalType.USER);
    // A new interval starts with both start and end at 0, which checkIfStartLess accepts.
    interval.setStartTimeInMinutes(0L);
    interval.setEndTimeInMinutes(0L);

    return interval;
  }

  @Override
  protected void loadData() {
    // throttleLatest lets at most one result through every 2000 ms and keeps the newest. The task
    // key joins device, template and weekday, so loads for the same day share a key.
    getTasksManager().subscribe(
        RxUtilKt.async(
            db.powerScheduleIntervalDao().getByDeviceAndTemplateAndWeekdayAndType(
                deviceId,
                templateName,
                weekDay,
                ScheduleIntervalType.USER
            ).throttleLatest(2000, TimeUnit.MILLISECONDS)
        ),
        new LoadIntervalsSubscribers(getContext()),
        "load intervals",
        RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED,
        deviceId + templateName + weekDay
    );
  }

  private class LoadIntervalsSubscribers extends AppSubscriber<List<PowerScheduleInterval>> {
    public LoadIntervalsSubscribers(Context context) {
      super(context, null, false);
    }

    @Override
    public void onNext(final List<PowerScheduleInterval> intervals) {
      super.onNext(intervals);

      // Results arriving while the user edits are dropped, so they cannot overwrite local changes.
      if (startEditing.get()) {
        return;
      }

      List<PowerScheduleInterval> sortedIntervals = ScheduleDayWidgetUtil.getSortedIntervals(intervals);

      updateUI(sortedIntervals);
    }

    @Override
    protected boolean handleExpectedError(Throwable throwable) {
      // A NullPointerException is treated as missing device data: an error dialog is shown and
      // true marks it handled; every other error returns false.
      if (throwable instanceof NullPointerException) {
        UiUtil.showErrorDialogWithFinishToHome(ScheduleDayManualFragment.this.getActivity(), R.string.device_detail_no_info_found);
        return true;
      }
      return false;
    }
  }
}
