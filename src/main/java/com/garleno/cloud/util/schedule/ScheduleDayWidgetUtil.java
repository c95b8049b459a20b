/*
 * Helpers for showing day schedules: scale an interval's length to pixels on a 24-hour bar, group
 * intervals by weekday in comparator order, and detect whole-day intervals, which are stored with
 * start and end both 0 minutes.
 */
package com.garleno.cloud.util.schedule;

import com.garleno.cloud.comparator.ScheduleIntervalsComparator;
import com.garleno.cloud.consts.WeekDay;
import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ScheduleDayWidgetUtil {

    public static final int MINUTES_IN_HOUR = 60;
    /**
     * 24 × 60 = 1440 minutes.
     */
    public static final int WHOLE_DAY_TIME_IN_MINUTES = 24 * MINUTES_IN_HOUR;

    public static int getIntervalViewSize(int timeBarWidth, long timeInMinutes) {
        // Rounds up the duration's share of the bar width. On a 720 px bar, 90 minutes gives 45
        // px, and 1 minute gives 0.5, which rounds up to 1 px, so any positive duration stays
        // visible.
        return (int) Math.ceil(((double) timeInMinutes) * ((double) timeBarWidth) / ((double) WHOLE_DAY_TIME_IN_MINUTES));
    }

    /**
     * A null collection yields an empty map. Weekdays with no intervals get no key, so callers
     * receive null for them.
     */
    public static <T extends ScheduleIntervalGeneral> Map<WeekDay, List<ScheduleIntervalGeneral>> convertScheduleData(Collection<T> list) {
        Map<WeekDay, List<ScheduleIntervalGeneral>> weekDayListMap = new HashMap<>();
        if (list != null) {
            for (T dataItem : list) {
                WeekDay dayOfWeek = dataItem.getDayOfWeek();
                if (!weekDayListMap.containsKey(dayOfWeek)) {
                    weekDayListMap.put(dayOfWeek, new LinkedList<>());
                }
                weekDayListMap.get(dayOfWeek).add(dataItem);
            }

            // Each present day's list is sorted in place with ScheduleIntervalsComparator after
            // grouping.
            for (WeekDay weekDay : WeekDay.values()) {
                if (weekDayListMap.get(weekDay) != null) {
                    Collections.sort(weekDayListMap.get(weekDay), new ScheduleIntervalsComparator());
                }
            }
        }
        return weekDayListMap;
    }

    public static <T extends ScheduleIntervalGeneral> List<T> getSortedIntervals(List<T> scheduleIntervals) {
        // Sorts a copy, so the caller's list keeps its order.
        final List<T> sortedListCopy = new ArrayList<>(scheduleIntervals);
        Collections.sort(sortedListCopy, new ScheduleIntervalsComparator());
        return sortedListCopy;
    }

    /**
     * A null list counts as having no whole-day interval.
     */
    public static <T extends ScheduleIntervalGeneral> boolean containsWholeDayInterval(List<T> scheduleIntervals) {
        if (scheduleIntervals != null) {
            for (ScheduleIntervalGeneral interval : scheduleIntervals) {
                if (isWholeDayInterval(interval)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWholeDayInterval(ScheduleIntervalGeneral interval) {
        // A 00:00–00:00 interval is taken to mean the whole day, not an empty span.
        return interval.getStartTimeInMinutes() == 0L && interval.getEndTimeInMinutes() == 0L;
    }
}
