/*
 * Collects a Matter PIN code and discriminator from two text fields and sends them to the cloud to
 * pair a Matter device. Pressing next checks that both fields hold integers. It then builds a
 * pairing request from the wizard bundle: the gateway id and network type, plus the SSID and
 * password when the network is Wi-Fi. The request runs as a Single, and its subscriber moves the
 * wizard forward on true or shows an error. The bundle arrives through handlePassedBundle, and
 * updatePassedBundle returns it without change.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.com.dsr.cloud.network.dto.MatterPairDto
import com.garleno.cloud.com.dsr.cloud.network.dto.NetworkDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PayloadDto
import com.garleno.cloud.com.dsr.cloud.network.dto.PeerDto
import com.garleno.cloud.consts.MatterNetworkType
import com.garleno.cloud.consts.MatterPayloadType
import com.garleno.cloud.databinding.AddDeviceInputPinCodeBinding
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.util.async
import com.garleno.cloud.util.async.RxJavaTasksManager
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment

import io.reactivex.Single

class DeviceInputPinCodeFragment : WizardLifecycleFragment() {
	private lateinit var binding: AddDeviceInputPinCodeBinding
	/**
	 * Starts as an empty bundle, so updatePassedBundle has a non-null value to return even before
	 * handlePassedBundle is called.
	 */
	private var passedThroughBundle: Bundle = bundleOf()

	override fun getLayoutId(): Int {
		return R.layout.add_device_input_pin_code
	}

	override fun updatePassedBundle(): Bundle {
		return passedThroughBundle
	}

	override fun handlePassedBundle(bundle: Bundle) {
		passedThroughBundle = bundle
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = AddDeviceInputPinCodeBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initListeners()
	}

	private fun initListeners() {
		binding.nextButton.setOnClickListener {
			onNextClicked()
		}
	}

	private fun onNextClicked() {
		// Validating first means the Integer.parseInt calls in sendPinCode read text already known
		// to parse, so they cannot throw; for example "12a" gives toIntOrNull null and the dialog
		// is shown instead.
		if (!isValidInput()) {
			UiUtil.showErrorDialog(activity, R.string.devices_wizard_pin_code_empty_fields_error)
			return
		}
		sendPinCode()
	}

	private fun sendPinCode() {
		// tasksManager is force-unwrapped, so it must be set by the time the next button can be
		// clicked.
		tasksManager!!.subscribe(getSendPinCodeTask(
			pinCode = Integer.parseInt(binding.pinCodeField.text.toString()),
			discriminator = Integer.parseInt(binding.discriminatorField.text.toString())
		),
			SendPinCodeSubscriber(),
			"sendPinCodeListener",
			RxJavaTasksManager.OnNewAction.REPLACE)
	}

	/**
	 * fromCallable defers the request until subscription and takes its Boolean result as the
	 * task's value.
	 */
	private fun getSendPinCodeTask(pinCode: Int, discriminator: Int): Single<Boolean> = Single.fromCallable {
		val networkManager = CloudRestClient(requireActivity())
		// If the network type key is missing, or getByKey finds no match, the chain yields null
		// and the elvis turns it into false, which the subscriber reports as an unexpected error.
		return@fromCallable passedThroughBundle.getString("KEY_MATTER_NETWORK_TYPE")?.let { value ->
			MatterNetworkType.getByKey(value)?.let { type ->
				networkManager.sendPairMatterDeviceCommand(
					passedThroughBundle.getString("KEY_DEVICE_GATEWAY_ID"),
					MatterPairDto(
						network = NetworkDto(
							type = type.key,
							ssid = if (type == MatterNetworkType.WIFI) passedThroughBundle.getString("KEY_SELECTED_WIFI_NETWORK") else null,
							key = if (type == MatterNetworkType.WIFI) passedThroughBundle.getString("KEY_WIFI_NETWORK_PASSWORD") else null
						),
						peer = PeerDto(type.peerType.key),
						payload = PayloadDto(
							type = MatterPayloadType.PIN.key,
							pincode = pinCode,
							discriminator = discriminator
						)
					)
				)
			}
		} ?: false
	}.async()

	// Both fields must hold a non-blank integer value
	private fun isValidInput(): Boolean {
		val pinCode = binding.pinCodeField.text?.toString()
		val discriminator = binding.discriminatorField.text?.toString()
		// toIntOrNull also rejects values outside the Int range, so "3000000000" is treated as
		// invalid, while a signed value such as "-5" passes.
		return !pinCode.isNullOrBlank() && pinCode.toIntOrNull() != null
				&& !discriminator.isNullOrBlank() && discriminator.toIntOrNull() != null
	}

	/**
	 * Accepts every resultCode without any check.
	 */
	override fun validate(resultCode: Int): Boolean {
		return true
	}

	companion object {
		@JvmStatic fun getInstance(fragmentId: Int): DeviceInputPinCodeFragment = DeviceInputPinCodeFragment().apply {
			arguments = bundleOf(
				"wizard_fragment_id" to fragmentId
			)
		}
	}

	/**
	 * Declared as inner so it can call onNextNavigation and reach activity. requireContext() runs
	 * when the subscriber is constructed, which happens in sendPinCode while the fragment is
	 * attached.
	 */
	inner class SendPinCodeSubscriber : AppSubscriber<Boolean>(requireContext(), null, false) {

		override fun onNext(isSuccess: Boolean) {
			super.onNext(isSuccess)
			// A false result, including the missing-network-type case, ends on the generic error
			// dialog, and the wizard stays on this step.
			if (isSuccess) {
				onNextNavigation()
			} else {
				UiUtil.showErrorDialog(activity, R.string.common_error_unexpected)
			}
		}

	}

}
