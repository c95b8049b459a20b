/*
 * Supplies the time arithmetic for smart-plug consumption charts. Period fixes, for each
 * granularity, the bar length, bar count, a relative tolerance and the names of the device
 * parameters holding previous and current consumption. getStartDateByPeriod and getStartOfPeriod
 * turn a period into the chart start and into the aligned start of the current bar. periodElapsed
 * judges from stored history entries whether a whole bar length has passed.
 */
package com.garleno.cloud.util.device.smartplug;

import android.util.Log;

import com.garleno.cloud.comparator.EntryByDateComparator;
import com.garleno.cloud.db.entity.ChartHistoryEntry;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.device.ParametersUtilKt;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ConsumptionUtils {

    private static final String TAG = "ConsumptionUtils";

    public static Date getStartDateByPeriod(Period period) {
        Date startDate = new Date();
        // The window spans barsCount whole periods back from now; for HOUR that is 24 × 3600000
        // ms, exactly 24 hours. The long period length keeps the product from overflowing int,
        // e.g. DAY gives 30 × 86400000 = 2592000000.
        startDate.setTime(System.currentTimeMillis() - period.getPeriodLengthMillis() * period.getBarsCount());
        return startDate;
    }

    public enum Period {

        MIN(24, .3), HOUR(24, .15), DAY(30, .1), WEEK(24, .4);

        int barsCount;
        double acceptableDeltaRelative;

        public int getBarsCount() {
            return barsCount;
        }

        public long getPeriodLengthMillis() {
            switch (this) {
                case MIN:
                    return 300000;
                case HOUR:
                    return 3600000;
                case DAY:
                    return 86400000;
                case WEEK:
                    return 604800000;
            }
            return 0;
        }

        public double getAcceptableDeltaRelative() {
            return acceptableDeltaRelative;
        }

        /**
         * Scales the relative tolerance to milliseconds and truncates: HOUR gives 0.15 × 3600000 =
         * 540000 ms, MIN gives 0.3 × 300000 = 90000 ms.
         */
        public long getAcceptableDeltaAbsolute() {
            return (long) (acceptableDeltaRelative * getPeriodLengthMillis());
        }

        public
        String getParameterId(DeviceAndParameter device) {
            // Any exception raised while looking up the named parameter is logged and yields an
            // empty string, the same result as the final return.
            try {
                switch (this) {
                    case MIN:
                        return ParametersUtilKt.findParameterByName(device.getParameters(), "previous5MinConsumptionDelivered").getParameterId();
                    case HOUR:
                        return ParametersUtilKt.findParameterByName(device.getParameters(), "previousHourConsumptionDelivered").getParameterId();
                    case DAY:
                        return ParametersUtilKt.findParameterByName(device.getParameters(), "previousDayConsumptionDelivered").getParameterId();
                    case WEEK:
                        return ParametersUtilKt.findParameterByName(device.getParameters(), "previousWeekConsumptionDelivered").getParameterId();
                }
            } catch (Exception e) {
                Log.e(TAG, "Can't find consumption parameter in device", e);
                return "";
            }
            return "";
        }

        public String getCurrentConsumptionParameterName() {
            switch (this) {
                case MIN:
                    return "current5MinConsumptionDelivered";
                case HOUR:
                    return "currentHourConsumptionDelivered";
                case WEEK:
                    return "currentWeekConsumptionDelivered";
                case DAY:
                // DAY and any unmatched constant share the daily parameter name.
                default:
                    return "currentDayConsumptionDelivered";
            }
        }

        Period(int count, double acceptableDelta) {
            barsCount = count;
            acceptableDeltaRelative = acceptableDelta;
        }
    }

    /**
     * The cases fall through, so each period also applies every finer reset. WEEK moves to the
     * first day of the week, then clears the hour like DAY, then clears the minute like HOUR.
     * Every period ends by flooring epoch time to a 300000 ms multiple, so 10:07:42 becomes
     * 10:05:00 when the zone offset is whole 5-minute steps. The passed calendar is modified in
     * place.
     */
    public static Long getStartOfPeriod(Period period, Calendar calendar) {
        switch (period) {
            case WEEK:
                calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            case DAY:
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            case HOUR:
                calendar.set(Calendar.MINUTE, 0);
            case MIN:
                long periodLength = Period.MIN.getPeriodLengthMillis();
                calendar.setTimeInMillis((calendar.getTimeInMillis() / periodLength)*periodLength);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Sorts the caller's list in place, then measures from the second-to-last entry. It returns
     * false only when that entry parses and lies less than one period length before now. Fewer
     * than two entries, or an unparsable date, count as elapsed.
     */
    public static boolean periodElapsed(List<ChartHistoryEntry> originalEntries, Period period) {
        Collections.sort(originalEntries, new EntryByDateComparator(true));
        if (originalEntries.size() > 1) {
            try {
                Date entryDate = new CloudDateFormat().parse(originalEntries.get(originalEntries.size() - 2).getDate());
                if (System.currentTimeMillis() - entryDate.getTime() < period.getPeriodLengthMillis()) {
                    return false;
                }
            } catch (Exception e) {
                SLog.d(TAG, "Error parsing date");
            }
        }
        return true;
    }

}
