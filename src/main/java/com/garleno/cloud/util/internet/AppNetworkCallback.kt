/*
 * Turns changes in the default network into app foreground and background transitions. The system
 * calls AppNetworkCallback after registerInternetStateCallback registers it. Both callbacks do
 * nothing while the stored background flag is set. Below Android M, a new network counts as
 * available only if a connection to the cloud URL through it succeeds.
 */
@file:JvmName("InternetStateCallbackKt")

package com.garleno.cloud.util.internet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import com.garleno.cloud.App
import com.garleno.cloud.util.AppSettingsRepository
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.SharedPreferencesWrapper
import java.io.IOException
import java.net.URL

const val TAG = "InternetStateCallback"

/**
 * Registers AppNetworkCallback for the system's default network.
 */
fun registerInternetStateCallback(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.registerDefaultNetworkCallback(AppNetworkCallback)
}

object AppNetworkCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (SharedPreferencesWrapper.getIsInBackground()) {
            return
        }
        // for the versions below M - check internet access manually
        // for M and later - just go to foreground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || isOnline(network)) {
            SLog.d(TAG, "Internet available")
            App.onGoToForeground(App.getAppContext())
        }
    }

    override fun onLost(network: Network) {
        if (SharedPreferencesWrapper.getIsInBackground()) {
            return
        }
        SLog.d(TAG, "Internet is not available")
        App.onGoToBackground(App.getAppContext())
    }

    /**
     * Any IOException, including a malformed cloud URL, gives false. A successful connect only
     * proves that the host can be reached through this network.
     */
    private fun isOnline(network: Network) = try {
        network.openConnection(URL(AppSettingsRepository.getCloudUrl())).connect()
        true
    } catch (e: IOException) {
        false
    }
}
