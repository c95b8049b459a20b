/*
 * Pairs a possibly absent smart day with a list of power schedule intervals.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.entity.PowerScheduleInterval
import com.garleno.cloud.db.entity.ScheduleSmartDay

data class ScheduleDayModel(var scheduleSmartDay : Optional<ScheduleSmartDay>, var intervals: List<PowerScheduleInterval>)
{
}
