package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;

import java.util.Comparator;

/**
 * Sorts schedule intervals by start time. Null intervals are sorted to the end.
 */
public class ScheduleIntervalsComparator implements Comparator<ScheduleIntervalGeneral> {
    @Override
    public int compare(ScheduleIntervalGeneral lhs, ScheduleIntervalGeneral rhs) {
        if (lhs == null) {
            return 1;
        }
        if (rhs == null) {
            return -1;
        }
        // E.g. starts at 540 and 600 minutes give -60, so the earlier interval comes first.
        return (int) (lhs.getStartTimeInMinutes() - rhs.getStartTimeInMinutes());
    }
}
