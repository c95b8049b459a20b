/*
 * Callback pair that receives the outcome of a camera Wi-Fi settings request.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration

interface SetWifiSettingsListener {
    fun onSuccessSetWifiSettings()
    fun onErrorSetWifiSettings(exception: Exception?)
}
