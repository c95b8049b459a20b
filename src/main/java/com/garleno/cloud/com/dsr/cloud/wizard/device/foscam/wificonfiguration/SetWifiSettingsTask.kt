/*
 * Starts a camera Wi-Fi update by packing the network's name, password and encryption type into a
 * WifiSetting and sending it through the camera client's setWifiSettings call. The call is made
 * asynchronous and subscribed on the tasks manager under a fixed tag, so SetWifiSettingsSubscriber
 * relays the outcome to the listener.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration

import com.garleno.cloud.com.dsr.cloud.util.camera.setWifiSettings
import com.garleno.cloud.network.dto.Wifi
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.foscamsdk.common.CameraClient
import com.garleno.foscamsdk.common.model.WifiSetting

fun setWifiSettings(
    tasksManager: RxJavaTasksManager,
    client: CameraClient,
    wifi: Wifi,
    listener: SetWifiSettingsListener
) {
    tasksManager
        .subscribe(
            client.setWifiSettings(
                WifiSetting(
                    wifi.name,
                    wifi.password,
                    wifi.encryptType
                )
            ).async(),
            SetWifiSettingsSubscriber(listener),
            "setWifiSettingsTask"
        )
}
