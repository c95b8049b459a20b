package com.garleno.cloud.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Day comparisons in the default time zone and short date/time formats for a given zone.
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * Null dates are never on the same day.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday.getTime());
    }

    /**
     * The locale's short date pattern with the year and the separator next to it removed, for
     * example "M/d/yy" gives "M/d" and "dd.MM.yy" gives "dd.MM".
     */
    public static DateFormat getShortDateInstanceWithoutYearsByTimezone(TimeZone timeZone) {
        DateFormat shortFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        String pattern = shortFormat instanceof SimpleDateFormat
                ? ((SimpleDateFormat) shortFormat).toPattern()
                : "M/d/yy";
        pattern = pattern.replaceAll("[^dMLm]*[yY]+[^dMLm]*", "").trim();
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat;
    }

    public static DateFormat getShortTimeInstanceByTimezone(TimeZone timeZone) {
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
        timeFormat.setTimeZone(timeZone);
        return timeFormat;
    }

    /**
     * Formats a raw zone offset as "+hh:mm" or "-hh:mm", for example 19800000 ms gives "+05:30".
     */
    public static String calculateOffset(int rawOffset) {
        long hours = TimeUnit.MILLISECONDS.toHours(Math.abs(rawOffset));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(rawOffset)) - TimeUnit.HOURS.toMinutes(hours);
        return String.format(Locale.US, "%s%02d:%02d", rawOffset < 0 ? "-" : "+", hours, minutes);
    }
}
