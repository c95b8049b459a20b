/*
 * Reacts only to this app's own package being replaced. It clears stored API version overrides
 * that differ from the packaged defaults, so the upgraded build's properties take effect.
 */
package com.garleno.cloud.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AppUpgradeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED != intent?.action) {
            return
        }

        val isApiVersionChanged = AppSettingsRepository.isApiVersionChanged()
        if (isApiVersionChanged) {
            AppSettingsRepository.resetApiVersionSettings()
        }
    }
}
