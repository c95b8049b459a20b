/*
 * Attaches the interval row's views and click handlers to a
 * ScheduleIntervalRecyclerViewAdapter.ScheduleDayItemViewHolder. The start and end containers each
 * fill a field and send their clicks to the holder's handlers, the two time texts are fields only,
 * and the delete view only sends clicks. The three clickable views are kept here so unbind can
 * remove their listeners.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ScheduleIntervalRecyclerViewAdapter$ScheduleDayItemViewHolder_ViewBinding implements Unbinder {
  private ScheduleIntervalRecyclerViewAdapter.ScheduleDayItemViewHolder target;

  /**
   * Kept apart from target so unbind can still reach this view after target's own fields are
   * nulled.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View deleteClickView;

  public ScheduleIntervalRecyclerViewAdapter$ScheduleDayItemViewHolder_ViewBinding(final ScheduleIntervalRecyclerViewAdapter.ScheduleDayItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_time_container, "field 'startTimeContainer' and method 'onStartTimeContainerClick'");
    target.startTimeContainer = view;
    startTimeClickView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not open two time pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeContainerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_container, "field 'endTimeContainer' and method 'onEndTimeContainerClick'");
    target.endTimeContainer = view;
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeContainerClick(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time_value, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time_value, "field 'endTime'", TextView.class);
    // The delete view has no field on the holder and is looked up only to connect onDeleteClick.
    view = Utils.findRequiredView(source, R.id.schedule_delete_interval, "method 'onDeleteClick'");
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleIntervalRecyclerViewAdapter.ScheduleDayItemViewHolder target = this.target;
    // The first unbind sets target to null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimeContainer = null;
    target.endTimeContainer = null;
    target.startTime = null;
    target.endTime = null;

    // Removing the listeners stops these views from keeping a reference to the holder after
    // unbind.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
