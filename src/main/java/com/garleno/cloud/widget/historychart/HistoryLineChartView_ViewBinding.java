/*
 * Fills the chart, the time zone label and the progress bar fields of a HistoryLineChartView from
 * its own view tree, and unbind later clears them. Each binding instance can be unbound exactly
 * once.
 */
package com.garleno.cloud.widget.historychart;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds the chart, the time zone label and the progress bar of widget_history_line_chart, under the
 * ids that layout gives them.
 */
public class HistoryLineChartView_ViewBinding implements Unbinder {
    private HistoryLineChartView target;

    @UiThread
    public HistoryLineChartView_ViewBinding(HistoryLineChartView target) {
        // The view is both the target and the lookup root, so its children must already be
        // inflated when this runs.
        this(target, target);
    }

    @UiThread
    public HistoryLineChartView_ViewBinding(HistoryLineChartView target, View source) {
        this.target = target;

        // The required lookup fails with an exception if the id is missing or the view has a
        // different type, instead of leaving the field null.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.history_chart_line_chart, "field 'lineChart'", LineChart.class);
        target.timezoneLabel = Utils.findRequiredViewAsType(source, R.id.history_chart_timezone, "field 'timezoneLabel'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryLineChartView target = this.target;
        // A second unbind call ends here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before its fields, so a later call fails at the check above.
        this.target = null;

        target.lineChart = null;
        target.timezoneLabel = null;
        target.progressBar = null;
    }
}
