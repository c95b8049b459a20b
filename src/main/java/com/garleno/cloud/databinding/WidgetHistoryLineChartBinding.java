/*
 * Holds typed references to the three views of the widget_history_line_chart layout, under a
 * ConstraintLayout root: a line chart, a time zone text view and a progress bar. The inflate
 * methods build the layout and pass its root to bind. bind finds each child by ID, then either
 * returns a fully filled holder or throws with the name of the first missing ID.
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
import com.github.mikephil.charting.charts.LineChart;

public final class WidgetHistoryLineChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart historyChartLineChart;

  @NonNull
  public final TextView historyChartTimezone;

  @NonNull
  public final ProgressBar progressBar;

  private WidgetHistoryLineChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart historyChartLineChart, @NonNull TextView historyChartTimezone,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.historyChartLineChart = historyChartLineChart;
    this.historyChartTimezone = historyChartTimezone;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHistoryLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHistoryLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root for bind; when attachToParent
    // is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_history_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHistoryLineChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order chart, time zone, progress bar. If both the chart and the progress
    // bar are missing, only history_chart_line_chart is reported, because id still holds that
    // value at the first break.
    missingId: {
      id = R.id.history_chart_line_chart;
      LineChart historyChartLineChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChartLineChart == null) {
        break missingId;
      }

      id = R.id.history_chart_timezone;
      TextView historyChartTimezone = ViewBindings.findChildViewById(rootView, id);
      if (historyChartTimezone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when all three
      // children were found.
      return new WidgetHistoryLineChartBinding((ConstraintLayout) rootView, historyChartLineChart,
          historyChartTimezone, progressBar);
    }
    // Resolves the failing ID to its resource entry name, so the message names the view instead of
    // giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
