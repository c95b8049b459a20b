/*
 * Holds one scanned Wi-Fi network with its SSID, security flag and signal level.
 */
package com.garleno.cloud.com.dsr.cloud.model

data class WifiScanResult(val ssid: String, val isSecured: Boolean, val level: Int)
