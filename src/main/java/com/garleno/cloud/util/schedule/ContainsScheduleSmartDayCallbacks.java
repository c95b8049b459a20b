/*
 * Contract for adding and removing ScheduleSmartDay listeners, and for pushing an updated
 * smart-day schedule to them.
 */
package com.garleno.cloud.util.schedule;

import com.garleno.cloud.db.entity.ScheduleSmartDay;
import com.garleno.cloud.util.smi.CommonCallback;

public interface ContainsScheduleSmartDayCallbacks {

    void registerSmartDayCallback(CommonCallback<ScheduleSmartDay> callback);

    void unregisterSmartDayCallback(CommonCallback<ScheduleSmartDay> callback);

    void invokeSmartDayCallbacks(ScheduleSmartDay schedule);
}
