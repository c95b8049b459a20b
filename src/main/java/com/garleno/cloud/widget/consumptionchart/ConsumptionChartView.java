/*
 * Custom view that shows energy consumption as a bar chart with minute, hour, day and week tabs.
 * Callers store per-period history lists, and setData(period, data, zone, animate) picks the list
 * for that period, scales values and sets the unit label; setChartData then sorts the entries,
 * lays them on fixed bar slots via fillInData and generateTimeLine, and configures the axes. Tab
 * clicks only update currentPeriod, the tab highlight and the listener, and nothing is redrawn
 * until the next setData(period, ...). currentPeriod decides bar count, time line and axis labels.
 */
package com.garleno.cloud.widget.consumptionchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.comparator.EntryByDateComparator;
import com.garleno.cloud.db.entity.ChartHistoryEntry;
import com.garleno.cloud.util.ColorResourcesUtil;
import com.garleno.cloud.util.DateUtil;
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils;
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils.Period;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class ConsumptionChartView extends FrameLayout {

  @BindView(R2.id.consumption_chart_minute_period)
  TextView minutePeriod;
  @BindView(R2.id.consumption_chart_hour_period)
  TextView hourPeriod;
  @BindView(R2.id.consumption_chart_day_period)
  TextView dayPeriod;
  @BindView(R2.id.consumption_chart_week_period)
  TextView weekPeriod;
  @BindView(R2.id.consumption_chart_bar_chart)
  BarChart barChart;
  @BindView(R2.id.consumption_chart_units)
  TextView unitsLabel;
  @BindView(R2.id.consumption_chart_timezone)
  TextView timezoneLabel;
  @BindView(R2.id.progress_bar)
  ProgressBar progressBar;

  /**
   * Period whose bar count, time line and axis labels setChartData uses; starts at HOUR.
   */
  private Period currentPeriod = Period.HOUR;
  private List<ChartHistoryEntry> minData;
  private List<ChartHistoryEntry> hourData;
  private List<ChartHistoryEntry> dayData;
  private List<ChartHistoryEntry> weekData;
  /**
   * Bar width in x-axis units, half the one-unit spacing between bar positions.
   */
  private final float barWidth = 0.5f;
  /**
   * Factor applied to every bar value: 1000 for minute and hour periods, 1 otherwise; set by
   * applyPeriodToChart before the bars are built.
   */
  private int multiplier = 1;
  private OnPeriodSelectedListener onPeriodSelectedListener;

  public ConsumptionChartView(Context context) {
    super(context);
    init();
  }

  public ConsumptionChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ConsumptionChartView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public ConsumptionChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }

  /**
   * Notifies the listener before currentPeriod and the highlight change; any period other than
   * MIN, HOUR and WEEK highlights the day tab. The chart itself is not redrawn here.
   */
  public void setPeriodSelected(Period period) {
    if (onPeriodSelectedListener != null) {
      onPeriodSelectedListener.select(period);
    }
    resetSelections();
    currentPeriod = period;
    switch (period) {
      case MIN:
        minutePeriod.setSelected(true);
        break;
      case HOUR:
        hourPeriod.setSelected(true);
        break;
      case WEEK:
        weekPeriod.setSelected(true);
        break;
      default:
        dayPeriod.setSelected(true);
        break;
    }
  }

  /**
   * Only stores the lists; nothing is drawn until setData(period, ...) runs.
   */
  public void setData(List<ChartHistoryEntry> minData, List<ChartHistoryEntry> hourData, List<ChartHistoryEntry> dayData, List<ChartHistoryEntry> weekData) {
    this.minData = minData;
    this.hourData = hourData;
    this.dayData = dayData;
    this.weekData = weekData;
  }

  /**
   * Replaces the stored list for one period and redraws with it; periods other than MIN, HOUR and
   * WEEK are stored into dayData.
   */
  public void setData(Period period, List<ChartHistoryEntry> data, TimeZone timeZone, boolean animate) {
    setupTimezoneHint(timeZone);
    switch (period) {
      case MIN:
        this.minData = data;
        break;
      case HOUR:
        this.hourData = data;
        break;
      case WEEK:
        this.weekData = data;
        break;
      default:
        this.dayData = data;
        break;
    }
    applyPeriodToChart(period, timeZone, animate);
  }

  /**
   * setupChart resets this to 8 each time chart data is applied, so a value set here lasts only
   * until the next redraw.
   */
  public void setVisibleXRangeMaximum(int maxXRange) {
    barChart.setVisibleXRangeMaximum(maxXRange);
  }

  public OnPeriodSelectedListener getOnPeriodSelectedListener() {
    return onPeriodSelectedListener;
  }

  public void setOnPeriodSelectedListener(OnPeriodSelectedListener onPeriodSelectedListener) {
    this.onPeriodSelectedListener = onPeriodSelectedListener;
  }

  public BarChart getBarChart() {
    return barChart;
  }

  /**
   * Blanks the chart's no-data text so it does not show behind the spinner; hideProgressBar
   * restores it.
   */
  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
    barChart.setNoDataText("");
  }

  public void hideProgressBar() {
    progressBar.setVisibility(View.GONE);
    barChart.setNoDataText(getContext().getString(R.string.consumption_chart_no_data));
  }

  private void init() {
    inflate(getContext(), R.layout.widget_consumption_chart, this);
    // While the constructor runs the view has no parent, so getRootView() returns this view and
    // the bindings resolve inside the inflated layout.
    ButterKnife.bind(this, getRootView());
    initChart();
  }

  private void initChart() {
    this.barChart.getDescription().setEnabled(false);
    this.barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    this.barChart.getXAxis().setDrawGridLines(false);
    this.barChart.getXAxis().setDrawAxisLine(false);
    // The axis starts at 0.5, left of the first real bar at x=1, so the helper entries fillInData
    // puts at x=0 and x=-1 fall outside it.
    this.barChart.getXAxis().setAxisMinimum(0.5f);
    this.barChart.getXAxis().setLabelCount(10);
    this.barChart.getXAxis().setGranularity(1f);
    this.barChart.getAxisLeft().setEnabled(false);
    this.barChart.getLegend().setEnabled(false);
    this.barChart.getAxisRight().setLabelCount(6);
    this.barChart.getAxisLeft().setLabelCount(6);
    this.barChart.getAxisRight().setGridColor(ContextCompat.getColor(getContext(), R.color.consumption_chart_grid_color));
    this.barChart.setScaleEnabled(false);
    this.barChart.setNoDataText(getContext().getString(R.string.consumption_chart_no_data));
    this.barChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.chart_no_data_text_color));
    this.barChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.text));
    this.barChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.text));
  }

  private void setupTimezoneHint(TimeZone locationTimezone) {
    // Shows the location's zone only when it differs from the device default; the offset comes
    // from getRawOffset, which leaves out daylight saving.
    if (!TimeZone.getDefault().equals(locationTimezone)) {
      String id = locationTimezone.getID();
      String offset = DateUtil.calculateOffset(locationTimezone.getRawOffset());
      timezoneLabel.setText(String.format("%s (GMT%s)", id, offset));
      timezoneLabel.setVisibility(View.VISIBLE);
    } else {
      timezoneLabel.setVisibility(View.GONE);
    }
  }

  private void setupChart(List<BarEntry> data, TimeZone timeZone) {
    this.barChart.getXAxis().setValueFormatter(new ConsumptionChartAxisPeriodFormatter(currentPeriod, timeZone));
    this.barChart.setVisibleXRangeMaximum(8);
    float maxY = getYMaxValue(data);
    // maxY already includes the headroom entry from fillInData; the 0.5 floor keeps a flat chart
    // from getting a zero-height axis.
    this.barChart.getAxisRight().calculate(0, maxY > 0.5f ? maxY : 0.5f);
    this.barChart.getAxisLeft().calculate(0, maxY > 0.5f ? maxY : 0.5f);
    // Scrolls so the newest bar, at x equal to the bar count, is in view.
    this.barChart.moveViewToX(currentPeriod.getBarsCount());
  }

  /**
   * Returns the largest y among the entries, or 0 for null or empty input.
   */
  private float getYMaxValue(List<BarEntry> data) {
    if (data != null && data.size() > 0) {
      BarEntry maxEntry = Collections.max(data, (o1, o2) -> Float.compare(o1.getY(), o2.getY()));
      return maxEntry.getY();
    } else {
      return 0;
    }
  }

  @OnClick(R2.id.consumption_chart_minute_period)
  public void onMinutePeriodClick() {
    setPeriodSelected(Period.MIN);
  }

  @OnClick(R2.id.consumption_chart_hour_period)
  public void onHourPeriodClick() {
    setPeriodSelected(Period.HOUR);
  }

  @OnClick(R2.id.consumption_chart_day_period)
  public void onDayPeriodClick() {
    setPeriodSelected(Period.DAY);
  }

  @OnClick(R2.id.consumption_chart_week_period)
  public void onWeekPeriodClick() {
    setPeriodSelected(Period.WEEK);
  }

  private void resetSelections() {
    minutePeriod.setSelected(false);
    hourPeriod.setSelected(false);
    weekPeriod.setSelected(false);
    dayPeriod.setSelected(false);
  }

  private void applyPeriodToChart(Period period, TimeZone timeZone, boolean animate) {
    List<ChartHistoryEntry> dataToSet;
    switch (period) {
      case MIN:
        dataToSet = this.minData;
        break;
      case HOUR:
        dataToSet = this.hourData;
        break;
      case WEEK:
        dataToSet = this.weekData;
        break;
      default:
        dataToSet = this.dayData;
        break;
    }
    // Minute and hour values are scaled by 1000 and labelled Wh, so a stored "0.25" draws as 250;
    // other periods keep the raw value and are labelled kWh.
    if (period == Period.MIN || period == Period.HOUR) {
      multiplier = 1000;
      unitsLabel.setText(R.string.unit_watt_hour);
    } else {
      multiplier = 1;
      unitsLabel.setText(R.string.unit_kilowatt_hour);
    }
    setChartData(dataToSet, timeZone, animate);
  }

  private void setChartData(List<ChartHistoryEntry> data, TimeZone timeZone, boolean animate) {
    // Null, empty or all-null data clears the chart and the units label instead of drawing empty
    // bars.
    if (data == null || data.size() <= 0 || allValuesNull(data)) {
      clearChart();
    } else {
      // Sorts the stored list in place; fillInData treats index 0 as the current period's entry.
      Collections.sort(data, new EntryByDateComparator(false));
      // Bars are laid out with currentPeriod, not the period the data was chosen by, so the two
      // agree only once setPeriodSelected has set the same period.
      List<BarEntry> barEntries = fillInData(currentPeriod, timeZone, data);
      BarDataSet barDataSet = new BarDataSet(barEntries, "");
      barDataSet.setDrawValues(true);
      barDataSet.setColor(ColorResourcesUtil.getAccentColor(getContext()));
      barDataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.text));
      BarData barData = new BarData(barDataSet);
      barData.setBarWidth(barWidth);
      // Bars whose metadata marks them as not stated are labelled with the chart_unknown_value
      // string.
      barData.setValueFormatter(new ConsumptionChartValueFormatter(getContext().getString(R.string.chart_unknown_value)));
      barChart.setData(barData);
      barChart.notifyDataSetChanged();
      if (animate) {
        barChart.animateY(2000);
      }
      // Axis setup runs after the data is set, so the visible range and scroll position apply to
      // the new entries.
      setupChart(barEntries, timeZone);
    }
    barChart.notifyDataSetChanged();
  }

  private boolean allValuesNull(List<ChartHistoryEntry> data) {
    for (ChartHistoryEntry entry : data) {
      if (entry.getValue() != null) {
        return false;
      }
    }
    return true;
  }

  /**
   * Builds barsCount + 2 entries: the first data item at x = barsCount, one entry per time-line
   * slot from x = barsCount-1 down to 1, a headroom entry at x=0 and a zero at x=-1, then reverses
   * them so x runs ascending; for a bar count of 4 the final order is -1, 0, 1, 2, 3, 4.
   */
  private List<BarEntry> fillInData(Period period, TimeZone timeZone, List<ChartHistoryEntry> data) {
    // Entries beyond the bar count are dropped; subList is a view, so data still refers to the
    // stored list.
    if (data.size() > period.getBarsCount()) {
      data = data.subList(0, period.getBarsCount());
    }
    List<BarEntry> yVals = new ArrayList<>();
    List<Long> dataTimeLine = generateTimeLine(period, timeZone);
    boolean valueStated = data.get(0).getValue() != null;
    // A null value becomes a 0 bar flagged as not stated; a non-numeric string makes
    // Float.parseFloat throw.
    float currentValue = valueStated ? Float.parseFloat(data.get(0).getValue()) * multiplier : 0;
    yVals.add(new BarEntry(period.getBarsCount(), currentValue,
            new ConsumptionChartBarMetadata(!valueStated)));
    if (data.size() > 1) {
      int dataIndex = 1;
      for (int chartIndex = 0; chartIndex < dataTimeLine.size(); chartIndex++) {
        boolean valueNotStated = true;
        float value = 0;
        // A slot takes the next unused entry only when its date lies within the period's
        // acceptable delta of the slot time; dataIndex advances only on a match, so an entry that
        // fits no slot keeps every later entry from being placed.
        if (dataIndex < data.size()
                && Math.abs(data.get(dataIndex).getParsedDate().getTime() - dataTimeLine.get(chartIndex)) < period.getAcceptableDeltaAbsolute()) {
          String dataValue = data.get(dataIndex).getValue();
          if (dataValue != null) {
            value = Float.parseFloat(dataValue);
            valueNotStated = false;
          }
          dataIndex++;
        }
        yVals.add(new BarEntry(period.getBarsCount() - chartIndex - 1, value * multiplier,
                new ConsumptionChartBarMetadata(valueNotStated)));
      }
    } else {
      // With only the current entry, every other slot becomes a 0 bar flagged as not stated.
      for (int i = 0; i < period.getBarsCount() - 1; i++) {
        yVals.add(new BarEntry(period.getBarsCount() - i - 1, 0,
                new ConsumptionChartBarMetadata(true)));
      }
    }
    // Headroom entry 20% above the tallest bar with a floor of 0.5, e.g. 10 gives 12; setupChart
    // reads it as the axis maximum.
    yVals.add(new BarEntry(0, Math.max(getYMaxValue(yVals) * 1.2f, 0.5f)));
    yVals.add(new BarEntry(-1, 0));
    Collections.reverse(yVals);
    return yVals;
  }

  /**
   * Returns barsCount - 1 slot times, starting at the start of the current period in the given
   * zone and stepping back one period length each time; slot i lines up with bar x = barsCount - i
   * - 1.
   */
  private List<Long> generateTimeLine(Period period, TimeZone timeZone) {
    List<Long> dataTimeLine = new ArrayList<>();
    Calendar calendar = Calendar.getInstance(timeZone);
    calendar.setTimeInMillis(ConsumptionUtils.getStartOfPeriod(period, calendar));
    for (int i = 0; i < period.getBarsCount() - 1; i++) {
      dataTimeLine.add(calendar.getTimeInMillis());
      calendar.setTimeInMillis(calendar.getTimeInMillis() - period.getPeriodLengthMillis());
    }
    return dataTimeLine;
  }

  /**
   * Removing the chart data makes the chart show its no-data text.
   */
  private void clearChart() {
    barChart.clear();
    unitsLabel.setText("");
  }

  /**
   * Receives the period chosen by a tab click or a setPeriodSelected call, before currentPeriod
   * changes.
   */
  public interface OnPeriodSelectedListener {

    void select(Period period);
  }
}
