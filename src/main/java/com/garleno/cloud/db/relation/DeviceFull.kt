package com.garleno.cloud.db.relation

class DeviceFull(id: String) : DeviceAndParameter(id) {
    /**
     * Null when the device has no thermostat schedule; the lists below start empty.
     */
    var thermostatScheduleWithIntervals: ThermostatScheduleWithIntervals? = null
    var scheduleConfigList: List<ScheduleConfigWithParams> = listOf()
    var irbProfiles: List<IrBlasterProfileFull> = listOf()
}
