/*
 * Connects ConsumptionChartView's fields to views found by id in a source view and routes clicks
 * on the four period tabs to its click handlers. Each lookup is required, so a missing id or a
 * view of the wrong type fails during construction rather than leaving a null field. The four tab
 * views are kept so that unbind, after nulling every target field, can detach their click
 * listeners.
 */
package com.garleno.cloud.widget.consumptionchart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.github.mikephil.charting.charts.BarChart;

public class ConsumptionChartView_ViewBinding implements Unbinder {
  private ConsumptionChartView target;

  /**
   * Tab views kept only so unbind can remove their click listeners.
   */
  private View minutePeriodView;
  private View hourPeriodView;
  private View dayPeriodView;
  private View weekPeriodView;

  /**
   * Uses the target itself as the view to search.
   */
  public ConsumptionChartView_ViewBinding(ConsumptionChartView target) {
    this(target, target);
  }

  /**
   * ButterKnife.bind(target, source) locates this class by its name and calls this constructor,
   * which assigns the target's fields directly, so those fields must not be private.
   */
  public ConsumptionChartView_ViewBinding(final ConsumptionChartView target, View source) {
    this.target = target;

    View view;
    target.barChart = Utils.findRequiredViewAsType(source, R.id.consumption_chart_bar_chart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.consumption_chart_minute_period, "field 'minutePeriod' and method 'onMinutePeriodClick'");
    target.minutePeriod = Utils.castView(view, R.id.consumption_chart_minute_period, "field 'minutePeriod'", TextView.class);
    minutePeriodView = view;
    // Debounced listener forwarding to onMinutePeriodClick, which selects the minute period; the
    // other three tabs follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinutePeriodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.consumption_chart_hour_period, "field 'hourPeriod' and method 'onHourPeriodClick'");
    target.hourPeriod = Utils.castView(view, R.id.consumption_chart_hour_period, "field 'hourPeriod'", TextView.class);
    hourPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHourPeriodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.consumption_chart_day_period, "field 'dayPeriod' and method 'onDayPeriodClick'");
    target.dayPeriod = Utils.castView(view, R.id.consumption_chart_day_period, "field 'dayPeriod'", TextView.class);
    dayPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDayPeriodClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.consumption_chart_week_period, "field 'weekPeriod' and method 'onWeekPeriodClick'");
    target.weekPeriod = Utils.castView(view, R.id.consumption_chart_week_period, "field 'weekPeriod'", TextView.class);
    weekPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekPeriodClick();
      }
    });
    target.unitsLabel = Utils.findRequiredViewAsType(source, R.id.consumption_chart_units, "field 'unitsLabel'", TextView.class);
    target.timezoneLabel = Utils.findRequiredViewAsType(source, R.id.consumption_chart_timezone, "field 'timezoneLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Can run once: target is cleared first, so a second call throws IllegalStateException.
   * Afterwards the view's fields are null, so methods that touch them, such as showProgressBar,
   * throw NullPointerException.
   */
  @Override
  public void unbind() {
    ConsumptionChartView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.barChart = null;
    target.minutePeriod = null;
    target.hourPeriod = null;
    target.dayPeriod = null;
    target.weekPeriod = null;
    target.unitsLabel = null;
    target.timezoneLabel = null;
    target.progressBar = null;

    // Removing the listeners means the tab views no longer hold a reference to the target.
    minutePeriodView.setOnClickListener(null);
    minutePeriodView = null;
    hourPeriodView.setOnClickListener(null);
    hourPeriodView = null;
    dayPeriodView.setOnClickListener(null);
    dayPeriodView = null;
    weekPeriodView.setOnClickListener(null);
    weekPeriodView = null;
  }
}
