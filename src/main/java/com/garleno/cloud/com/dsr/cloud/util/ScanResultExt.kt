/*
 * Marks a scan result secured when its capabilities mention a listed type.
 */
package com.garleno.cloud.com.dsr.cloud.util

import android.net.wifi.ScanResult

val wifiSecurityTypes = listOf("WPA2", "WPA", "WEP", "ESP")

val ScanResult.isSecured: Boolean
    get() = capabilities?.run {
        wifiSecurityTypes.any { contains(it) }
    } ?: false
