package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import com.garleno.cloud.db.entity.ParameterValue
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.util.device.findParameterByType

import java.text.DateFormat
import java.util.Date

/**
 * Returns [ParameterValue] which [ParameterType] is [parameterType] with value as [value] and
 * last time updated as now.
 */
internal fun DeviceAndParameter.updatedParameter(
    parameterType: ParameterType,
    value: String,
    formatter: DateFormat
): ParameterValue {
    // The !! throws if the device has no parameter of this type. The found object is changed in
    // place and returned.
    return parameters.findParameterByType(parameterType)!!.apply {
        lastValue = value
        lastTimeParametersUpdated = formatter.format(Date())
    }
}
