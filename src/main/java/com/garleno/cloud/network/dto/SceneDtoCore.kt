/*
 * Scene as read back: adds id, enable and management flags, order, timestamp and global to the
 * base scene fields.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class SceneDtoCore : UpdateSceneDtoCore() {
    lateinit var id : String

    /**
     * The field annotation pins the JSON key isEnabled, since Jackson's is-prefix getter naming
     * can otherwise produce enabled.
     */
    @field:JsonProperty("isEnabled")
    var isEnabled: Boolean = false

    @field:JsonProperty("isManagedByServer")
    var isManagedByServer: Boolean = false
    var order: Int? = null
    var lastModifiedDate: String? = null
    var global: Boolean? = null
}
