/*
 * Binds one row of the schedule_intervals_list_item layout: a start-time block and an end-time
 * block, plus an arrow image and a delete image. Each time block is a ConstraintLayout with a
 * label and a value text. The eight views are resolved once in bind and kept in final fields, so
 * code that repopulates a row can write to the fields without searching the tree again. inflate
 * with a parent and attachToParent false gives the row layout parameters from that parent without
 * adding it, leaving attachment to the caller.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleIntervalsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are ordered alphabetically by ID: arrow, the end-time views, the delete image, then the
   * start-time views. The constructor and bind follow the same order.
   */
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout endTimeContainer;

  @NonNull
  public final TextView endTimeLabel;

  @NonNull
  public final TextView endTimeValue;

  @NonNull
  public final ImageView scheduleDeleteInterval;

  @NonNull
  public final ConstraintLayout startTimeContainer;

  @NonNull
  public final TextView startTimeLabel;

  @NonNull
  public final TextView startTimeValue;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ScheduleIntervalsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout endTimeContainer,
      @NonNull TextView endTimeLabel, @NonNull TextView endTimeValue,
      @NonNull ImageView scheduleDeleteInterval, @NonNull ConstraintLayout startTimeContainer,
      @NonNull TextView startTimeLabel, @NonNull TextView startTimeValue) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.endTimeContainer = endTimeContainer;
    this.endTimeLabel = endTimeLabel;
    this.endTimeValue = endTimeValue;
    this.scheduleDeleteInterval = scheduleDeleteInterval;
    this.startTimeContainer = startTimeContainer;
    this.startTimeLabel = startTimeLabel;
    this.startTimeValue = startTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleIntervalsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent only shapes the layout parameters and the returned root
   * stays detached. With true, the parent must be non-null.
   */
  @NonNull
  public static ScheduleIntervalsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_intervals_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleIntervalsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Both time blocks share types (a ConstraintLayout and two TextViews), so only their IDs
      // keep start and end apart. A layout with those IDs swapped would still bind without error.
      id = R.id.end_time_container;
      ConstraintLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.end_time_label;
      TextView endTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLabel == null) {
        break missingId;
      }

      id = R.id.end_time_value;
      TextView endTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.schedule_delete_interval;
      ImageView scheduleDeleteInterval = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDeleteInterval == null) {
        break missingId;
      }

      id = R.id.start_time_container;
      ConstraintLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_time_label;
      TextView startTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLabel == null) {
        break missingId;
      }

      id = R.id.start_time_value;
      TextView startTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeValue == null) {
        break missingId;
      }

      // The cast needs the row's root to be a ConstraintLayout. The arguments follow the same
      // alphabetical order as the fields.
      return new ScheduleIntervalsListItemBinding((ConstraintLayout) rootView, arrow,
          endTimeContainer, endTimeLabel, endTimeValue, scheduleDeleteInterval,
          startTimeContainer, startTimeLabel, startTimeValue);
    }
    // For example, a row holding every view except start_time_value passes seven lookups and
    // breaks on the eighth, and the message names start_time_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
