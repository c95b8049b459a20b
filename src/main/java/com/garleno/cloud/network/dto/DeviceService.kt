/*
 * One service name with its capability strings; both may be null.
 */
package com.garleno.cloud.network.dto

data class DeviceService(
    val capabilities: List<String>? = null,
    val service: String? = null,
)
