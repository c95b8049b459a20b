/*
 * Shows daily history values as a line chart over the last daysCount days, with an optional time
 * zone hint and a progress spinner. setData stores the day count, updates the hint and then builds
 * the chart. fillInData turns the map into one entry per day, oldest first, and tags days without
 * a value as INVISIBLE. createDataSets then splits consecutive runs of the same tag into data
 * sets, so lines are drawn only between neighbouring days that have data. Colours are held as
 * resource ids, so setChartColor and setTextColor can restyle existing data sets and sets built
 * later.
 */
package com.garleno.cloud.widget.historychart;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.garleno.cloud.R;
import com.garleno.cloud.util.DateUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.reflect.FieldUtils;

public class HistoryLineChartView extends FrameLayout {

    /**
     * Stored as each Entry's data object; createDataSets groups entries by it, and INVISIBLE marks
     * a day without a value, plotted at 0.
     */
    public enum EntryType {
        VISIBLE, INVISIBLE
    }

    private static final String TAG = "HistoryLineChartView";

    @BindView(R.id.line_chart)
    LineChart lineChart;

    @BindView(R.id.timezone_label)
    TextView timezoneLabel;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Number of days on the timeline and the maximum visible x range; setData stores it before the
     * chart is built.
     */
    private int daysCount;

    /**
     * Passed to every LineData built here; stays null until setValueFormatter is called.
     */
    private ValueFormatter valueFormatter;

    @ColorRes
    private int textColorId = R.color.text;

    @ColorRes
    private int chartColorId = R.color.gray;

    public HistoryLineChartView(Context context) {
        super(context);
        init();
    }

    public HistoryLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HistoryLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HistoryLineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The ButterKnife-bound fields are null until bind runs, so initChart must come after it.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_history_line_chart, this);
        ButterKnife.bind(this, getRootView());
        initChart();
    }

    private void initChart() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setGranularity(1f);

        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);

        // Scaling and dragging are off, so only setVisibleXRangeMaximum and moveViewToX in
        // setupChart decide the visible window.
        lineChart.setScaleEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setNoDataText(getContext().getString(R.string.consumption_chart_no_data));
        lineChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.chart_no_data_text_color));
        lineChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), textColorId));
        lineChart.setExtraOffsets(16, 16, 16, 16);

        timezoneLabel.setTextColor(ContextCompat.getColor(getContext(), textColorId));
    }

    public void showProgressBar() {
        progressBar.setVisibility(VISIBLE);
        // Blank no-data text keeps the placeholder message from showing under the spinner while
        // loading; hideProgressBar restores it.
        lineChart.setNoDataText("");
    }

    public void hideProgressBar() {
        progressBar.setVisibility(GONE);
        lineChart.setNoDataText(getContext().getString(R.string.consumption_chart_no_data));
    }

    private void setupTimezoneHint(TimeZone locationTimezone) {
        // The hint shows only when the location's zone differs from the device's default zone; the
        // offset comes from getRawOffset, so daylight saving time is not reflected.
        if (!TimeZone.getDefault().equals(locationTimezone)){
            String tzName = locationTimezone.getID();
            String tzOffset = DateUtil.calculateOffset(locationTimezone.getRawOffset());
            timezoneLabel.setText(String.format("%s (GMT%s)", tzName, tzOffset));
            timezoneLabel.setVisibility(VISIBLE);
        } else {
            timezoneLabel.setVisibility(GONE);
        }
    }

    public void setData(int daysCount, Map<Long, Double> data, TimeZone timezone, boolean animate) {
        this.daysCount = daysCount;
        // daysCount must be stored before setChartData because fillInData and setupChart read it.
        // The hint is set first so that clearChart can hide it again when there is no data.
        setupTimezoneHint(timezone);
        setChartData(data, timezone, animate);
    }

    private void setChartData(Map<Long, Double> historyData, TimeZone timeZone, boolean animate) {
        // An empty map also lands here, since allMatch over no entries is true.
        if (historyData == null || allValuesNull(historyData)) {
            clearChart();
        } else {
            List<Entry> values = fillInData(historyData, timeZone);
            List<ILineDataSet> dataSets = createDataSets(values);

            LineData data = new LineData(dataSets);
            data.setValueFormatter(valueFormatter);
            lineChart.setData(data);
            if (animate) {
                // Runs after setData so the 2000 ms animation applies to the new data.
                lineChart.animateY(2000);
            }
            setupChart(values);
        }
        // Runs in both branches, so the chart recomputes after a clear as well as after new data.
        lineChart.notifyDataSetChanged();
    }

    private boolean allValuesNull(Map<Long, Double> entries) {
        return Stream.of(entries).allMatch(entry -> entry.getValue() == null);
    }

    private void setupChart(List<Entry> values) {
        // x values count UTC days (see generateTimeLine), so each is labelled with its UTC date;
        // in a zone west of UTC, UTC midnight falls on the day before.
        lineChart.getXAxis().setValueFormatter(new HistoryChartDayFormatter(TimeZone.getTimeZone("UTC")));
        lineChart.getXAxis().setTextSize(UiUtil.getDimen(getContext(), R.dimen.small_text_size));
        // Called after setData; the visible range is capped at daysCount x units, one per day.
        lineChart.setVisibleXRangeMaximum(daysCount);
        // With daysCount 0 the list is empty and there is nothing to scroll to; otherwise the view
        // scrolls to the newest day at the right.
        if (!values.isEmpty()) {
            lineChart.moveViewToX(values.get(values.size() - 1).getX());
        }
    }

    private List<Entry> fillInData(Map<Long, Double> historyEntries, TimeZone timeZone) {
        List<Entry> values = new ArrayList<>();
        // generateTimeLine returns newest first; reversing gives ascending x, oldest day first.
        List<Long> timeLine = generateTimeLine(daysCount, timeZone);
        Collections.reverse(timeLine);
        for (Long timestamp : timeLine) {
            // Keys must be day numbers computed like those in generateTimeLine (epoch millis
            // divided down to whole days); other keys are never looked up. Example: with daysCount
            // 3 and only yesterday in the map, the entries are INVISIBLE 0, VISIBLE value,
            // INVISIBLE 0.
            Double usageOrEnergyValue = historyEntries.get(timestamp);
            if (usageOrEnergyValue != null) {
                values.add(new Entry(timestamp, roundValueToHundred(usageOrEnergyValue), EntryType.VISIBLE));
            } else {
                values.add(new Entry(timestamp, 0f, EntryType.INVISIBLE));
            }
        }
        return values;
    }

    private List<ILineDataSet> createDataSets(List<Entry> values) {
        return Stream.of(values)
                .chunkBy(BaseEntry::getData)
                .flatMap(this::mapEntriesToDataSet)
                .toList();
    }

    private Stream<ILineDataSet> mapEntriesToDataSet(List<Entry> entries) {
        // A chunk is never empty and holds only one tag, so its first entry decides the type for
        // all of it.
        if (entries.get(0).getData().equals(EntryType.VISIBLE)) {
            return Stream.of(getVisibleDataSet(entries));
        } else {
            // Each missing day gets its own one-entry set, so no segment joins it to other days.
            return Stream.of(entries).map(entry -> getHiddenDataSet(Collections.singletonList(entry)));
        }
    }

    //Used for days without data: a single-entry set drawn without circles
    private LineDataSet getHiddenDataSet(List<Entry> entries) {
        // Only circles are turned off here; value text still uses the current text colour and the
        // small text size.
        LineDataSet set = new LineDataSet(entries, "");
        set.setDrawCircles(false);
        set.setValueTextColor(ContextCompat.getColor(getContext(), textColorId));
        set.setValueTextSize(UiUtil.getDimen(getContext(), R.dimen.small_text_size));
        return set;
    }

    /**
     * Builds one connected line for a run of days with data, with filled circles in the chart
     * colour that setChartColor can later recolour.
     */
    private LineDataSet getVisibleDataSet(List<Entry> values) {
        LineDataSet set = new LineDataSet(values, "");
        set.setDrawValues(true);
        set.setColor(ContextCompat.getColor(getContext(), chartColorId));
        set.setValueTextColor(ContextCompat.getColor(getContext(), textColorId));
        set.setDrawCircleHole(false);
        set.setCircleRadius(6f);
        set.setCircleColor(ContextCompat.getColor(getContext(), chartColorId));
        set.setValueTextSize(UiUtil.getDimen(getContext(), R.dimen.small_text_size));
        return set;
    }

    /**
     * Generates a day-based timeline, starting from today and going back.
     *
     * @param daysCount Days count to display on chart. Used to create timeline
     *
     * @return timeline with times, that will be displayed on bottom axis rounded to days.
     */
    private List<Long> generateTimeLine(int daysCount, TimeZone timezone) {
        List<Long> timeLine = new ArrayList<>();
        // The calendar starts at the current instant; adding DAY_OF_YEAR in the given zone steps
        // back one calendar day in that zone each time.
        Calendar startTime = Calendar.getInstance(timezone);
        for (int i = 0; i < daysCount; i++) {
            // toDays floors the absolute millis, so each value is a UTC day number; for example
            // 129,600,000 ms, which is 1.5 days, gives day 1.
            timeLine.add(TimeUnit.MILLISECONDS.toDays(startTime.getTimeInMillis()));
            startTime.add(Calendar.DAY_OF_YEAR, -1);
        }
        return timeLine;
    }

    /**
     * Rounds to hundredths, with halves going up: 21.456 → 21.46, 21.455 → 21.46, 45 → 45.
     * NaN or infinity makes BigDecimal.valueOf throw, and the raw value is returned
     * instead. Callers pass only non-null values.
     */
    private static float roundValueToHundred(Double input) {
        try {
            return BigDecimal
                    .valueOf(input)
                    .setScale(2, RoundingMode.HALF_UP)
                    .floatValue();
        } catch (Exception e) {
            SLog.e(TAG, "Error while rounding value", e);
            return input.floatValue();
        }
    }

    private void clearChart() {
        // Also hides the time zone hint, overriding what setupTimezoneHint set for this data.
        lineChart.clear();
        timezoneLabel.setVisibility(GONE);
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public void setChartColor(@ColorRes int chartColorId) {
        this.chartColorId = chartColorId;

        // Clears the renderer's cached circle images so they are not reused with the old colour.
        resetChartCircleImageCache();

        if (lineChart.getLineData() != null) {
            int color = ContextCompat.getColor(getContext(), this.chartColorId);
            for (ILineDataSet iSet : lineChart.getLineData().getDataSets()) {
                // The cast holds for sets built here, since getVisibleDataSet and getHiddenDataSet
                // both create LineDataSet.
                LineDataSet ldSet = (LineDataSet) iSet;
                ldSet.setColor(color);
                ldSet.setCircleColor(color);
            }
        }
        // Redraws with the new colour; sets built later read chartColorId when they are created.
        lineChart.invalidate();
    }

    private void resetChartCircleImageCache() {
        HashMap<?, ?> imageCacheMap = null;
        try {
            // forceAccess true lets FieldUtils read the private field. A missing field or denied
            // access is logged, and the cache is left as it is.
            imageCacheMap = (HashMap<?, ?>) FieldUtils.readField(lineChart.getRenderer(), "mImageCaches", true);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            Log.w(TAG, "resetChartCircleImageCache() ", e);
        }

        if (imageCacheMap != null) {
            imageCacheMap.clear();
        }
    }

    public void setTextColor(@ColorRes int textColor) {
        this.textColorId = textColor;
        int textColorInt = ContextCompat.getColor(getContext(), this.textColorId);
        timezoneLabel.setTextColor(textColorInt);
        // The no-data text takes this colour too, replacing the colour set in initChart.
        lineChart.setNoDataTextColor(textColorInt);
        lineChart.getXAxis().setTextColor(textColorInt);

        if (lineChart.getLineData() != null) {
            for (ILineDataSet iSet : lineChart.getLineData().getDataSets()) {
                iSet.setValueTextColor(textColorInt);
            }
        }
        lineChart.invalidate();
    }
}
