package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.entity.ScheduleSmartDay

/**
 * Smart days start empty, so a config without them never holds null.
 */
open class ScheduleConfigWithParams : ScheduleConfig() {
    var scheduleSmartDays: List<ScheduleSmartDay> = emptyList()
}
