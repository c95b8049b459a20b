/*
 * Collects device identifiers typed into a device-adding wizard step, sends them to the cloud,
 * then moves the wizard forward. A boolean in the incoming bundle picks one of two modes. One mode
 * sends a MAC address and install code as a gateway install code. The other sends a Matter manual
 * pairing code inside a pair command built from network settings held in the same bundle. The
 * bundle kept by handlePassedBundle is read when fields and requests are built and gets the typed
 * values back in updatePassedBundle; each request runs through the tasks manager, and its
 * subscriber decides whether to navigate.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.com.dsr.cloud.network.dto.MatterPairDto
import com.garleno.cloud.com.dsr.cloud.network.dto.NetworkDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PayloadDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PeerDto
import com.garleno.cloud.com.dsr.cloud.util.macAddressMask
import com.garleno.cloud.consts.MatterNetworkType
import com.garleno.cloud.consts.MatterPayloadType
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment
import com.rengwuxian.materialedittext.MaterialEditText

import io.reactivex.Completable
import io.reactivex.Single

import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class DeviceFillInManuallyFragment : WizardLifecycleFragment() {

    /**
     * Kept by reference, so the putString calls in updatePassedBundle write into the same object
     * that was handed in. While it is null, every read yields null and updatePassedBundle returns
     * null.
     */
    private var passedThroughBundle: Bundle? = null
    override fun getLayoutId(): Int {
        return R.layout.add_device_fill_in_manually
    }

    /**
     * Buttons and fields are set up on every resume rather than once, so the mode and restored
     * text follow whatever bundle has been handed in by then.
     */
    override fun onResumeFragment() {
        super.onResumeFragment()
        initButtons()
        initFields()
    }

    private var isMatter = false

    /**
     * Created once and reused. Without the null check, each resume would install another watcher
     * on the same field.
     */
    private var macMaskWatcher: MaskFormatWatcher? = null

    /**
     * Each view is looked up on first use and then cached, so the fragment's view must exist at
     * that moment or requireView throws.
     */
    private val macField: MaterialEditText by lazy { requireView().findViewById(R.id.mac_address_field) }
    private val installCodeField: MaterialEditText by lazy { requireView().findViewById(R.id.install_code_field) }
    private val manualCodeField: MaterialEditText by lazy { requireView().findViewById(R.id.manual_code_field) }
    private val nextButton: Button by lazy { requireView().findViewById(R.id.add_next_button) }
    private val skipButton: TextView by lazy { requireView().findViewById(R.id.skip_button) }

    /**
     * Both fields are written even in Matter mode, where they are hidden.
     */
    override fun updatePassedBundle(): Bundle? {
        passedThroughBundle?.putString("KEY_INSTALL_CODE", installCodeField.text.toString())
        passedThroughBundle?.putString("KEY_MAC_ADDRESS", macField.text.toString())
        return passedThroughBundle
    }

    override fun handlePassedBundle(passedDataAsBundle: Bundle?) {
        passedThroughBundle = passedDataAsBundle
        // A missing bundle or a missing flag both select the non-Matter mode.
        isMatter = passedDataAsBundle?.getBoolean("MATTER_DEVICE") ?: false
    }

    private fun initFields() {
        if (isMatter) {
            macField.visibility = View.GONE
            installCodeField.visibility = View.GONE
            manualCodeField.visibility = View.VISIBLE
        } else {
            if (macMaskWatcher == null) macMaskWatcher = MaskFormatWatcher(macAddressMask()).apply { installOn(macField) }
            // Restores values stored by updatePassedBundle; an absent key leaves the field empty.
            macField.setText(passedThroughBundle?.getString("KEY_MAC_ADDRESS"))
            installCodeField.setText(passedThroughBundle?.getString("KEY_INSTALL_CODE"))
        }
    }


    private fun initButtons() {
        nextButton.setOnClickListener {
            if (isMatter) onMatterNextClicked()
            else onCommonNextClicked()
        }
        skipButton.setOnClickListener {
            // In Matter mode, skipping leaves with result code 2 instead of the default
            // navigation. The other mode clears both fields first, so the next updatePassedBundle
            // stores empty strings.
            if (isMatter) onNextNavigation(MATTER_INPUT_PIN_CODE_RESULT_CODE)
            else {
                macField.setText("")
                installCodeField.setText("")
                onNextNavigation()
            }
        }
        // Only Matter mode relabels the skip button; otherwise the layout's text stays.
        if (isMatter) skipButton.text = getString(R.string.devices_wizard_fill_in_manually_input_pin_code)
    }

    private fun onCommonNextClicked() {
        if (!fieldsAreNotEmpty()) {
            UiUtil.showErrorDialog(activity, R.string.devices_wizard_fill_in_manually_empty_fields_error)
        } else {
            sendInstallCode()
        }
    }

    private fun onMatterNextClicked() {
        if (!fieldsAreNotEmpty()) {
            UiUtil.showErrorDialog(activity, R.string.devices_wizard_fill_in_manually_empty_manual_code_error)
        } else {
            sendMatterPairingCode()
        }
    }

    private fun sendMatterPairingCode() {
        if (!isValidPairingCode()) {
            UiUtil.showErrorDialog(activity, R.string.devices_wizard_fill_in_manually_invalid_manual_code_error)
        } else {
            sendManualPairingCode(manualCodeField.text.toString())
        }
    }

    private fun sendManualPairingCode(code: String) {
        // The fixed tag names this task to the tasks manager, and REPLACE is the action requested
        // when a task with that tag is already present.
        getTasksManager()!!.subscribe(
            getSendManualCodeTask(code),
            SendManualCodeSubscriber(requireContext()),
            "sendManualPairingCodeListener",
            RxJavaTasksManager.OnNewAction.REPLACE
        )
    }

    /**
     * Emits false without calling the server when the bundle has no network type or
     * MatterNetworkType.getByKey does not recognise it. Otherwise it emits the client's result.
     */
    private fun getSendManualCodeTask(manualCode: String): Single<Boolean> {
        return Single.fromCallable {
            val context = requireActivity()
            val client = CloudRestClient(context)
            val matterNetworkTypeValue =
                passedThroughBundle?.getString("KEY_MATTER_NETWORK_TYPE") ?: return@fromCallable false
            val networkType =
                MatterNetworkType.getByKey(matterNetworkTypeValue) ?: return@fromCallable false

            val gatewayId = passedThroughBundle?.getString("KEY_DEVICE_GATEWAY_ID")

            return@fromCallable client.sendPairMatterDeviceCommand(
                gatewayId,
                MatterPairDto(
                    network = NetworkDto(
                        type = networkType.key,
                        ssid = if (networkType == MatterNetworkType.WIFI) {
                            passedThroughBundle?.getString("KEY_SELECTED_WIFI_NETWORK")
                        } else null,
                        key = if (networkType == MatterNetworkType.WIFI) {
                            passedThroughBundle?.getString("KEY_WIFI_NETWORK_PASSWORD")
                        } else null
                    ),
                    peer = PeerDto(type = networkType.peerType.key),
                    payload = PayloadDto(
                        type = MatterPayloadType.MANUAL_CODE.key,
                        payload = manualCode
                    )
                )
            )
        }.async()
    }

    private fun isValidPairingCode(): Boolean {
        return true
    }

    private fun sendInstallCode() {
        getTasksManager()!!.subscribe(
            getSendInstallCodeTask(),
            SendInstallCodeSubscriber(requireContext()),
            "sendInstallCodeListener",
            RxJavaTasksManager.OnNewAction.REPLACE
        )
    }

    /**
     * Only the MAC has colons removed before sending, so "AA:BB:CC" goes out as "AABBCC"; the
     * install code is sent exactly as typed.
     */
    private fun getSendInstallCodeTask(): Completable {
        return Completable.fromAction {
            val client = CloudRestClient(requireActivity())
            client.sendGatewayInstallCode(
                passedThroughBundle?.getString("KEY_DEVICE_GATEWAY_ID"),
                macField.text.toString().replace(":", ""),
                installCodeField.text.toString()
            )
        }.async()
    }

    /**
     * The mode decides which fields count. Non-Matter needs both MAC and install code to be
     * non-blank after trimming, while Matter needs only the manual code. A field holding only
     * spaces counts as empty.
     */
    private fun fieldsAreNotEmpty(): Boolean {
        return (macField.text.toString()
            .trim().isNotEmpty() && installCodeField.text.toString().trim()
            .isNotEmpty() && !isMatter) || (isMatter && manualCodeField.text.toString()
            .trim().isNotEmpty())
    }

    /**
     * Navigation happens only on completion, since the install-code task emits no value.
     */
    inner class SendInstallCodeSubscriber(context: Context) : AppSubscriber<Any>(context, null, false) {
        override fun onComplete() {
            super.onComplete()
            onNextNavigation()
        }
    }

    /**
     * A true result moves the wizard on. False, including the early returns for a missing or
     * unknown network type, shows a generic error instead.
     */
    inner class SendManualCodeSubscriber(context: Context) : AppSubscriber<Boolean>(context, null, false) {
        override fun onNext(success: Boolean) {
            super.onNext(success)
            if (success) {
                onNextNavigation()
            } else {
                UiUtil.showErrorDialog(
                    activity, R.string.common_error_unexpected
                )
            }
        }
    }

    override fun validate(resultCode: Int): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun getInstance(fragmentId: Int): DeviceFillInManuallyFragment =
            DeviceFillInManuallyFragment().apply {
                arguments = Bundle().apply {
                    putInt("wizard_fragment_id", fragmentId)
                }
            }

        /**
         * Result code passed on Matter skip so the wizard can route to the PIN code input.
         */
        const val MATTER_INPUT_PIN_CODE_RESULT_CODE = 2

        const val TAG = "DeviceFillInManually"
    }
}
