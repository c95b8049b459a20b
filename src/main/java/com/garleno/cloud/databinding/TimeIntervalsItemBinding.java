/*
 * Binds the time_intervals_item layout: a LinearLayout root with start and end time containers,
 * each with its own TextView, plus an intervals_container. bind searches the five children in
 * alphabetical field order, the end ones first. The first missing id ends the call with a
 * NullPointerException carrying that id's resource name; only when all five are found is the root
 * cast and the instance built.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class TimeIntervalsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched for separately from endTimeTextview; nothing here checks that the TextView sits
   * inside this container.
   */
  @NonNull
  public final RelativeLayout endTimeContainer;

  @NonNull
  public final TextView endTimeTextview;

  /**
   * Not the root: it is found by id under the root, while getRoot() returns the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout intervalsContainer;

  @NonNull
  public final RelativeLayout startTimeContainer;

  @NonNull
  public final TextView startTimeTextview;

  private TimeIntervalsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout endTimeContainer, @NonNull TextView endTimeTextview,
      @NonNull LinearLayout intervalsContainer, @NonNull RelativeLayout startTimeContainer,
      @NonNull TextView startTimeTextview) {
    this.rootView = rootView;
    this.endTimeContainer = endTimeContainer;
    this.endTimeTextview = endTimeTextview;
    this.intervalsContainer = intervalsContainer;
    this.startTimeContainer = startTimeContainer;
    this.startTimeTextview = startTimeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflating with attachToRoot false.
   */
  @NonNull
  public static TimeIntervalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_intervals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalsItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The lookup order decides which id is reported. If both end_time_textview and
    // start_time_textview are missing, the message names end_time_textview, because its check runs
    // first and breaks out.
    missingId: {
      RelativeLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id = R.id.end_time_container);
      if (endTimeContainer == null) {
        break missingId;
      }

      TextView endTimeTextview = ViewBindings.findChildViewById(rootView, id = R.id.end_time_textview);
      if (endTimeTextview == null) {
        break missingId;
      }

      LinearLayout intervalsContainer = ViewBindings.findChildViewById(rootView, id = R.id.intervals_container);
      if (intervalsContainer == null) {
        break missingId;
      }

      RelativeLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id = R.id.start_time_container);
      if (startTimeContainer == null) {
        break missingId;
      }

      TextView startTimeTextview = ViewBindings.findChildViewById(rootView, id = R.id.start_time_textview);
      if (startTimeTextview == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout fails with ClassCastException
      // only once every child is present.
      return new TimeIntervalsItemBinding((LinearLayout) rootView, endTimeContainer, endTimeTextview,
          intervalsContainer, startTimeContainer, startTimeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
