/*
 * Immutable Wi-Fi network entry; encryption and quality fields default to false or zero.
 */
package com.garleno.foscamsdk.common.model

data class CameraWiFi
constructor(
    val ssid: String,
    val mac: String,
    val encryption: Boolean = false,
    val quality: Int = 0,
    val encryptType: Int = 0
)
