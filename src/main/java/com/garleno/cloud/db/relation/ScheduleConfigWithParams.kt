/*
 * Room result type that adds to a schedule config every smart-day row whose device id matches the
 * config's own device id.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.entity.ScheduleSmartDay

open class ScheduleConfigWithParams : ScheduleConfig() {
    @Relation(parentColumn = ScheduleConfig.COLUMN_DEVICE_ID, entityColumn = ScheduleSmartDay.COLUMN_DEVICE_ID)
    var scheduleSmartDays: List<ScheduleSmartDay> = emptyList()
}
