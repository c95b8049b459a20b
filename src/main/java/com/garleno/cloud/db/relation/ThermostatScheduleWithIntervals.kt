/*
 * Room result type for a thermostat schedule built from a device id, with every interval row whose
 * device id matches the schedule's device id attached.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.ThermostatSchedule
import com.garleno.cloud.db.entity.ThermostatScheduleInterval

class ThermostatScheduleWithIntervals(deviceId: String) : ThermostatSchedule(deviceId) {
    @Relation(parentColumn = ThermostatSchedule.COLUMN_DEVICE_ID, entityColumn = ThermostatScheduleInterval.COLUMN_DEVICE_ID)
    var thermostatScheduleIntervals: List<ThermostatScheduleInterval> = emptyList()
}
