/*
 * Describes a network by a required type, plus an optional ssid and key that default to null.
 */
package com.garleno.cloud.com.dsr.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Unknown fields are skipped on read, and a null ssid or key is left out of the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NetworkDto(
        val type: String,
        val ssid: String? = null,
        val key: String? = null,
): Serializable
