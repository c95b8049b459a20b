/*
 * Immutable Wi-Fi join settings; the encryption type defaults to zero.
 */
package com.garleno.foscamsdk.common.model

data class WifiSetting
constructor(
    val ssid: String,
    val password: String,
    val encryptType: Int = 0
)
