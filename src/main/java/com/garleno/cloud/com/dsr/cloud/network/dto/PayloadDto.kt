/*
 * Holds a required type and an optional payload string, pincode and discriminator.
 */
package com.garleno.cloud.com.dsr.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import java.io.Serializable

/**
 * Null fields are omitted when written, so a payload with only type set serializes to just its
 * type field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PayloadDto(
        val type: String,
        val payload: String? = null,
        val pincode: Int? = null,
        val discriminator: Int? = null,
): Serializable
