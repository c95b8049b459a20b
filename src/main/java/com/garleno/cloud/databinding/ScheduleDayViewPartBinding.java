/*
 * Binds the schedule_day_view_part layout: a LinearLayout row with a status text, a switch and a
 * day label. Because the row's root is itself a LinearLayout, getRoot returns that type and bind
 * casts to it. inflate builds the view, and bind resolves each named child, either returning a
 * complete binding or throwing.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleDayViewPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scheduleDaySmartStatus;

  @NonNull
  public final SwitchCompat scheduleDaySwitch;

  @NonNull
  public final TextView scheduleDayTextView;

  private ScheduleDayViewPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scheduleDaySmartStatus, @NonNull SwitchCompat scheduleDaySwitch,
      @NonNull TextView scheduleDayTextView) {
    this.rootView = rootView;
    this.scheduleDaySmartStatus = scheduleDaySmartStatus;
    this.scheduleDaySwitch = scheduleDaySwitch;
    this.scheduleDayTextView = scheduleDayTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayViewPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayViewPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater size the row against the
    // parent's layout type. When attachToParent is true, addView appends the row as the parent's
    // last child.
    View root = inflater.inflate(R.layout.schedule_day_view_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayViewPartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Two of the fields are TextViews, so the ID, not the type, decides which field each view
      // lands in.
      id = R.id.schedule_day_smart_status;
      TextView scheduleDaySmartStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaySmartStatus == null) {
        break missingId;
      }

      id = R.id.schedule_day_switch;
      SwitchCompat scheduleDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaySwitch == null) {
        break missingId;
      }

      id = R.id.schedule_day_text_view;
      TextView scheduleDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDayTextView == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException, even though all
      // three children were found.
      return new ScheduleDayViewPartBinding((LinearLayout) rootView, scheduleDaySmartStatus,
          scheduleDaySwitch, scheduleDayTextView);
    }
    // For example, a root lacking schedule_day_switch fails on the second lookup. id then holds
    // that switch's ID, and the day label lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
