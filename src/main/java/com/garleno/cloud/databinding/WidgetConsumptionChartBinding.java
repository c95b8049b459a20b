/*
 * Binds the widget_consumption_chart layout: a ConstraintLayout holding an MPAndroidChart
 * BarChart, six text views and a ProgressBar. The text views are the day, hour, minute and week
 * period labels, the units label and the timezone label. An inflate overload creates the tree and
 * hands it to bind. bind looks up the eight children in a fixed order, from the bar chart to the
 * progress bar, and throws a NullPointerException naming the first missing one. Otherwise it
 * returns a holder whose public fields give direct access to the chart and labels without further
 * lookups.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.github.mikephil.charting.charts.BarChart;

public final class WidgetConsumptionChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BarChart, so chart methods can be called on it directly; a view with this ID of
   * another class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final BarChart consumptionChartBarChart;

  /**
   * The four period labels are separate fields with separate IDs, and bind requires all of them.
   */
  @NonNull
  public final TextView consumptionChartDayPeriod;

  @NonNull
  public final TextView consumptionChartHourPeriod;

  @NonNull
  public final TextView consumptionChartMinutePeriod;

  @NonNull
  public final TextView consumptionChartTimezone;

  @NonNull
  public final TextView consumptionChartUnits;

  @NonNull
  public final TextView consumptionChartWeekPeriod;

  /**
   * Shares the progress_bar ID with WelcomeActivityBinding; each lookup is scoped to its own root,
   * so the two do not clash.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the eight views can only come from bind, after each lookup has succeeded.
   */
  private WidgetConsumptionChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart consumptionChartBarChart,
      @NonNull TextView consumptionChartDayPeriod,
      @NonNull TextView consumptionChartHourPeriod,
      @NonNull TextView consumptionChartMinutePeriod,
      @NonNull TextView consumptionChartTimezone, @NonNull TextView consumptionChartUnits,
      @NonNull TextView consumptionChartWeekPeriod, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.consumptionChartBarChart = consumptionChartBarChart;
    this.consumptionChartDayPeriod = consumptionChartDayPeriod;
    this.consumptionChartHourPeriod = consumptionChartHourPeriod;
    this.consumptionChartMinutePeriod = consumptionChartMinutePeriod;
    this.consumptionChartTimezone = consumptionChartTimezone;
    this.consumptionChartUnits = consumptionChartUnits;
    this.consumptionChartWeekPeriod = consumptionChartWeekPeriod;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConsumptionChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConsumptionChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is attached by the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_consumption_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConsumptionChartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The chart is the first lookup, so a layout missing it fails before any text view is
      // searched.
      id = R.id.consumption_chart_bar_chart;
      BarChart consumptionChartBarChart = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartBarChart == null) {
        break missingId;
      }

      id = R.id.consumption_chart_day_period;
      TextView consumptionChartDayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartDayPeriod == null) {
        break missingId;
      }

      id = R.id.consumption_chart_hour_period;
      TextView consumptionChartHourPeriod = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartHourPeriod == null) {
        break missingId;
      }

      id = R.id.consumption_chart_minute_period;
      TextView consumptionChartMinutePeriod = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartMinutePeriod == null) {
        break missingId;
      }

      id = R.id.consumption_chart_timezone;
      TextView consumptionChartTimezone = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartTimezone == null) {
        break missingId;
      }

      // Example: if the chart and the day, hour, minute and timezone views are found but units is
      // missing, five lookups succeed, the block breaks here, and the message names
      // consumption_chart_units.
      id = R.id.consumption_chart_units;
      TextView consumptionChartUnits = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartUnits == null) {
        break missingId;
      }

      id = R.id.consumption_chart_week_period;
      TextView consumptionChartWeekPeriod = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartWeekPeriod == null) {
        break missingId;
      }

      // Last required view; if the layout lacks only this one, seven lookups succeed before the
      // block breaks.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WidgetConsumptionChartBinding((ConstraintLayout) rootView, consumptionChartBarChart,
          consumptionChartDayPeriod, consumptionChartHourPeriod, consumptionChartMinutePeriod,
          consumptionChartTimezone, consumptionChartUnits, consumptionChartWeekPeriod, progressBar);
    }
    // Reached only through a break, so id names the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
