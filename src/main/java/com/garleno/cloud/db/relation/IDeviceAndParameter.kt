package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.IDevice
import com.garleno.cloud.db.entity.IParameterValue
import com.garleno.cloud.network.dto.ParameterType

interface IDeviceAndParameter<P : IParameterValue> : IDevice {
    var parameters: List<P>

    /**
     * Try to find parameter by the given name, null if not found
     */
    fun findParameterByName(name: String?): P? {
        // A null name matches nothing, not even parameters whose own name is null.
        if (name == null) return null
        // If several parameters match, the first in list order is returned.
        return parameters.find {
            it.isParameterMatched(name)
        }
    }
    /**
     * Try to find parameter by the given type, null if not found
     */
    fun findParameterByType(parameterType: ParameterType?): P? {
        if (parameterType == null) return null
        // If several parameters share a type, the first in list order wins.
        return parameters.find { it.type == parameterType }
    }

    /**
     * Try to find parameter by the given type and then if not found by the given name or null if not found
     */
    fun findParameterByTypeOrName(type: ParameterType?, name: String?): P? {
        // Search first by type and then by name.
        return this.findParameterByType(type) ?: this.findParameterByName(name)
    }

    /**
     * Unlike the single lookups, returns every match in list order; empty for a null type.
     */
    fun findParametersByType(parameterType: ParameterType?): List<P> {
        if (parameterType == null) return emptyList()
        return parameters.filter { it.type == parameterType }
    }

    private fun P.isParameterMatched(name: String?): Boolean {
        // A parameter with no name never matches.
        return if (this.name != null) {
            val foundParam = this.name == name
            // The temperature parameter also matches the name "degC"
            if (name == "temperatureCelcius") {
                foundParam || this.name == "degC"
            } else {
                foundParam
            }
        } else false
    }

}
