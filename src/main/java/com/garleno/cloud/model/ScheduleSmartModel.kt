/*
 * Holds an optional schedule config with power schedule intervals and smart days, where smart days
 * default to a new empty list.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.entity.PowerScheduleInterval
import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.entity.ScheduleSmartDay

data class ScheduleSmartModel(var scheduleConfig: Optional<ScheduleConfig>, var intervals: List<PowerScheduleInterval>, var smartDays: List<ScheduleSmartDay> = ArrayList()) {
    /**
     * Gives the same result as leaving out smartDays in the primary constructor.
     */
    constructor(scheduleConfig: Optional<ScheduleConfig>, intervals: List<PowerScheduleInterval>) : this(scheduleConfig, intervals, ArrayList()) {}
}
