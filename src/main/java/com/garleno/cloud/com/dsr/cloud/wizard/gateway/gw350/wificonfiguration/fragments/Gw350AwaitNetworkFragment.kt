/*
 * Shows the SSID the user picked and waits until the phone joins that Wi-Fi network, then moves
 * the wizard forward. On each resume it checks the current SSID at once. If it does not match, it
 * releases the connector's gateway request and registers a default-network callback that checks
 * again whenever a network becomes available. Pausing unregisters that callback so the next resume
 * starts a fresh one. Without a selected SSID, or below Android 10, the screen navigates back
 * instead.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.garleno.cloud.R
import com.garleno.cloud.util.isAtLeastAndroid10
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiUtil
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiBaseFragment

class Gw350AwaitNetworkFragment : Gw350WifiBaseFragment() {

    companion object {
        @JvmStatic
        fun getInstance(fragmentId: Int) = Gw350AwaitNetworkFragment().apply {
            arguments = bundleOf(
                "wizard_fragment_id" to fragmentId
            )
        }
    }

    private lateinit var ssidTextView: TextView

    private lateinit var settingsButton: Button

    /**
     * Read from the passed bundle under KEY_SELECTED_WIFI_SSID, and null if the bundle or the key
     * is missing.
     */
    private var selectedWifiSsid: String? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun getLayoutId() = R.layout.add_gw350_await_network_fragment

    override fun handlePassedBundle(bundle: Bundle?) {
        super.handlePassedBundle(bundle)

        selectedWifiSsid = passedThroughBundle?.run {
            getString("KEY_SELECTED_WIFI_SSID")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        ssidTextView = requireView().findViewById(R.id.add_gateway_find_network_ssid)
        settingsButton = requireView().findViewById(R.id.open_settings_button)
        settingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        awaitNeededWifiConnection()
    }

    /**
     * Both this and onResumeFragment can start waiting, and listenNetworkChanges ignores a second
     * start while a callback is held.
     */
    override fun onResume() {
        super.onResume()
        if (isAddedFragment()) {
            awaitNeededWifiConnection()
        }
    }

    override fun onPauseFragment() {
        unregisterNetworkCallback()
        super.onPauseFragment()
    }

    override fun onPause() {
        unregisterNetworkCallback()
        super.onPause()
    }

    private fun awaitNeededWifiConnection() {
        // A null or blank SSID leaves nothing to wait for.
        if (selectedWifiSsid.isNullOrBlank() || !isAtLeastAndroid10()) {
            onBackNavigation()
        } else {
            ssidTextView.text = requireContext().getString(R.string.gw350_find_wifi_network_name_format,
                            selectedWifiSsid)
            // When the phone is already on the selected network, navigation is posted and no
            // callback is registered.
            if (!checkCurrentConnection()) {
                disconnectGatewayNetwork()
                listenNetworkChanges()
            }
        }
    }

    private fun checkCurrentConnection(): Boolean {
        return Gw350WifiUtil.ssidsEquals(wifiConnector.currentSsid, selectedWifiSsid)
            .also { hasNetwork ->
                if (hasNetwork) {
                    // Posted to the view's queue rather than run now, so navigation happens after
                    // the current resume work finishes; if the view is gone, nothing is posted.
                    view?.post {
                        onNextNavigation()
                    }
                }
            }
    }

    private fun disconnectGatewayNetwork() {
        // Uses the fixed tag gatewayWifiRequestTag, so only what the connector saved under that
        // tag, plus its gatewaySsid, is released.
        wifiConnector.disconnectGatewayNetwork(tag = "gatewayWifiRequestTag")
    }

    private fun listenNetworkChanges() {
        // Keeps at most one registration at a time; unregisterNetworkCallback clears the field.
        if (networkCallback != null) return
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Network carries no SSID, so the connector's current SSID is read each time a new
                // default network appears.
                val networkSsid = wifiConnector.currentSsid
                if (Gw350WifiUtil.ssidsEquals(networkSsid, selectedWifiSsid)) {
                    onNextNavigation()
                }
            }
        }
        // Handler() binds to the looper of the calling thread, which here is the main thread, so
        // onAvailable may navigate directly.
        wifiConnector.connectivityManager.registerDefaultNetworkCallback(
            networkCallback!!, Handler()
        )
    }

    private fun unregisterNetworkCallback() {
        // Goes through the connector so that an already-unregistered callback is tolerated.
        networkCallback?.run {
            wifiConnector.releaseWifiConnectionCallback(this)
        }
        networkCallback = null
    }

    override fun validate(resultCode: Int) = true
}
