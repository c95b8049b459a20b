/*
 * A device together with its parameter values, loaded by Room. It offers lookups for the model
 * string and for parameter presence, and a clone that copies every parameter.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.ParameterValue
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.device.findParameterByName
import com.garleno.cloud.util.device.findParameterByType

open class DeviceAndParameter(id: String) : Device(id), IDeviceAndParameter<ParameterValue> {
    /**
     * Room loads every ParameterValue whose device id equals this device's id.
     */
    @Relation(parentColumn = Device.COLUMN_ID, entityColumn = ParameterValue.COLUMN_DEVICE_ID)
    override var parameters: List<ParameterValue> = mutableListOf()

    /**
     * This returns the lastValue of the parameter named "model", or null when that parameter is
     * absent or has no value.
     */
    fun getModel(): String? {
        return parameters.findParameterByName("model")?.lastValue
    }

    /**
     * The result is true only when a parameter of this type exists and its lastValue is non-null.
     */
    fun hasParameter(type: ParameterType): Boolean {
        return parameters.findParameterByType(type)?.lastValue != null
    }

    /**
     * function uses to make a deep copy of the object.
     */
    override fun clone(): DeviceAndParameter {
        // The copy keeps the same id, and each parameter is cloned into a new list.
        val d: DeviceAndParameter = clone(DeviceAndParameter(id))
        d.parameters = parameters.toList().map { it.clone() }
        return d
    }
}
