/*
 * Base class for a fragment that edits one day's manual intervals in a RecyclerView. onViewCreated
 * builds the list, wires the adapter's change and delete listeners and reads the arguments, and
 * onStart asks the subclass to load data. Each user edit (add, change, delete) updates the list
 * and sends it to the host activity through ContainsScheduleIntervalsCallbacks. Adding or clicking
 * the list turns on edit mode, which is also sent to the activity.
 */
package com.garleno.cloud.fragment.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.ScheduleIntervalRecyclerViewAdapter;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.recycler.NonScrollableLinearLayoutManager;
import com.garleno.cloud.util.schedule.ContainsEditStateCallback;
import com.garleno.cloud.util.schedule.ContainsScheduleIntervalsCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ScheduleGeneralDayManualFragment<T extends ScheduleIntervalGeneral> extends BaseFragment {
  private static final String TAG = "ScheduleDayManualFragment";

  @BindView(R.id.schedule_intervals_list)
  RecyclerView intervalsRecyclerView;
  ScheduleIntervalRecyclerViewAdapter intervalsListAdapter;

  @SaveState
  protected WeekDay weekDay;
  @SaveState
  protected String deviceId;

  protected AtomicBoolean startEditing = new AtomicBoolean(false);
  /**
   * The adapter starts with this list; updateUI later replaces both the field and the adapter's
   * list.
   */
  protected List<T> scheduleIntervals = new ArrayList<>();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initIntervalsList();
    setListeners();
    readArgs();
  }

  @Override
  public void onStart() {
    super.onStart();
    loadData();
  }

  protected void readArgs() {
    deviceId = getArguments().getString("deviceId");
    weekDay = (WeekDay) getArguments().getSerializable("weekday");
  }

  @Override
  public int getLayoutId() {
    return R.layout.schedule_day_manual_fragment;
  }

  private void initIntervalsList() {
    intervalsListAdapter = new ScheduleIntervalRecyclerViewAdapter<>(scheduleIntervals);
    NonScrollableLinearLayoutManager layoutManager = new NonScrollableLinearLayoutManager(getActivity());
    intervalsRecyclerView.setNestedScrollingEnabled(false);
    intervalsRecyclerView.setLayoutManager(layoutManager);
    intervalsRecyclerView.setAdapter(intervalsListAdapter);
  }

  @OnClick(R.id.add_interval_button)
  void onAddIntervalClick() {
    changeEditState(true);
    scheduleIntervals.add(createNewInterval());
    updateUI(scheduleIntervals);
    notifyIntervalsChanged();
  }

  @OnClick(R.id.schedule_intervals_list)
  void onIntervalsListClick() {
    changeEditState(true);
  }

  private void setListeners() {
    // While editing, updateUI ignores the list passed here and keeps scheduleIntervals.
    intervalsListAdapter.setIntervalsChangedListener((intervals) -> {
      updateUI(intervals);

      notifyIntervalsChanged();
    });

    intervalsListAdapter.setDeleteButtonClickedListener(
        position -> {
          scheduleIntervals.remove(position);
          updateUI(scheduleIntervals);

          notifyIntervalsChanged();
        }
    );
  }

  /**
   * The activity passes the state to every registered edit-state callback, including the day
   * fragment's.
   */
  private void changeEditState(boolean newState) {
    startEditing.set(newState);
    CommonUtils.doIfIsInstance(
        getActivity(),
        ContainsEditStateCallback.class,
        callback -> callback.invokeEditStateCallbacks(startEditing.get())
    );
  }

  protected void updateUI(List<T> intervals) {
    // While editing, the locally edited intervals take precedence over loaded ones
    if (startEditing.get()) {
      intervals = scheduleIntervals;
    }
    // The adapter shares this same list reference and is fully refreshed.
    this.scheduleIntervals = intervals;
    intervalsListAdapter.setIntervals(intervals);
    intervalsListAdapter.notifyDataSetChanged();

  }

  private void notifyIntervalsChanged() {
    // Sends the current list only if the activity implements the callback interface.
    CommonUtils.doIfIsInstance(
        getActivity(),
        ContainsScheduleIntervalsCallbacks.class,
        callbacks -> callbacks.invokeIntervalsCallbacks(scheduleIntervals)
    );
  }

  /**
   * createNewInterval must return a new interval for this fragment's day; loadData runs on every
   * onStart.
   */
  protected abstract T createNewInterval();
  protected abstract void loadData();
}
