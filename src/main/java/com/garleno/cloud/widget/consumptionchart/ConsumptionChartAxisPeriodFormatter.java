/*
 * Turns an x-axis position on the consumption bar chart into a time or date label: the position is
 * read as a number of periods back from now, and the period decides how that instant is rounded
 * and whether the time or date formatter renders it, both built for the given zone.
 */
package com.garleno.cloud.widget.consumptionchart;

import com.garleno.cloud.util.DateUtil;
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils.Period;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class ConsumptionChartAxisPeriodFormatter extends ValueFormatter {

  private final Period period;
  private final DateFormat dateFormat;
  private final DateFormat timeFormat;

  public ConsumptionChartAxisPeriodFormatter(Period period, TimeZone timezone) {
    this.period = period;
    this.dateFormat = DateUtil.getShortDateInstanceWithoutYearsByTimezone(timezone);
    this.timeFormat = DateUtil.getShortTimeInstanceByTimezone(timezone);
  }

  @Override
  public String getFormattedValue(float value) {
    Calendar calendar = Calendar.getInstance();
    // Position barsCount maps to now, and each step left subtracts one period length, e.g. if the
    // bar count were 24, value 20 gives now minus four period lengths.
    calendar.setTimeInMillis(calendar.getTimeInMillis() - (period.getBarsCount() - (int) value) * period.getPeriodLengthMillis());
    switch (period) {
      case MIN: {
        long timeInterval = Period.MIN.getPeriodLengthMillis();
        // Integer division floors the instant to a whole multiple of the minute period length
        // counted from the epoch.
        calendar.setTimeInMillis((calendar.getTimeInMillis() / timeInterval) * timeInterval);
        return timeFormat.format(calendar.getTime());
      }
      case HOUR:
        calendar.set(Calendar.MINUTE, 0);
        return timeFormat.format(calendar.getTime());
      case DAY:
        return dateFormat.format(calendar.getTime());
      case WEEK:
        // Moves to the calendar's first day of the same week, so every position within one week
        // gets the same label.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return dateFormat.format(calendar.getTime());
    }
    // Any other period falls back to the raw axis value.
    return String.valueOf(value);
  }
}
