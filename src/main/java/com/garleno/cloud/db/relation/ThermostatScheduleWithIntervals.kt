package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.ThermostatSchedule
import com.garleno.cloud.db.entity.ThermostatScheduleInterval

class ThermostatScheduleWithIntervals(deviceId: String) : ThermostatSchedule(deviceId) {
    /**
     * Intervals start empty and are assigned after construction, never null.
     */
    var thermostatScheduleIntervals: List<ThermostatScheduleInterval> = emptyList()
}
