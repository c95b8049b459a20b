/*
 * Scans a QR code with the camera and handles it one of two ways, chosen by the MATTER_DEVICE flag
 * in the wizard bundle. For Matter devices, a code with a non-empty "MT" value is sent to the
 * cloud as a QR-code pairing payload on a Single. A true reply advances the wizard with
 * SKIP_INSTALL_CODES_RESULT_CODE. For other devices, the "A" and "I" values are stored in the
 * bundle as MAC address and install code before advancing. The camera starts on wizard or Android
 * resume and stops on either pause, and a malformed code shows a warning whose dismissal resumes
 * the preview.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.com.dsr.cloud.network.dto.MatterPairDto
import com.garleno.cloud.com.dsr.cloud.network.dto.NetworkDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PayloadDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PeerDto
import com.garleno.cloud.consts.MatterNetworkType
import com.garleno.cloud.consts.MatterPayloadType
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.async
import com.garleno.cloud.util.parse
import com.garleno.cloud.util.toMacAddress
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment
import com.google.zxing.Result

import io.reactivex.Single

import me.dm7.barcodescanner.zxing.ZXingScannerView

class DeviceScanInstallCodeFragment : WizardLifecycleFragment(), ZXingScannerView.ResultHandler {

	/**
	 * These lazy lookups go through requireView, so the first access must happen after the view
	 * exists; after that, the first result is cached.
	 */
	private val fillManuallyButton by lazy { requireView().findViewById<Button>(R.id.fill_manually_button) }
	private val useManualCodeButton by lazy { requireView().findViewById<Button>(R.id.use_manual_code_button) }
	private val skipButton by lazy { requireView().findViewById<TextView>(R.id.skip_scan_button) }
	private val qrScanner by lazy { requireView().findViewById<ZXingScannerView>(R.id.install_code_scanner_view) }

	override fun getLayoutId(): Int {
		return R.layout.add_device_scan_install_code
	}

	/**
	 * Set in handlePassedBundle, then read by initListeners and handleResult. The buttons
	 * therefore reflect whatever bundle had arrived by the time the wizard resumed this step.
	 */
	private var isMatter: Boolean = false

	private var passedThroughBundle: Bundle? = null

	override fun onResumeFragment() {
		super.onResumeFragment()
		// Listeners are attached on every wizard resume, and setOnClickListener replaces any
		// earlier listener, so clicks are not handled twice.
		initListeners()
		startScanner(qrScanner)
	}

	override fun onResume() {
		super.onResume()
		if (isAddedFragment()) startScanner(qrScanner)
	}

	override fun onPause() {
		qrScanner.stopCamera()
		super.onPause()
	}

	override fun onPauseFragment() {
		super.onPauseFragment()
		// Both pause paths stop the camera, so whichever one fires releases it.
		qrScanner.stopCamera()
	}

	private fun initListeners() {
		fillManuallyButton.setOnClickListener {
			onNextNavigation()
		}
		useManualCodeButton.setOnClickListener {
			onNextNavigation()
		}
		// For Matter, the skip button is hidden and gets no listener; both manual buttons advance
		// with the default result code.
		if (isMatter) {
			fillManuallyButton.visibility = View.GONE
			skipButton.visibility = View.GONE
			useManualCodeButton.visibility = View.VISIBLE
		} else {
			skipButton.setOnClickListener {
				onNextNavigation(SKIP_INSTALL_CODES_RESULT_CODE)
			}
		}
	}

	override fun updatePassedBundle(): Bundle? {
		return passedThroughBundle
	}

	override fun handlePassedBundle(bundle: Bundle?) {
		passedThroughBundle = bundle
		// A null bundle gives isMatter false, which selects the install-code path.
		isMatter = bundle != null && bundle.getBoolean("MATTER_DEVICE")
	}

	override fun handleResult(rawResult: Result?) {
		if (rawResult == null) return
		Log.d(TAG, "startScanner: $rawResult")
		if (isMatter) {
			handleMatterQrCode(rawResult)
		} else {
			handleInstallCode(rawResult)
		}
	}

	private fun handleMatterQrCode(rawResult: Result) {
		parseMatterQrCode(rawResult, ::sendMatterQrCode) {
			val dialog = UiUtil.createWarningDialog(activity, R.string.devices_wizard_scan_install_code_wrong_matter_format_error)
			// Resuming the preview when the dialog is dismissed lets the user scan again after a
			// rejected code.
			dialog.setOnDismissListener { qrScanner.resumeCameraPreview(this) }
			dialog.show()
		}
	}

	private fun sendMatterQrCode(code: String) {
		// tasksManager is force-unwrapped here too, so it must be set before a Matter code is
		// scanned.
		tasksManager!!.subscribe(
			getSendQrCodeTask(code),
			SendQrCodeSubscriber(requireContext()),
			"sendMatterQrCodeListener",
			RxJavaTasksManager.OnNewAction.REPLACE
		)
	}

	private fun getSendQrCodeTask(code: String): Single<Boolean> = Single.fromCallable {
		val networkManager = CloudRestClient(requireActivity())
		// Follows the same network and gateway lookup as the PIN request, but with a QR_CODE
		// payload. A null bundle, a missing type, or an unknown type all yield false.
		passedThroughBundle?.getString("KEY_MATTER_NETWORK_TYPE")?.let { value ->
			MatterNetworkType.getByKey(value)?.let { type ->
				networkManager.sendPairMatterDeviceCommand(
					passedThroughBundle?.getString("KEY_DEVICE_GATEWAY_ID"),
					MatterPairDto(
						network = NetworkDto(
							type = type.key,
							ssid = if (type == MatterNetworkType.WIFI) passedThroughBundle?.getString("KEY_SELECTED_WIFI_NETWORK") else null,
							key = if (type == MatterNetworkType.WIFI) passedThroughBundle?.getString("KEY_WIFI_NETWORK_PASSWORD") else null
						),
						peer = PeerDto(type.peerType.key),
						payload = PayloadDto(
							type = MatterPayloadType.QR_CODE.key,
							payload = code
						)
					)
				)
			}
		} ?: false
	}.async()

	// A Matter QR code carries an "MT" value; the payload sent on is the raw text without its "MT:" prefix
	private fun parseMatterQrCode(rawResult: Result, onSuccess: (String) -> (Unit), onError: () -> Unit) {
		val qrValues = rawResult.parse()
		val code = qrValues["MT"]
		// Only a non-empty "MT" entry from parse() is accepted. The text passed on is the whole
		// Result string with every "MT:" removed, so "MT:XYZ" becomes "XYZ".
		if (code == null || code.isEmpty()) {
			onError()
			return
		}
		val qrCode = rawResult.toString().replace("MT:", "")
		onSuccess(qrCode)
	}

	// "A" holds the device address, "I" the install code
	private fun handleInstallCode(rawResult: Result) {
		val qrValues = rawResult.parse()
		var address: String? = null
		val macAddress = qrValues["A"]
		if (macAddress != null) {
			address = macAddress.toMacAddress()
		}
		val installCode = qrValues["I"]
		// A missing "A" leaves address null, and a blank toMacAddress result is also rejected.
		// Both the address and the install code must be present and non-empty.
		if (address.isNullOrBlank() || installCode == null || installCode.isEmpty()) {
			val dialog = UiUtil.createWarningDialog(activity, R.string.devices_wizard_scan_install_code_wrong_format_error)
			dialog.setOnDismissListener { qrScanner.resumeCameraPreview(this) }
			dialog.show()
		} else {
			// When passedThroughBundle is null these puts are skipped, but navigation still
			// proceeds.
			passedThroughBundle?.putString("KEY_MAC_ADDRESS", address)
			passedThroughBundle?.putString("KEY_INSTALL_CODE", installCode)
			onNextNavigation()
		}
	}

	private fun startScanner(view: ZXingScannerView) {
		// The result handler is registered before the camera starts, so decoded codes reach
		// handleResult.
		view.setResultHandler(this)
		view.startCamera()
		view.setAutoFocus(true)
	}

	override fun validate(resultCode: Int): Boolean {
		return true
	}

	companion object {
		/**
		 * Passed to onNextNavigation both by the skip button and after a successful Matter
		 * pairing.
		 */
		const val SKIP_INSTALL_CODES_RESULT_CODE = 1
		private const val TAG = "DeviceScanInstallCode"

		@JvmStatic
		fun getInstance(fragmentId: Int): DeviceScanInstallCodeFragment = DeviceScanInstallCodeFragment().apply {
			val args = Bundle()
			args.putInt("wizard_fragment_id", fragmentId)
			arguments = args
		}
	}

	inner class SendQrCodeSubscriber(context: Context) : AppSubscriber<Boolean>(context, null, false) {

		override fun onNext(isSuccess: Boolean) {
			super.onNext(isSuccess)
			if (isSuccess) {
				// Success advances with SKIP_INSTALL_CODES_RESULT_CODE, unlike the install-code
				// path, which uses the default.
				onNextNavigation(SKIP_INSTALL_CODES_RESULT_CODE)
			} else {
				UiUtil.showErrorDialog(activity, R.string.common_error_unexpected)
			}
		}

	}

}
