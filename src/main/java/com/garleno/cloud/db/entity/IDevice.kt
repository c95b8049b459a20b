/*
 * Property contract shared by device records, extending Syncable; implementers such as the Device
 * entity supply storage for each field.
 */
package com.garleno.cloud.db.entity

import com.garleno.cloud.consts.DeviceTypeInternalIds

interface IDevice : Syncable {

    var name: String?
    var deviceTypeInternalId: DeviceTypeInternalIds
    var deviceTypeId: String?
    var description: String?
    var deviceStatus: Int?
    var serialNumber: String?
    var deviceTypeName: String?
    var gatewayId: String?
    var gatewaySerialNumber: String?
    var isNewDevice: Boolean?
    var isPendingForDeletion: Boolean?
    var isSlaveDevice: Boolean?
    var lastTimeParametersUpdated: String?
    var cameraManufacturer: String?
    var cameraModel: String?
    var cameraLogin: String?
    var cameraPassword: String?
    var locationId: String?
    var roomId: String?
    var services: List<String>

    /**
     * Default online rule: only a status of exactly 0 is online, so null or any other code reads
     * as offline.
     */
    val isOnline: Boolean
        get() = deviceStatus != null && deviceStatus == 0
}
