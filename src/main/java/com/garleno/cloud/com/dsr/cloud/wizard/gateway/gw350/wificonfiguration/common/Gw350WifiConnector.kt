/*
 * Joins the device to a Wi-Fi network by SSID and password and later leaves it. The invoke factory
 * picks one of two implementations: on Android 10 and later it files a network request built from
 * a WifiNetworkSpecifier, and below that it adds a WifiConfiguration to WifiManager. Both paths
 * store the caller's NetworkCallback under a tag, so disconnect and releaseWifiConnectionCallback
 * can later unregister it by that tag. Callers get the Network through the callback and may pin
 * the process to it with bindProcessToNetwork; every disconnect begins by undoing that binding.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.common

import android.Manifest
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.SupplicantState
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.isAtLeastAndroid10
import com.garleno.cloud.util.isBlank
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiUtil

/**
 * The private constructor means only the two nested subclasses can extend this type, and outside
 * code gets an instance through the companion's invoke.
 */
abstract class Gw350WifiConnector private constructor(
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
) {

    companion object {

        private const val TAG = "WifiConnector"

        /**
         * Passed to requestNetwork on the Android 10 path; the legacy path does not use it.
         */
        const val CONNECT_TIMEOUT_MS = 90000 //millis. 90 sec.

        /**
         * Lets callers write Gw350WifiConnector(wifiManager, connectivityManager) as if calling a
         * constructor, and the Android version at call time decides which nested implementation is
         * returned.
         */
        @JvmStatic
        operator fun invoke(wifiManager: WifiManager, connectivityManager: ConnectivityManager): Gw350WifiConnector =
            if (isAtLeastAndroid10()) {
                QWifiConnector(wifiManager, connectivityManager)
            } else {
                LegacyWifiConnector(wifiManager, connectivityManager)
            }
    }

    /**
     * Maps each operation tag to the last callback saved for it. Releasing by tag unregisters the
     * callback but leaves the entry in place, so a repeated release reaches the
     * already-unregistered case that releaseWifiConnectionCallback catches.
     */
    private val networkCallbacks = HashMap<String, NetworkCallback?>()

    /**
     * Gives the SSID only while the supplicant reports a COMPLETED association. With no connection
     * info, or in any other state, it returns the fixed text <Unknown>, which callers compare
     * against the wanted SSID.
     */
    val currentSsid: String
        get() = wifiManager.connectionInfo
            ?.takeIf { it.supplicantState == SupplicantState.COMPLETED }
            ?.ssid ?: "<Unknown>"

    /**
     * Set by outside code and read only by disconnectGatewayNetwork.
     */
    var gatewaySsid: String? = null

    /**
     * Connect to Wifi network for specific needs.
     *
     * @param tag - unique tag of operation. Better if namespace.
     */
    abstract fun connect(
        ssid: String,
        password: String,
        networkCallback: NetworkCallback,
        tag: String
    ): Boolean

    /**
     * Returns false without touching the network when gatewaySsid is null, because null == true is
     * false; otherwise it returns whatever the subclass's disconnect returns.
     */
    fun disconnectGatewayNetwork(tag: String) = gatewaySsid?.let { disconnect(it, tag) } == true

    abstract fun disconnect(ssid: String?, tag: String): Boolean

    /**
     * Does nothing for a tag that was never saved.
     */
    fun releaseWifiConnectionCallback(tag: String) {
        networkCallbacks[tag]?.run {
            releaseWifiConnectionCallback(this)
        }
    }

    /**
     * Clears any existing binding before applying the new one. API 23 and later use the
     * ConnectivityManager instance method, and older versions use the deprecated static one.
     * Passing null leaves the process unbound.
     */
    fun bindProcessToNetwork(network: Network?) {
        if (Build.VERSION.SDK_INT >= 23) {
            connectivityManager.bindProcessToNetwork(null)
            connectivityManager.bindProcessToNetwork(network)
        } else {
            // This method was deprecated in API level 23
            @Suppress("DEPRECATION")
            ConnectivityManager.setProcessDefaultNetwork(null)
            @Suppress("DEPRECATION")
            ConnectivityManager.setProcessDefaultNetwork(network)
        }
    }

    fun unbindProcessFromNetwork() {
        if (Build.VERSION.SDK_INT >= 23) {
            connectivityManager.bindProcessToNetwork(null)
        } else {
            // This method was deprecated in API level 23
            @Suppress("DEPRECATION")
            ConnectivityManager.setProcessDefaultNetwork(null)
        }
    }

    /**
     * Unregistering a callback that is not registered throws IllegalArgumentException, which is
     * logged and dropped, so this can run more than once for the same callback.
     */
    fun releaseWifiConnectionCallback(wifiNetworkCallback: NetworkCallback) {
        try {
            connectivityManager.unregisterNetworkCallback(wifiNetworkCallback)
        } catch (e: IllegalArgumentException) {
            SLog.d(TAG, "Network callback already unregistered")
        }
    }

    /**
     * Unregisters any callback already saved under this tag before replacing it, so repeated
     * connects with one tag leave only the newest callback registered through this map.
     */
    protected fun saveWifiConnectionCallback(networkCallback: NetworkCallback, tag: String) {
        releaseWifiConnectionCallback(tag)
        networkCallbacks[tag] = networkCallback
    }


    private class QWifiConnector(
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager
    ) : Gw350WifiConnector(wifiManager, connectivityManager) {
        @RequiresApi(Build.VERSION_CODES.Q)
        override fun connect(
            ssid: String,
            password: String,
            networkCallback: NetworkCallback,
            tag: String
        ): Boolean {
            // The callback is saved before the request is filed, so a later disconnect with this
            // tag can withdraw the request by unregistering it.
            saveWifiConnectionCallback(networkCallback, tag)
            val networkRequest = buildNetworkRequest(ssid, password)
            // If no matching network appears within CONNECT_TIMEOUT_MS, the system reports
            // onUnavailable to the callback. Returning true only means the request was filed, not
            // that a connection exists.
            connectivityManager.requestNetwork(
                networkRequest,
                networkCallback,
                CONNECT_TIMEOUT_MS
            )
            return true
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun buildNetworkRequest(ssid: String, password: String): NetworkRequest {
            val wifiNetworkSpecifier =
                WifiNetworkSpecifier.Builder().setSsid(ssid)
            // Without a password the specifier describes an open network. Only emptiness is
            // checked here, so a password made of spaces is still set as a WPA2 passphrase.
            if (password.isNotEmpty()) {
                wifiNetworkSpecifier.setWpa2Passphrase(password)
            }
            return with(NetworkRequest.Builder()) {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                // NetworkRequest.Builder asks for internet access by default; dropping that
                // capability lets a Wi-Fi network with no internet route satisfy the request.
                removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                setNetworkSpecifier(wifiNetworkSpecifier.build())
                build()
            }
        }

        /**
         * The ssid is ignored here. Unregistering the callback releases the requested network, and
         * this path never adds a saved configuration that would need removing.
         */
        override fun disconnect(ssid: String?, tag: String): Boolean {
            unbindProcessFromNetwork()
            releaseWifiConnectionCallback(tag)
            return true
        }
    }

    private class LegacyWifiConnector(
        wifiManager: WifiManager,
        connectivityManager: ConnectivityManager
    ) : Gw350WifiConnector(wifiManager, connectivityManager) {
        override fun connect(
            ssid: String,
            password: String,
            networkCallback: NetworkCallback,
            tag: String
        ): Boolean {
            // Registers a listener for any Wi-Fi network, not just this SSID, before Wi-Fi state
            // changes, so the callback already exists when the switch happens.
            setNetworkCallback(networkCallback, tag)
            val conf = WifiConfiguration()
            // WifiConfiguration expects a quoted SSID and passphrase; for an ssid of MyNet the
            // stored value is "MyNet" with the quote characters included.
            conf.SSID = "\"$ssid\""
            if (password.isBlank()) {
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else {
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                conf.preSharedKey = "\"$password\""
            }
            // addNetwork returns -1 when it refuses the configuration, and the code then looks up
            // an existing id instead. A missing permission for that lookup ends the attempt with
            // false.
            var networkId = wifiManager.addNetwork(conf)
            if (networkId == -1) {
                try {
                    networkId = Gw350WifiUtil.tryToFindNetworkId(wifiManager, ssid)
                } catch (e: SecurityException) {
                    Log.w(TAG, "Failed to find networkId, permission required.", e)
                    return false
                }
            }
            return connectWifiByNetworkId(networkId)
        }

        private fun setNetworkCallback(
            networkCallback: NetworkCallback,
            tag: String
        ) {
            saveWifiConnectionCallback(networkCallback, tag)
            connectivityManager.registerNetworkCallback(
                networkRequest,
                networkCallback
            )
        }

        @RequiresPermission(value = Manifest.permission.CHANGE_WIFI_STATE)
        private fun connectWifiByNetworkId(networkId: Int): Boolean {
            // Stops here when no usable id was obtained.
            if (networkId == WifiConfiguration.INVALID_NETWORK_ID) return false
            wifiManager.disconnect()
            // With attemptConnect set to true, enabling this network also disables the other saved
            // networks, steering the reconnect to it. The boolean returned comes from reconnect
            // and means the request was accepted.
            wifiManager.enableNetwork(networkId, true)
            return wifiManager.reconnect()
        }

        /**
         * Rebuilt on every read, and it matches any network with Wi-Fi transport.
         */
        @get:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        private val networkRequest: NetworkRequest
            get() = with(NetworkRequest.Builder()) {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                build()
            }

        @RequiresPermission(value = Manifest.permission.CHANGE_WIFI_STATE)
        override fun disconnect(ssid: String?, tag: String): Boolean {
            unbindProcessFromNetwork()
            releaseWifiConnectionCallback(tag)
            try {
                wifiManager.disconnect()
                ssid?.run {
                    val networkId = Gw350WifiUtil.tryToFindNetworkId(wifiManager, this)
                    if (networkId != -1) {
                        wifiManager.removeNetwork(networkId)
                    }
                }
            } catch (e: SecurityException) {
                Log.w(TAG, "Failed to find networkId, permission required.", e)
                return false
            } finally {
                wifiManager.reconnect()
            }
            return true
        }
    }
}
