/*
 * Binds the interval list's RecyclerView field and two click handlers by view id, routing clicks
 * through DebouncingOnClickListener. unbind clears the field and both listeners.
 */
package com.garleno.cloud.fragment.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ScheduleGeneralDayManualFragment_ViewBinding implements Unbinder {
  private ScheduleGeneralDayManualFragment target;

  private View intervalsListView;
  private View addIntervalButton;

  public ScheduleGeneralDayManualFragment_ViewBinding(ScheduleGeneralDayManualFragment target, View source) {
    this.target = target;

    View view;
    // The list view is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.schedule_intervals_list, "field 'intervalsRecyclerView' and method 'onIntervalsListClick'");
    target.intervalsRecyclerView = Utils.castView(view, R.id.schedule_intervals_list, "field 'intervalsRecyclerView'", RecyclerView.class);
    intervalsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntervalsListClick();
      }
    });
    // The add button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.add_interval_button, "method 'onAddIntervalClick'");
    addIntervalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddIntervalClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleGeneralDayManualFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intervalsRecyclerView = null;

    // Removing the listeners drops their references to the fragment.
    intervalsListView.setOnClickListener(null);
    intervalsListView = null;
    addIntervalButton.setOnClickListener(null);
    addIntervalButton = null;
  }
}
