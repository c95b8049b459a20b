/*
 * Binds the schedule_smart_fragment layout, whose root is a plain ScrollView holding a container,
 * a legend and a timezone mismatch hint. Unlike the day fragment layout, its root type is
 * ScrollView, so getRoot and the cast in bind use that type. inflate builds the view tree, and
 * bind checks the three IDs in order, returning a populated binding or throwing with the first
 * absent ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class ScheduleSmartFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * schedule_container and schedule_timezone_mismatch_hint are the same IDs the day fragment
   * layout uses. Each binding searches only under its own root, so the two do not conflict.
   */
  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final LinearLayout scheduleLegend;

  @NonNull
  public final TextView scheduleTimezoneMismatchHint;

  private ScheduleSmartFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout scheduleContainer, @NonNull LinearLayout scheduleLegend,
      @NonNull TextView scheduleTimezoneMismatchHint) {
    this.rootView = rootView;
    this.scheduleContainer = scheduleContainer;
    this.scheduleLegend = scheduleLegend;
    this.scheduleTimezoneMismatchHint = scheduleTimezoneMismatchHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleSmartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSmartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the addView below is under the flag's control. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.schedule_smart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSmartFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.schedule_container;
      LinearLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_legend;
      LinearLayout scheduleLegend = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLegend == null) {
        break missingId;
      }

      id = R.id.schedule_timezone_mismatch_hint;
      TextView scheduleTimezoneMismatchHint = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimezoneMismatchHint == null) {
        break missingId;
      }

      // Requires rootView to be a ScrollView. A NestedScrollView root would fail this cast, since
      // NestedScrollView does not extend ScrollView.
      return new ScheduleSmartFragmentBinding((ScrollView) rootView, scheduleContainer,
          scheduleLegend, scheduleTimezoneMismatchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
