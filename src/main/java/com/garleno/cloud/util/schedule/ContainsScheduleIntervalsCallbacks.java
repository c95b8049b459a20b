/*
 * Contract for adding and removing listeners for lists of schedule intervals of type T, and for
 * pushing a new list to them.
 */
package com.garleno.cloud.util.schedule;

import com.garleno.cloud.db.entity.ScheduleIntervalGeneral;
import com.garleno.cloud.util.smi.CommonCallback;

import java.util.List;

public interface ContainsScheduleIntervalsCallbacks<T extends ScheduleIntervalGeneral> {

    void registerIntervalsCallback(CommonCallback<List<T>> callback);

    void unregisterIntervalsCallback(CommonCallback<List<T>> callback);

    void invokeIntervalsCallbacks(List<T> weekDaySchedule);
}
