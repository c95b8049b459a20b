/*
 * Binds the schedule_day_manual_fragment layout: a scrollable root holding a button and a
 * RecyclerView, exposed as final public fields. The one-argument inflate delegates with no parent.
 * The three-argument one inflates and optionally attaches. Both hand the root to bind, which
 * either finds both children and builds the instance or throws.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleDayManualFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button addIntervalButton;

  @NonNull
  public final RecyclerView scheduleIntervalsList;

  private ScheduleDayManualFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addIntervalButton, @NonNull RecyclerView scheduleIntervalsList) {
    this.rootView = rootView;
    this.addIntervalButton = addIntervalButton;
    this.scheduleIntervalsList = scheduleIntervalsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted; the root is added
    // by hand below. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.schedule_day_manual_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayManualFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_interval_button;
      Button addIntervalButton = ViewBindings.findChildViewById(rootView, id);
      if (addIntervalButton == null) {
        break missingId;
      }

      id = R.id.schedule_intervals_list;
      RecyclerView scheduleIntervalsList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIntervalsList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires rootView to be a
      // NestedScrollView.
      return new ScheduleDayManualFragmentBinding((NestedScrollView) rootView, addIntervalButton,
          scheduleIntervalsList);
    }
    // For example, if add_interval_button is absent, the block is left at once with id set to that
    // button's ID. The RecyclerView is then never searched, and the message names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
