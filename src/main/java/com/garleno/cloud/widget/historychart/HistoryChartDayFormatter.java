/*
 * Turns a chart x value, read as whole days since the Unix epoch, into a short date without the
 * year, using the date format DateUtil builds for the time zone given to the constructor.
 */
package com.garleno.cloud.widget.historychart;

import com.garleno.cloud.util.DateUtil;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class HistoryChartDayFormatter extends ValueFormatter {

    private final DateFormat dateFormat;

    public HistoryChartDayFormatter(TimeZone timeZone) {
        dateFormat = DateUtil.getShortDateInstanceWithoutYearsByTimezone(timeZone);
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar c = Calendar.getInstance();
        // The cast truncates fractions, so 19000.7 becomes day 19000, which is 19000 × 86,400,000
        // ms, midnight UTC of that day.
        c.setTimeInMillis(TimeUnit.DAYS.toMillis((long) value));
        return dateFormat.format(c.getTime());
    }
}
