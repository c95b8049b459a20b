/*
 * Base scene fields; name is lateinit and throws if read unset, and iconId defaults to 0.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class UpdateSceneDtoCore {
    lateinit var name: String
    var locationId: String? = null
    var iconId: Int = 0
    var ruleIds: List<String>? = null
}
