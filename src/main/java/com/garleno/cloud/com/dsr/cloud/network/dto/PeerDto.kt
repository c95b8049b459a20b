/*
 * Describes a peer by a required type and an optional ip and port.
 */
package com.garleno.cloud.com.dsr.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Nulls are dropped from output and unknown input fields are ignored, so ip and port may be absent
 * in either direction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PeerDto(
        val type: String,
        val ip: String? = null,
        val port: Int? = null,
): Serializable
