/*
 * Turns the Boolean result of a Wi-Fi settings call into listener callbacks: true reports success,
 * false reports an error with a null exception, and a stream error reaches the listener wrapped in
 * a new Exception.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration

import com.garleno.cloud.async.AppSubscriber

class SetWifiSettingsSubscriber(val listener: SetWifiSettingsListener) : AppSubscriber<Boolean>(null, null, false) {

    override fun onNext(isSuccess: Boolean) {
        super.onNext(isSuccess)
        if (isSuccess) {
            listener.onSuccessSetWifiSettings()
        } else {
            listener.onErrorSetWifiSettings(null)
        }
    }

    override fun handleExpectedError(throwable: Throwable): Boolean {
        listener.onErrorSetWifiSettings(Exception(throwable))
        return true
    }
}
