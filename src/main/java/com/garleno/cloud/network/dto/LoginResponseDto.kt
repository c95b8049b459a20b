/*
 * Login reply: Jackson skips the unpaid and fake keys and any unknown key.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(value = ["unpaid", "fake"], ignoreUnknown = true)
class LoginResponseDto() {

    /**
     * Filled only from the isUnpaid key; unpaid is in the ignore list.
     */
    @JsonProperty("isUnpaid")
    var isUnpaid: Boolean = false
    var privacyPolicyVersion: Int = 0
    var id: String = ""
    var locations: List<LocationId> = emptyList()
    var autoLoginToken: String = ""

    data class LocationId(
        var id: String? = null
    )

    /**
     * Builds a response that carries only an id, with every other field left at its default.
     */
    constructor(id: String) : this() {
        this.id = id
    }
}
