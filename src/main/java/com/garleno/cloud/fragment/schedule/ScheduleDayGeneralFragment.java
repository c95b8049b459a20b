/*
 * Shows one weekday's schedule for a device as a single ScheduleDayWidget that combines manual
 * (USER) intervals, smart intervals and the smart day's on/off flags. onCreate reads the
 * arguments, onViewCreated sets up the schedule-type pager and registers callbacks with the host
 * activity, and onStart asks the subclass to load data. Interval, smart-day and edit-state updates
 * from the activity all pass through updateScheduleUI, which stores the three parts of the
 * schedule and redraws the widget. The toolbar action checks the stored manual intervals and calls
 * the subclass's updateDaySchedule only when they pass.
 */
package com.garleno.cloud.fragment.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.adapter.fragment.ScheduleTypePagerAdapter;
import com.garleno.cloud.consts.ScheduleIntervalType;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation;
import com.garleno.cloud.fragment.IToolbarActionHandler;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.schedule.ContainsEditStateCallback;
import com.garleno.cloud.util.schedule.ContainsScheduleIntervalsCallbacks;
import com.garleno.cloud.util.schedule.ContainsScheduleSmartDayCallbacks;
import com.garleno.cloud.util.schedule.ScheduleDayWidgetUtil;
import com.garleno.cloud.widget.schedule.ScheduleDayWidget;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScheduleDayGeneralFragment<T extends ScheduleIntervalGeneral> extends BaseFragment
    implements IToolbarActionHandler {

  @BindView(R.id.schedule_container)
  LinearLayout scheduleContainer;
  @BindView(R.id.schedule_timezone_mismatch_hint)
  TextView timezoneMismatchHint;
  @BindView(R.id.schedule_type_pager)
  ViewPager scheduleTypePager;
  @BindView(R.id.schedule_type_tabs)
  TabLayout scheduleTabLayout;

  /**
   * Filled from the fragment arguments in onCreate, so they are set before any view or data method
   * runs.
   */
  protected DeviceAndParameterAndLocation device;
  protected WeekDay weekDay;
  protected String templateName;
  protected boolean useSmartSchedule;

  /**
   * The last state drawn: each partial update replaces only its own part and reuses these for the
   * rest.
   */
  protected List<T> scheduleSmartIntervals = new ArrayList<>();
  protected List<T> scheduleManualIntervals = new ArrayList<>();
  protected ScheduleSmartDay scheduleSmartDay = null;

  /**
   * Mirrors the host activity's edit state through updateEditState; while true, updateIntervalsUi
   * redraws the stored lists and ignores the incoming ones.
   */
  protected AtomicBoolean startEditing = new AtomicBoolean(false);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // getArguments must be non-null, and the "device" and "weekday" entries must hold values of
    // these types or the casts fail.
    device = (DeviceAndParameterAndLocation) args.getSerializable("device");
    templateName = args.getString("schedule_template_name");
    weekDay = (WeekDay) args.getSerializable("weekday");
    // A missing key yields false, which hides the tabs and turns off smart display in the widget.
    useSmartSchedule = args.getBoolean("useSmartSchedule");
  }

  @Override
  public int getLayoutId() {
    return R.layout.schedule_day_fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initScheduleTypeTabs();
    setListeners();
  }

  private void initScheduleTypeTabs() {
    boolean useSmartSchedule = this.useSmartSchedule;
    ScheduleTypePagerAdapter scheduleTypePagerAdapter = new ScheduleTypePagerAdapter(
        getChildFragmentManager(),
        getContext(),
        templateName,
        device.getId(),
        device.getDeviceTypeInternalId(),
        weekDay,
        useSmartSchedule
    );
    // Without smart scheduling only the tab strip is hidden; the pager still gets its adapter.
    if (!useSmartSchedule) {
      scheduleTabLayout.setVisibility(View.GONE);
    }
    scheduleTypePager.setAdapter(scheduleTypePagerAdapter);
  }

  private void setListeners() {
    // Each registration happens only if the activity implements that interface; otherwise this
    // fragment never gets that kind of update.
    CommonUtils.doIfIsInstance(
        getActivity(),
        ContainsScheduleIntervalsCallbacks.class,
        callback -> ((ContainsScheduleIntervalsCallbacks<T>) callback).registerIntervalsCallback(this::updateManualIntervalsUi)
    );
    CommonUtils.doIfIsInstance(
        getActivity(),
        ContainsScheduleSmartDayCallbacks.class,
        callback -> callback.registerSmartDayCallback(this::updateSmartIntervalsUi)
    );
    CommonUtils.doIfIsInstance(
        getActivity(),
        ContainsEditStateCallback.class,
        callback -> callback.registerEditStateCallback(this::updateEditState)
    );
  }

  @Override
  public void onStart() {
    super.onStart();
    loadData();
  }

  private void updateEditState(Boolean newState) {
    startEditing.set(newState);
  }

  /**
   * Splits by type: the key is true for USER intervals, so [USER 60–120, smart 300–360] gives
   * manual [60–120] and smart [300–360]; a type with no intervals has no map entry and becomes an
   * empty list.
   */
  protected void updateIntervalsUi(List<T> intervals) {
    Map<Boolean, List<T>> groupedIntervals = Stream.of(intervals)
        .collect(Collectors.groupingBy(s -> s.getType() == ScheduleIntervalType.USER));

    List<T> manualIntervals = groupedIntervals.get(true) == null ? new ArrayList<>() : groupedIntervals.get(true);
    List<T> smartIntervals = groupedIntervals.get(false) == null ? new ArrayList<>() : groupedIntervals.get(false);

    updateScheduleUI(
        startEditing.get() ? scheduleManualIntervals : manualIntervals,
        startEditing.get() ? scheduleSmartIntervals : smartIntervals,
        scheduleSmartDay
    );
  }

  /**
   * Replaces only the manual part; the stored smart intervals and smart day are drawn again
   * unchanged.
   */
  private void updateManualIntervalsUi(List<T> manualIntervals) {
    updateScheduleUI(
        manualIntervals,
        scheduleSmartIntervals,
        scheduleSmartDay
    );
  }

  /**
   * Replaces only the smart day; both stored interval lists are kept.
   */
  protected void updateSmartIntervalsUi(ScheduleSmartDay smartSchedule) {
    updateScheduleUI(
        scheduleManualIntervals,
        scheduleSmartIntervals,
        smartSchedule
    );
  }

  /**
   * The fields are stored before drawing, so later partial updates and validation use this state.
   */
  private void updateScheduleUI(List<T> manualIntervals, List<T> smartIntervals, ScheduleSmartDay daySchedule) {
    scheduleManualIntervals = manualIntervals;
    scheduleSmartIntervals = smartIntervals;
    scheduleSmartDay = daySchedule;

    showSchedule(manualIntervals, smartIntervals, daySchedule);
  }

  private void showSchedule(List<T> manualIntervals, List<T> smartIntervals, ScheduleSmartDay scheduleSmartDay) {
    maybeShowTimezoneMismatchHint();

    // The container is cleared first so each redraw leaves exactly one widget in it.
    scheduleContainer.removeAllViews();

    // Manual intervals come first, followed by smart ones.
    List<ScheduleIntervalGeneral> intervals = new ArrayList<>();
    intervals.addAll(manualIntervals);
    intervals.addAll(smartIntervals);

    ScheduleDayWidget scheduleDayWidget = new ScheduleDayWidget(getContext());
    boolean containsWholeDayInterval = ScheduleDayWidgetUtil.containsWholeDayInterval(intervals);

    scheduleDayWidget.init(
        weekDay,
        false,
        intervals,
        false,
        containsWholeDayInterval,
        ScheduleDayWidget.LegendPosition.TOP,
        scheduleSmartDay != null && scheduleSmartDay.getOnEnabled() != null && scheduleSmartDay.getOnEnabled(),
        scheduleSmartDay != null && scheduleSmartDay.getOffEnabled() != null && scheduleSmartDay.getOffEnabled(),
        false,
        useSmartSchedule
    );

    scheduleContainer.addView(scheduleDayWidget);
  }

  @Override
  public void toolbarActionHandle() {
    maybeSaveSchedule();
  }

  /**
   * Each failed check shows its own warning dialog; nothing is saved in that case.
   */
  private void maybeSaveSchedule() {
    if (validateIntervals()) {
      updateDaySchedule();
    }
  }

  /**
   * True only when a smart day exists and none of its required fields is null.
   */
  protected boolean validateSmartDay() {
    return scheduleSmartDay != null
        && scheduleSmartDay.getDeviceId() != null
        && scheduleSmartDay.getTemplateInternalName() != null
        && scheduleSmartDay.getDayOfWeek() != null
        && scheduleSmartDay.getOnEnabled() != null
        && scheduleSmartDay.getOnHours() != null
        && scheduleSmartDay.getOffEnabled() != null
        && scheduleSmartDay.getOffHours() != null;
  }

  private boolean validateIntervals() {
    return checkIfNoIntersects() && checkIfStartLess();
  }

  /**
   * Only manual intervals are checked, after sorting. A whole-day interval together with any other
   * interval counts as an intersection.
   */
  private boolean checkIfNoIntersects() {
    List<T> lst = ScheduleDayWidgetUtil.getSortedIntervals(scheduleManualIntervals);

    if (lst.size() > 1 && ScheduleDayWidgetUtil.containsWholeDayInterval(lst)) {
      UiUtil.showWarningDialog(getContext(), getString(R.string.schedule_intervals_intersect_error));
      return false;
    }

    for (int i = 0; i < lst.size() - 1; i++) {
      // An end time of 0 means midnight at the end of the day
      long value = lst.get(i).getEndTimeInMinutes() == 0 ? 1440 : lst.get(i).getEndTimeInMinutes();
      if (value >= lst.get(i + 1).getStartTimeInMinutes()) {
        UiUtil.showWarningDialog(getContext(), getString(R.string.schedule_intervals_intersect_error));
        return false;
      }
    }

    return true;
  }

  private boolean checkIfStartLess() {

    // Start must be before end unless either is 0: 600–480 fails, while 1320–0 (ending at
    // midnight) and 0–0 pass.
    for (T item : scheduleManualIntervals) {
      if (item.getStartTimeInMinutes() >= item.getEndTimeInMinutes()
          && item.getStartTimeInMinutes() != 0
          && item.getEndTimeInMinutes() != 0
      ) {
        UiUtil.showWarningDialog(getContext(), getString(R.string.schedule_intervals_start_time_more_error));
        return false;
      }
    }

    return true;
  }

  private void maybeShowTimezoneMismatchHint() {
    // A location without a timezone never shows the hint. This check runs on every redraw.
    if (device.getLocation().getTimezone() != null) {
      TimeZone deviceLocationTimeZone = TimeZone.getTimeZone(device.getLocation().getTimezone());
      TimeZone phoneTimeZone = TimeZone.getDefault();
      if (!deviceLocationTimeZone.equals(phoneTimeZone)) {
        showTimezoneMismatchHint(device.getLocation());
      }
    }
  }

  private void showTimezoneMismatchHint(Location deviceLocation) {
    timezoneMismatchHint.setVisibility(View.VISIBLE);
    timezoneMismatchHint.setText(
        getString(
            R.string.smartplug_schedule_timezone_mismatch_hint,
            deviceLocation.getName(),
            deviceLocation.getTimezone()
        )
    );
  }

  /**
   * Subclasses implement saving, which runs only after validation passes; loading, which runs on
   * every onStart; and their tag.
   */
  protected abstract void updateDaySchedule();
  protected abstract void loadData();
  protected abstract String getFragmentTag();
}
