/*
 * Room entity for one row of the Device table, implementing IDevice so the rest of the app can
 * work through the interface while Room maps each constructor property to the column named in its
 * annotation. Only id is required and every other property has a default, so Device(id) builds an
 * empty record that clone() then fills from the source. The companion constants repeat the
 * annotation column names for code that names columns by string, such as the foreign key in
 * DeviceHistoryLastSyncUpTime, so a renamed column must be changed in both places.
 */
package com.garleno.cloud.db.entity

import androidx.room.Entity
import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import com.garleno.cloud.com.dsr.cloud.consts.Protocol
import com.garleno.cloud.consts.DeviceTypeInternalIds

import java.io.Serializable

/**
 * The table name is the literal "Device", which must stay equal to TABLE_NAME below because the
 * annotation does not reference the constant.
 */
@Entity(tableName = "Device")
open class Device(
    @PrimaryKey @ColumnInfo(name = "id") override var id: String,
    @ColumnInfo(name = "name") override var name: String? = null,
    @ColumnInfo(name = "device_type_internal_id") override var deviceTypeInternalId: DeviceTypeInternalIds = DeviceTypeInternalIds.UNKNOWN,
    @ColumnInfo(name = "device_type_id") override var deviceTypeId: String? = null,
    @ColumnInfo(name = "description") override var description: String? = null,
    @ColumnInfo(name = "device_status") override var deviceStatus: Int? = null,
    @ColumnInfo(name = "serial_number") override var serialNumber: String? = null,
    @ColumnInfo(name = "device_type_name") override var deviceTypeName: String? = null,
    @ColumnInfo(name = "gateway_id") override var gatewayId: String? = null,
    @ColumnInfo(name = "gateway_serial_number") override var gatewaySerialNumber: String? = null,
    @ColumnInfo(name = "is_new_device") override var isNewDevice: Boolean? = null,
    @ColumnInfo(name = "is_pending_for_deletion") override var isPendingForDeletion: Boolean? = null,
    @ColumnInfo(name = "is_slave_device") override var isSlaveDevice: Boolean? = null,
    @ColumnInfo(name = "last_time_parameters_updated") override var lastTimeParametersUpdated: String? = null,
    @ColumnInfo(name = "camera_manufacturer") override var cameraManufacturer: String? = null,
    @ColumnInfo(name = "camera_model") override var cameraModel: String? = null,
    @ColumnInfo(name = "camera_login") override var cameraLogin: String? = null,
    @ColumnInfo(name = "camera_password") override var cameraPassword: String? = null,
    @ColumnInfo(name = "last_modified_date") override var lastModifiedDate: String? = null,
    @ColumnInfo(name = "location_id") override var locationId: String? = null,
    @ColumnInfo(name = "room_id") override var roomId: String? = null,
    @ColumnInfo(name = "services") override var services: List<String> = emptyList()
) : Identifiable, IDevice, Serializable {

    // Returns the IDevice default, so a device is online only when deviceStatus is exactly 0; a
    // null status or, say, 2 gives false.
    override val isOnline: Boolean
        get() = super.isOnline

    // True whenever a password string is stored, including an empty one; only null counts as not
    // saved.
    val isCameraPasswordSaved: Boolean
        get() = cameraPassword != null

    // isSlaveDevice is a nullable Boolean, so comparing with true treats null as false; a
    // FOSCAM_CAMERA counts as secondary whatever its slave flag.
    val isSecondaryDevice: Boolean
        get() = isSlaveDevice == true || deviceTypeInternalId == DeviceTypeInternalIds.FOSCAM_CAMERA

    // Builds a fresh Device carrying only the same id and lets the generic overload copy the other
    // fields; subclasses can override this to start from their own type.
    open fun clone(): Device = clone(Device(id))

    // Matches by exact string equality against the service name Protocol.MATTER declares; an empty
    // services list gives false.
    fun supportsMatter(): Boolean = services.contains(Protocol.MATTER.serviceName)

    // Copies this device's fields onto the given target and returns that same target typed as the
    // caller's subclass; the target's id is left as it was, so the caller decides it when
    // constructing the target.
    fun <T : Device> clone(device: T): T {
        device.name = name
        device.deviceTypeInternalId = deviceTypeInternalId
        device.deviceTypeId = deviceTypeId
        device.description = description
        device.deviceStatus = deviceStatus
        device.serialNumber = serialNumber
        device.deviceTypeName = deviceTypeName
        device.gatewayId = gatewayId
        device.gatewaySerialNumber = gatewaySerialNumber
        device.isNewDevice = isNewDevice
        device.isPendingForDeletion = isPendingForDeletion
        device.isSlaveDevice = isSlaveDevice
        device.lastTimeParametersUpdated = lastTimeParametersUpdated
        device.cameraManufacturer = cameraManufacturer
        device.cameraModel = cameraModel
        device.cameraLogin = cameraLogin
        device.cameraPassword = cameraPassword
        device.lastModifiedDate = lastModifiedDate
        device.locationId = locationId
        device.roomId = roomId
        return device
    }

    companion object {
        const val TABLE_NAME = "Device"

        const val COLUMN_ID = "id"
        const val COLUMN_CAMERA_LOGIN = "camera_login"
        const val COLUMN_CAMERA_MANUFACTURER = "camera_manufacturer"
        const val COLUMN_CAMERA_MODEL = "camera_model"
        const val COLUMN_CAMERA_PASSWORD = "camera_password"
        const val COLUMN_LAST_TIME_PARAM_UPDATED = "last_time_parameters_updated"
        const val COLUMN_IS_NEW_DEVICE = "is_new_device"
        const val COLUMN_IS_SLAVE_DEVICE = "is_slave_device"
        const val COLUMN_DEVICE_TYPE_INTERNAL_ID = "device_type_internal_id"
        const val COLUMN_DEVICE_TYPE_ID = "device_type_id"
        const val COLUMN_NAME = "name"
        const val COLUMN_LOCATION_ID = "location_id"
        const val COLUMN_DESCRIPTION = "description"
        const val COLUMN_DEVICE_STATUS = "device_status"
        const val COLUMN_SERIAL_NUMBER = "serial_number"
        const val COLUMN_DEVICE_TYPE_NAME = "device_type_name"
        const val COLUMN_GATEWAY_ID = "gateway_id"
        const val COLUMN_GATEWAY_SERIAL_NUMBER = "gateway_serial_number"
        const val COLUMN_ROOM_ID = "room_id"
        const val COLUMN_SERVICES = "services"
        const val COLUMN_IS_PENDING_FOR_DELETION = "is_pending_for_deletion"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
    }
}
