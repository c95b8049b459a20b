/*
 * Keeps shared static DateFormat instances that initDateFormats must create before any other
 * method here runs. It uses them to parse and format cloud date strings, show dates and times in
 * the device's own format, pull hours and minutes out of dates, measure time differences and build
 * a rule's repeat-days text. The shared formats are mutable: the display methods reset their time
 * zone to the current default on each call, while the 24-hour formats keep the zone captured at
 * initialisation.
 */
package com.garleno.cloud.util.humanreadable;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.ScheduleDayOfWeekList;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.Rule;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.DateUtil;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateFormatUtil {

    private static DateFormat cloudDateFormat;
    private static DateFormat dateFormat;
    private static DateFormat timeFormat;
    private static DateFormat time24Format;
    private static DateFormat time24HhFormat;
    private static DateFormat time24MmFormat;

    /**
     * Must run before any parse or format method here, or those calls hit null fields. The zone
     * read from the Android date format is applied to all time formats.
     */
    public static void initDateFormats(Context context) {
        cloudDateFormat = new CloudDateFormat();
        dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
        TimeZone tz = dateFormat.getTimeZone();
        Log.d("Between", "TIMEZONE ANDROID IN UTIL " + TimeUnit.MILLISECONDS.toHours(tz.getRawOffset()));
        Log.d("Between", "TIMEZONE JAVA IN UTIL " + TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getRawOffset()));
        timeFormat = android.text.format.DateFormat.getTimeFormat(context.getApplicationContext());
        timeFormat.setTimeZone(tz);

        // Built with the default locale and the captured zone. getDateFrom24 relies on it for
        // parsing.
        time24Format = new SimpleDateFormat("HH:mm");
        time24Format.setTimeZone(tz);

        time24HhFormat = new SimpleDateFormat("HH");
        time24HhFormat.setTimeZone(tz);

        time24MmFormat = new SimpleDateFormat("mm", Locale.getDefault());
        time24MmFormat.setTimeZone(tz);
    }

    /**
     * Returns null both for a null string and for one that fails to parse.
     */
    public static Date parseCloudDate(String dateTime) {
        if (dateTime == null)
            return null;

        try {
            return cloudDateFormat.parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatCloudDate(Date date) {
        return cloudDateFormat.format(date);
    }

    /**
     * Today and yesterday become localised words. Other dates use the device's short date format,
     * with the zone reset to the current default since it may have changed since initialisation.
     */
    public static String formatDate(Context context, Date lastDate) {
        if (DateUtil.isToday(lastDate)) {
            return context.getString(R.string.common_today);
        } else if (DateUtil.isYesterday(lastDate)) {
            return context.getString(R.string.common_yesterday);
        } else {
            dateFormat.setTimeZone(TimeZone.getDefault());
            return dateFormat.format(lastDate);
        }
    }

    public static String formatTime(Date lastDate) {
        timeFormat.setTimeZone(TimeZone.getDefault());
        return timeFormat.format(lastDate);
    }

    public static String formatDateAndTime(Context context, Date lastDate) {
        return formatDate(context, lastDate) + ", " + formatTime(lastDate);
    }

    /**
     * The result is the absolute difference, so argument order does not matter. For example, 90
     * minutes gives "1 hr 30 min", after which hr and min are swapped for the localised short
     * labels.
     */
    public static String getTimeDiff(Context context, Date startDate, Date endDate) {
        long different = Math.abs(startDate.getTime() - endDate.getTime());

        String timeDiffStr = String.format("%d hr %d min", TimeUnit.MILLISECONDS.toHours(different),
                TimeUnit.MILLISECONDS.toMinutes(different) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(different)));

        String timeDiffHr = context.getString(R.string.common_hours_short);
        String timeDiffMin = context.getString(R.string.common_mins_short);

        return timeDiffStr.replace("hr", timeDiffHr).replace("min", timeDiffMin);
    }

    /**
     * Builds a string such as "9:5" from 9 and 5, which the HH:mm parser accepts. The result falls
     * on 1 January 1970 in the captured zone, and null is returned if parsing fails.
     */
    public static Date getDateFrom24(int hh, int mm) {
        try {
            return time24Format.parse(hh + ":" + mm);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Null hours or minutes give null. Otherwise the time is shown in the device's own format, for
     * example 14 and 5 as "2:05 PM" on a 12-hour device.
     */
    public static String formatTimeFrom24(Integer hh, Integer mm) {
        if (hh == null || mm == null) {
            return null;
        }

        Date date = getDateFrom24(hh, mm);

        SLog.d("Between", "DATE FROM UTIL " + date);

        if (date != null) {
            timeFormat.setTimeZone(TimeZone.getDefault());
            return timeFormat.format(date);
        }

        return null;
    }

    public static int getCurrentHh24() {
        return getHh24(new Date());
    }

    public static int getCurrentMm24() {
        return getMm24(new Date());
    }

    /**
     * The HH pattern yields 0 to 23 in the zone captured at initialisation.
     */
    public static int getHh24(Date date) {
        return Integer.valueOf(time24HhFormat.format(date));
    }

    public static int getMm24(Date date) {
        return Integer.valueOf(time24MmFormat.format(date));
    }

    /**
     * Each time is truncated to whole seconds before subtracting. For example, 10:00:00.900 and
     * 10:00:02.100 give 2, not 1.2. A null argument gives 0.
     */
    public static int getTimeDiffInSecs(Date date1, Date date2) {
        if (date1 != null && date2 != null) {
            return Math.abs((int) (date1.getTime() / 1000 - date2.getTime() / 1000));
        }

        return 0;
    }

    /**
     * Joins the short labels of the rule's schedule days with ", ", in the order of
     * WeekDay.getSortedWeekdays.
     */
    public static String getRuleScheduleRepeatText(Context context, Rule rule) {
        Resources res = context.getResources();
        StringBuilder scheduleRepeatText = new StringBuilder();

        for (WeekDay weekDay : WeekDay.getSortedWeekdays()) {
            ScheduleDayOfWeekList day = ScheduleDayOfWeekList.getByWeekDay(weekDay);
            // A weekday with no ScheduleDayOfWeekList entry is treated as EVERY_DAY.
            day = day == null ? ScheduleDayOfWeekList.EVERY_DAY : day;

            // A day is kept when the rule lists it, or when the rule lists no days and the day
            // mapped to EVERY_DAY. For example, a rule with two days gives their two short labels.
            if (!rule.getScheduleDays().contains(weekDay) &&
                    (!CollectionUtilKt.isNullOrEmpty(rule.getScheduleDays()) ||
                    day != ScheduleDayOfWeekList.EVERY_DAY)) {
                continue;
            }

            int labelRes = day.getShortLabelResId();

            // The separator goes only between labels, so there is no leading or trailing comma.
            if (scheduleRepeatText.length() > 0) {
                scheduleRepeatText.append(", ");
            }

            scheduleRepeatText.append(res.getString(labelRes));
        }

        return scheduleRepeatText.toString();
    }
}
