/*
 * Extends a device and its parameters with its thermostat schedule, schedule configs and IR
 * blaster profiles. Room loads each one by matching the device id.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ThermostatSchedule
import com.garleno.cloud.db.entity.ScheduleConfig
import com.garleno.cloud.db.entity.IrBlasterProfile
class DeviceFull(id: String) : DeviceAndParameter(id) {
    /**
     * entity names the queried table because the field type is a relation wrapper, so Room also
     * fills its nested intervals. A single object holds one matching schedule, or null.
     */
    @Relation(entity = ThermostatSchedule::class, parentColumn = Device.COLUMN_ID, entityColumn = ThermostatSchedule.COLUMN_DEVICE_ID)
    var thermostatScheduleWithIntervals: ThermostatScheduleWithIntervals? = null
    /**
     * Every ScheduleConfig row for this device is loaded with its params.
     */
    @Relation(entity = ScheduleConfig::class, parentColumn = Device.COLUMN_ID, entityColumn = ScheduleConfig.COLUMN_DEVICE_ID)
    var scheduleConfigList: List<ScheduleConfigWithParams> = listOf()
    /**
     * Every IrBlasterProfile for this device is loaded as the full wrapper.
     */
    @Relation(entity = IrBlasterProfile::class, parentColumn = Device.COLUMN_ID, entityColumn = IrBlasterProfile.COLUMN_DEVICE_ID)
    var irbProfiles: List<IrBlasterProfileFull> = listOf()
}
