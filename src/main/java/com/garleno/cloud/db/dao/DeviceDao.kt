/*
 * Room data access for the Device table, made of reactive and blocking queries plus composite
 * writes. The full writes store the device rows first. Each child DAO then gets a map from device
 * id to that device's parameters, thermostat schedule, schedule configs or IR blaster profiles,
 * and all of it runs in one transaction. The keeping-local-data variants first read the stored
 * rows and copy their camera password onto the incoming objects, so the stored value is what gets
 * written. Name lookups build SQL at run time with bind arguments and run it through a raw query
 * that Room observes on Device.
 */
package com.garleno.cloud.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.helpers.SyncableData
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation
import com.garleno.cloud.db.relation.DeviceAndParameterAndRoom
import com.garleno.cloud.db.relation.DeviceAndRoom
import com.garleno.cloud.db.relation.DeviceFull
import com.garleno.cloud.model.DeviceIdToLocationName

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class DeviceDao : BaseDao<Device>() {
    /**
     * Each non-null reference gets a row built from only its id in the location, room or device
     * table, so the foreign keys have something to point at; the gateway is itself a Device, so it
     * goes through this DAO's own insert.
     */
    override fun insertForeignKeys(obj: Device) {
        obj.locationId?.let { db.locationDao().insert(Location(it)) }
        obj.roomId?.let { db.roomDao().insert(Room(it)) }
        obj.gatewayId?.let { insert(Device(it)) }
    }

    @Transaction
    open fun insertOrUpdateFull(devices: List<DeviceFull>) {
        // Device rows are written before their child data so the children reference stored
        // devices; the transaction rolls both steps back together if either fails.
        insertOrUpdate(devices)
        insertOrUpdateDataForDevices(devices)
    }

    @Transaction
    open fun insertOrUpdateFullKeepingLocalData(devices: List<DeviceFull>) {
        // Same as insertOrUpdateFull except that stored camera passwords replace the incoming ones
        // first; a List<DeviceFull> is accepted where List<Device> is expected, so DeviceFull is a
        // Device subtype.
        insertOrUpdateKeepingLocalData(devices)
        insertOrUpdateDataForDevices(devices)
    }

    private fun insertOrUpdateDataForDevices(devices: List<DeviceFull>) {
        // associate keys by device id, so if two entries share an id only the later one's list is
        // passed on; each child DAO receives the whole map in a single call.
        db.parameterValueDao().updateDevicesParameters(devices.associate { it.id to it.parameters })
        db.thermostatScheduleDao()
            .updateDevicesThermostatSchedule(devices.associate { it.id to it.thermostatScheduleWithIntervals })
        db.scheduleConfigDao().updateDevicesScheduleConfig(devices.associate { it.id to it.scheduleConfigList })
        db.irBlasterProfileDao().updateDevicesIrbProfile(devices.associate { it.id to it.irbProfiles })
    }

    private fun insertOrUpdateKeepingLocalData(devices: List<Device>) {
        // One IN query fetches all stored copies; ids not stored yet are simply absent, which
        // leaves those devices' incoming password as it is.
        val devicesToCameraPassword = getMaybe(devices.map { it.id }).blockingGet() ?: emptyList()
        // The stored value is copied even when it is null, so for a device already stored the
        // incoming password is never kept; with duplicate ids only the first incoming match is
        // changed.
        devicesToCameraPassword.forEach { deviceWithCameraPassword ->
            devices.firstOrNull { it.id == deviceWithCameraPassword.id }?.cameraPassword =
                deviceWithCameraPassword.cameraPassword
        }
        // Must come after the copy loop, otherwise the incoming password would be written over the
        // stored one.
        insertOrUpdate(devices)
    }

    /**
     * Single-device form of the list version: the id check is there because the query returns a
     * list, and the write again follows the copy.
     */
    fun insertOrUpdateKeepingLocalData(device: Device) {
        val authorizationData = getMaybe(listOf(device.id)).blockingGet()
        authorizationData.forEach {
            if (device.id == it.id) {
                device.cameraPassword = it.cameraPassword
            }
        }
        insertOrUpdate(device)
    }

    fun queryDevicesNamesByTemplateForGateway(
        locationId: String,
        nameTemplate: String
    ): Flowable<List<String>> {
        // Gateway names cover only non-sensor devices and exclude no device.
        return queryDevicesNamesByTemplateName(
            locationId = locationId,
            excludeDeviceId = null,
            nameTemplate = nameTemplate,
            isSensor = false
        )
    }

    fun queryDevicesNamesByTemplateForSensor(
        locationId: String,
        excludeDeviceId: String?,
        nameTemplate: String
    ): Flowable<List<String>> {
        return queryDevicesNamesByTemplateName(
            locationId = locationId,
            excludeDeviceId = excludeDeviceId,
            nameTemplate = nameTemplate,
            isSensor = true
        )
    }

    private fun queryDevicesNamesByTemplateName(
        locationId: String,
        excludeDeviceId: String?,
        nameTemplate: String,
        isSensor: Boolean
    ): Flowable<List<String>> {
        // Contains match: template Hall becomes %Hall%, which matches both Hall 2 and Main Hall.
        val nameLikePattern = "%$nameTemplate%"
        // User supplied values are passed as bind arguments, never concatenated into the SQL
        val bindArgs = mutableListOf<Any?>(nameLikePattern)
        // Only the constant 1 or 0 is written into the SQL text; every caller value becomes a ?
        // with its argument appended to bindArgs.
        var query =
            "SELECT DISTINCT name FROM Device WHERE name LIKE ? AND is_slave_device = ${if (isSensor) 1 else 0}"

        // Placeholders and bindArgs must stay in the same order: pattern, then excluded id, then
        // location. A null, empty or blank id adds no clause.
        if (excludeDeviceId.isNullOrBlank().not()) {
            query += " AND id <> ?"
            bindArgs += excludeDeviceId
        }
        // An empty locationId adds no location filter, so names from every location are returned.
        query = if (locationId.isNotEmpty()) {
            bindArgs += locationId
            "$query AND location_id = ?"
        } else {
            query
        }
        query = "$query ORDER BY name ASC"

        // For a sensor with excludeDeviceId d1 and locationId L1 this runs SELECT DISTINCT name
        // FROM Device WHERE name LIKE ? AND is_slave_device = 1 AND id <> ? AND location_id = ?
        // ORDER BY name ASC with arguments %Hall%, d1, L1.
        return getDevicesNamesRawQuery(SimpleSQLiteQuery(query, bindArgs.toTypedArray()))
    }

    /**
     * observedEntities makes the Flowable emit again when the Device table changes, because Room
     * cannot infer the tables from a raw query.
     */
    @RawQuery(observedEntities = [Device::class])
    abstract fun getDevicesNamesRawQuery(rawQuery: SupportSQLiteQuery): Flowable<List<String>>

    /**
     * The inner join leaves out devices with no location or whose location row is missing; the
     * aliases id and device_name are the columns Room maps into DeviceIdToLocationName.
     */
    @Query("SELECT Device.id AS id, Location.name AS device_name FROM Device INNER JOIN Location ON Device.location_id = Location.id WHERE Device.id in (:devicesIds)")
    abstract fun getDevicesLocationNames(devicesIds: List<String>): Flowable<List<DeviceIdToLocationName>>

    /**
     * Emits an empty list when no row has this id and emits again whenever Device changes.
     */
    @Query("SELECT * FROM Device WHERE id = :id")
    abstract fun get(id: String): Flowable<List<Device>>

    /**
     * Returned as a Maybe so the keeping-local-data writes can read it synchronously with
     * blockingGet.
     */
    @Query("SELECT * FROM Device WHERE id IN (:ids)")
    abstract fun getMaybe(ids: List<String>): Maybe<List<Device>>


    @Query("SELECT * FROM Device WHERE serial_number = :serial")
    abstract fun getBySerial(serial: String): Flowable<List<Device>>

    @Query("SELECT * FROM Device WHERE id = :id")
    abstract fun getWithParameters(id: String): Flowable<List<DeviceAndParameter>>

    @Query("SELECT * FROM Device WHERE id = :id")
    abstract fun getWithParametersAndLocation(id: String): Flowable<List<DeviceAndParameterAndLocation>>

    @Query("SELECT * FROM Device WHERE location_id = :locationId")
    abstract fun getDeviceWithParamsByLocation(locationId: String): Flowable<List<DeviceAndParameter>>

    @Query("SELECT * FROM Device where gateway_id = :gatewayId")
    abstract fun getByGatewayWithParameters(gatewayId: String): Flowable<List<DeviceAndParameter>>

    /**
     * This overload returns devices with their parameters; the Array overload below returns bare
     * Device rows for the same filter.
     */
    @Query("SELECT * FROM Device WHERE location_id = :locationId AND device_type_internal_id IN (:internalTypeIds)")
    abstract fun getByLocationAndTypes(
        locationId: String,
        internalTypeIds: List<Int>
    ): Flowable<List<DeviceAndParameter>>

    @Query("SELECT * FROM Device WHERE location_id = :locationId AND device_type_internal_id IN (:types)")
    abstract fun getByLocationAndTypes(locationId: String, types: Array<Int>): Flowable<List<Device>>

    @Query("SELECT * FROM Device WHERE location_id = :locationId")
    abstract fun getByLocationWithRoom(locationId: String): Flowable<List<DeviceAndParameterAndRoom>>

    /**
     * Only slave devices of the given internal types, delivered once as a Single rather than as a
     * stream.
     */
    @Query("SELECT * FROM Device WHERE location_id = :locationId AND is_slave_device = 1 AND device_type_internal_id IN (:internalIds)")
    abstract fun getByLocationWithRoomForWidgets(
        locationId: String,
        internalIds: List<Int>
    ): Single<List<DeviceAndParameterAndRoom>>

    @Query("SELECT * FROM Device WHERE location_id = :locationId")
    abstract fun getByLocationAndCommandTypes(locationId: String): Single<List<DeviceAndRoom>>

    @Query("SELECT * FROM Device WHERE room_id IN (:roomsIds)")
    abstract fun getByRooms(roomsIds: List<String>): Flowable<List<Device>>

    @Query("SELECT * FROM Device WHERE room_id IN (:roomsIds)")
    abstract fun getWithParametersByRooms(roomsIds: List<String>): Flowable<List<DeviceAndParameter>>

    @Query("DELETE FROM Device WHERE id = :deviceId")
    abstract fun deleteById(deviceId: String)

    @Query("DELETE FROM Device WHERE id IN (:ids)")
    abstract fun delete(ids: List<String>)

    @Transaction
    @Query("SELECT * FROM Device where location_id = :locationId")
    abstract fun getFullDevice(locationId: String): List<DeviceFull>

    @Query("SELECT * FROM Device")
    abstract fun getAll(): List<Device>

    /**
     * EXISTS yields 1 when the id is present and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Device WHERE id =:id)")
    abstract fun checkDeviceExists(id: String): Flowable<Int>

    /**
     * Every device's id and last-modified date, for the sync request; the sync step drops those
     * without a date. The column names must match the SyncableData columns.
     */
    @Query("SELECT id, last_modified_date from Device")
    abstract fun getSyncableData(): List<SyncableData>
}
