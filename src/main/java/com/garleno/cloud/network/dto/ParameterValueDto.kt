/*
 * Holds one parameter reading mapped from JSON; unknown fields are skipped, and type resolves
 * through ParameterType.findValue.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ParameterValueDto {
    /**
     * lateinit, so reading id before it is set throws.
     */
    lateinit var id: String
    var lastValue: String? = null
    var syncDateTime: String? = null
    var name: String? = null
    var type: ParameterType? = null
    var dataType: String? = null

    var unitSymbol: String? = null
    var multiplierSymbol: String? = null
    var multiplierValue: Double? = null


    var lastTimeParametersUpdated: String? = null
    var humanReadableName: String? = null
}
