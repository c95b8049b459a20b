/*
 * Shows the networks from the phone's last Wi-Fi scan and records the tapped one as the wizard's
 * selected network. The list is redrawn when the view is created, on resume, after a scan request
 * and on each scan-results broadcast. That broadcast is received only between onResume and
 * onPause. The chosen SSID is added to the bundle from the previous step, and validation passes
 * once a network has been picked.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.adapter.listview.WifiAdapter
import com.garleno.cloud.com.dsr.cloud.model.WifiScanResult
import com.garleno.cloud.databinding.AddDeviceChooseWifiFragmentBinding
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment

/**
 * Lists the Wi-Fi networks the phone sees, for a Matter device to join. Tapping one stores its
 * SSID in the wizard bundle and goes on to the password step.
 */
class ChooseWifiNetworkFragment : WizardLifecycleFragment() {

  companion object {
    @JvmStatic
    fun getInstance(fragmentId: Int): ChooseWifiNetworkFragment {
      val fragment = ChooseWifiNetworkFragment()
      // The id is kept in the arguments, which the fragment manager keeps across recreation.
      fragment.arguments = bundleOf("wizard_fragment_id" to fragmentId)
      return fragment
    }
  }

  private lateinit var binding: AddDeviceChooseWifiFragmentBinding
  /**
   * Replaced by handlePassedBundle with the bundle of the previous step; the empty default stands
   * only until then.
   */
  private var passedThroughBundle: Bundle = bundleOf()
  private var selectedSsid: String? = null

  private val scanResultsReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      showNetworks()
    }
  }

  override fun getLayoutId(): Int = R.layout.add_device_choose_wifi_fragment

  override fun updatePassedBundle(): Bundle {
    // Written into the bundle that was passed in, so the earlier steps' keys go forward as well;
    // null is stored if nothing was picked.
    passedThroughBundle.putString("KEY_SELECTED_WIFI_NETWORK", selectedSsid)
    return passedThroughBundle
  }

  override fun handlePassedBundle(bundle: Bundle) {
    passedThroughBundle = bundle
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AddDeviceChooseWifiFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.scanAgainButton.setOnClickListener { scan() }
    binding.wifiList.setOnItemClickListener { parent, _, position, _ ->
      selectedSsid = (parent.getItemAtPosition(position) as WifiScanResult).ssid
      onNextNavigation()
    }
    showNetworks()
  }

  override fun onResume() {
    super.onResume()
    // Registered here and removed in onPause, so the pair stays balanced and no broadcast redraws
    // a paused screen.
    requireContext().registerReceiver(scanResultsReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    showNetworks()
  }

  override fun onPause() {
    requireContext().unregisterReceiver(scanResultsReceiver)
    super.onPause()
  }

  private fun wifiManager(): WifiManager =
    requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

  private fun scan() {
    @Suppress("DEPRECATION")
    wifiManager().startScan()
    // startScan only requests a scan; this redraw shows the previous results, and the broadcast
    // redraws once new ones arrive.
    showNetworks()
  }

  /**
   * Shows the last scan's networks, strongest first, one row per SSID; hidden networks (empty
   * SSID) are left out.
   */
  @SuppressLint("MissingPermission")
  private fun showNetworks() {
    // If the same SSID is seen at -70 and -50 dBm, sorting puts -50 first, so distinctBy keeps
    // that entry; a network counts as secured when its capabilities text contains WPA or WEP.
    val networks = wifiManager().scanResults
      .filter { it.SSID.isNotEmpty() }
      .sortedByDescending { it.level }
      .distinctBy { it.SSID }
      .map { WifiScanResult(it.SSID, it.capabilities.contains("WPA") || it.capabilities.contains("WEP"), it.level) }
    binding.wifiList.adapter = WifiAdapter(requireContext(), networks)
    binding.selectWifiMessage.visibility = if (networks.isEmpty()) View.GONE else View.VISIBLE
  }

  override fun validate(resultCode: Int): Boolean = selectedSsid != null
}
