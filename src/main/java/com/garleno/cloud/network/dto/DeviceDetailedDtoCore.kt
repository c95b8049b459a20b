/*
 * Device details read from JSON by Jackson: unknown keys are ignored, and fields missing from the
 * JSON keep their defaults. The class is open so that other DTOs can extend it.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class DeviceDetailedDtoCore {

    /**
     * Reading id before Jackson or a caller sets it throws UninitializedPropertyAccessException.
     */
    lateinit var id: String

    /**
     * Pins the JSON key to isSlaveDevice, since Jackson can otherwise drop the is prefix of a
     * Boolean property.
     */
    @JsonProperty("isSlaveDevice")
    var isSlaveDevice: Boolean = false

    @JsonProperty("isPendingForDeletion")
    var isPendingForDeletion: Boolean = false

    var name: String? = null
    var description: String? = null
    var deviceTypeId: String? = null
    var gatewayId: String? = null
    var gatewaySerialNumber: String? = null
    var lastModifiedDate: String? = null
    var lastTimeParametersUpdated: String? = null
    var deviceStatus: Int? = null

    var roomId: String? = null
    var locationId: String? = null

    var deviceTypeName: String? = null
    var deviceTypeInternalId: Int? = null

    var serialNumber: String? = null

    var cameraManufacturer: String? = null
    var cameraModel: String? = null
    var cameraLogin: String? = null

    /**
     * Stays an empty list, not null, when the JSON has no parameters.
     */
    var parameters: List<ParameterValueDto> = emptyList()

    val services: List<DeviceService> = emptyList()

    /**
     * Same is-prefix key pinning as isSlaveDevice.
     */
    @JsonProperty("isNewDevice")
    var isNewDevice: Boolean = false

}
