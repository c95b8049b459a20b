/*
 * Applies one server change notice about a device to the local database. A delete removes the
 * device by id. Otherwise the code downloads the device's details and converts them with
 * createDevice. It then writes the device, followed by its parameters, thermostat schedule,
 * schedule configs and IR blaster profiles, each through its own helper keyed on the device id.
 * The notice is returned unchanged so the caller can tell which change was handled.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createDevice
import com.garleno.cloud.db.entity.ParameterValue
import com.garleno.cloud.db.relation.IrBlasterProfileFull
import com.garleno.cloud.db.relation.ScheduleConfigWithParams
import com.garleno.cloud.db.relation.ThermostatScheduleWithIntervals
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.DeviceDetailedDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetDeviceRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext

import org.springframework.web.client.RestTemplate

class ChangesForDeviceRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    private val db
        get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        // Rejects notices about other object types before any database work.
        if (changes.objectType != ChangesDto.ObjectType.DEVICE) {
            throw IllegalArgumentException("Wrong change object type")
        }

        if (changes.operationType == ChangesDto.OperationType.DELETE) {
            db.deviceDao().deleteById(changes.id)
        } else {
            // If the details fetch yields null, nothing is written and the notice is still
            // returned as handled.
            getDetailDeviceInfo(changes.id, restTemplate)?.let { createDevice(it) }?.also { fullDevice ->
                db.deviceDao().insertOrUpdateKeepingLocalData(fullDevice)
                saveParameters(fullDevice.id, fullDevice.parameters)
                saveThermostatSchedule(
                    fullDevice.id,
                    fullDevice.thermostatScheduleWithIntervals
                )
                saveScheduleConfigs(fullDevice.id, fullDevice.scheduleConfigList)
                saveIrbProfiles(fullDevice.id, fullDevice.irbProfiles)
            }
        }

        return changes
    }

    private fun getDetailDeviceInfo(
        deviceId: String,
        restTemplate: RestTemplate
    ): DeviceDetailedDto? {
        // The nested GetDeviceRequest gets this request's RestTemplate and is called directly, so
        // its network errors propagate out of loadDataFromNetwork.
        return GetDeviceRequest(deviceId).apply { this.restTemplate = restTemplate }
            .loadDataFromNetwork()
    }

    private fun saveParameters(deviceId: String, params: List<ParameterValue>) {
        val valuesToDelete = db.parameterValueDao().getIdsByDevice(deviceId).subtract(params)
        db.parameterValueDao().delete(valuesToDelete.toList())
        // The upsert is skipped for an empty list, leaving only the deletion step.
        if (params.isNotEmpty()) {
            db.parameterValueDao().insertOrUpdate(params)
        }
    }

    private fun saveThermostatSchedule(
        deviceId: String,
        scheduleWithIntervals: ThermostatScheduleWithIntervals?
    ) {
        // A null schedule means the device has none, so the stored schedule is deleted. Otherwise
        // the schedule is upserted and its intervals are replaced wholesale.
        if (scheduleWithIntervals != null) {
            db.thermostatScheduleDao().insertOrUpdate(scheduleWithIntervals)
            // Intervals are cleared by device and reinserted, so intervals removed on the server
            // do not remain locally.
            db.thermostatScheduleIntervalDao().deleteByDeviceId(deviceId)
            if (scheduleWithIntervals.thermostatScheduleIntervals.isNotEmpty()) {
                db.thermostatScheduleIntervalDao().insertOrUpdate(
                    scheduleWithIntervals.thermostatScheduleIntervals
                )
            }
        } else {
            db.thermostatScheduleDao().deleteByDeviceId(deviceId)
        }
    }

    private fun saveScheduleConfigs(deviceId: String, configs: List<ScheduleConfigWithParams>) {
        // Configs are only upserted here, while smart days are cleared by device and reinserted.
        // So only smart days drop entries the server no longer lists.
        val dbConfigs = ArrayList(configs)
        val dbSmartDays = ArrayList(configs.flatMap { it.scheduleSmartDays })
        if (dbConfigs.isNotEmpty()) db.scheduleConfigDao().insertOrUpdate(dbConfigs)
        db.scheduleSmartDayDao().deleteByDeviceId(deviceId)
        if (dbSmartDays.isNotEmpty()) db.scheduleSmartDayDao().insertOrUpdate(dbSmartDays)
    }

    private fun saveIrbProfiles(deviceId: String, profiles: List<IrBlasterProfileFull>) {
        // The delete and reinsert share one transaction, so they commit or fail together.
        db.runInTransaction {
            db.irBlasterProfileDao().deleteByDeviceId(deviceId)
            db.irBlasterProfileDao().insertOrUpdateFull(profiles)
        }
    }

    /**
     * The key includes the device id, so notices for different devices are cached apart.
     */
    override fun createCacheKey() = "changes for device ${changes.id}"
}
