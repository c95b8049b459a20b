package com.garleno.cloud.db.entity

import com.garleno.cloud.com.dsr.cloud.consts.Protocol
import com.garleno.cloud.consts.DeviceTypeInternalIds

import java.io.Serializable

/**
 * Device entity: only id is required. Every other field defaults to null, except the type id
 * (UNKNOWN) and services (empty list). Table and column names live in the companion.
 */
open class Device(
    override var id: String,
    override var name: String? = null,
    override var deviceTypeInternalId: DeviceTypeInternalIds = DeviceTypeInternalIds.UNKNOWN,
    override var deviceTypeId: String? = null,
    override var description: String? = null,
    override var deviceStatus: Int? = null,
    override var serialNumber: String? = null,
    override var deviceTypeName: String? = null,
    override var gatewayId: String? = null,
    override var gatewaySerialNumber: String? = null,
    override var isNewDevice: Boolean? = null,
    override var isPendingForDeletion: Boolean? = null,
    override var isSlaveDevice: Boolean? = null,
    override var lastTimeParametersUpdated: String? = null,
    override var cameraManufacturer: String? = null,
    override var cameraModel: String? = null,
    override var cameraLogin: String? = null,
    override var cameraPassword: String? = null,
    override var lastModifiedDate: String? = null,
    override var locationId: String? = null,
    override var roomId: String? = null,
    override var services: List<String> = emptyList()
) : Identifiable, IDevice, Serializable {

    override val isOnline: Boolean
        get() = super.isOnline

    /**
     * True for any stored password, even an empty string. Only null means not saved.
     */
    val isCameraPasswordSaved: Boolean
        get() = cameraPassword != null

    /**
     * Only an explicit true slave flag counts, so null counts as false. Foscam cameras are always
     * secondary, whatever the flag says.
     */
    val isSecondaryDevice: Boolean
        get() = isSlaveDevice == true || deviceTypeInternalId == DeviceTypeInternalIds.FOSCAM_CAMERA

    /**
     * Gives a new Device with the same id. Subclasses can pass their own instance to clone(T) to
     * get a typed copy.
     */
    open fun clone(): Device = clone(Device(id))

    /**
     * Matches by exact service name within the list.
     */
    fun supportsMatter(): Boolean = services.contains(Protocol.MATTER.serviceName)

    /**
     * Copies every field into the given device except id and services. The target keeps its own id
     * and services list, so a fresh Device ends up with empty services.
     */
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
