/*
 * Waits for the user to turn Wi-Fi on, offers a shortcut to the system Wi-Fi settings, and then
 * advances the wizard. On each resume it polls WifiManager once a second and completes on the
 * first tick that sees Wi-Fi enabled. The subscriber's onComplete then triggers navigation. The
 * bundle handed in is kept and passed on unchanged.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.fragments

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class Gw350EnableWifiFragment : WizardLifecycleFragment() {

    companion object {
        @JvmStatic
        fun getInstance(fragmentId: Int) = Gw350EnableWifiFragment().apply {
            arguments = bundleOf(
                "wizard_fragment_id" to fragmentId
            )
        }
    }

    private var passedThroughBundle: Bundle? = null

    private lateinit var settingsButton: Button

    override fun getLayoutId() = R.layout.add_gw350_wifi_enable_fragment

    /**
     * Returns an empty Bundle when nothing was handed in, never null.
     */
    override fun updatePassedBundle(): Bundle = passedThroughBundle ?: Bundle()

    override fun handlePassedBundle(bundle: Bundle?) {
        this.passedThroughBundle = bundle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        settingsButton = requireView().findViewById(R.id.open_settings_button)
        settingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    override fun onResumeFragment() {
        super.onResumeFragment()
        startListeningToWifiStatus()
    }

    override fun onResume() {
        super.onResume()
        if (isAddedFragment()) {
            startListeningToWifiStatus()
        }
    }

    private fun startListeningToWifiStatus() {
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // If the Wi-Fi service is unavailable, nothing is polled and the screen stays as it is.
        // getTasksManager() must not return null here.
        wifiManager?.let { manager ->
            val tasksManager = getTasksManager()!!
            // Poll every second until Wi-Fi is turned on
            val completable = Flowable.interval(
                0,
                1,
                TimeUnit.SECONDS
            )
                .takeUntil {
                    // takeUntil lets the matching tick through and then completes. With Wi-Fi
                    // already on, the first tick at zero delay ends the stream at once.
                    manager.isWifiEnabled
                }
                .ignoreElements()
                .run {
                    async()
                }
            // Both resume paths subscribe under the same key, wifiEnableListener, with REPLACE.
            tasksManager.subscribe(
                completable,
                ListenWifiStatusSubscriber(requireContext()),
                "wifiEnableListener",
                RxJavaTasksManager.OnNewAction.REPLACE
            )
        }
    }

    /**
     * Accepts every result code.
     */
    override fun validate(resultCode: Int) = true

    private inner class ListenWifiStatusSubscriber(context: Context) :
        AppSubscriber<Any>(context, null, false) {

        /**
         * Completion is the only event that advances the wizard, since elements were ignored
         * upstream.
         */
        override fun onComplete() {
            super.onComplete()
            onNextNavigation()
        }
    }
}
