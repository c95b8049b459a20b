/*
 * A wizard step that collects a Wi-Fi password. The Next button checks the field and either shows
 * an error dialog or asks the wizard to move on. The incoming bundle is kept, and
 * updatePassedBundle adds the field's text to it at call time. That means the view must be
 * inflated first.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garleno.cloud.R
import com.garleno.cloud.databinding.AddDeviceInputWifiPasswordFragmentBinding
import com.garleno.cloud.util.UiUtil
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment

class InputWifiPasswordFragment : WizardLifecycleFragment() {

  companion object {
    @JvmStatic
    fun getInstance(fragmentId: Int): InputWifiPasswordFragment {
      val fragment = InputWifiPasswordFragment()
      fragment.arguments = bundleOf("wizard_fragment_id" to fragmentId)
      return fragment
    }
  }

  private lateinit var binding: AddDeviceInputWifiPasswordFragmentBinding
  private var passedThroughBundle: Bundle = bundleOf()

  override fun getLayoutId(): Int = R.layout.add_device_input_wifi_password_fragment

  override fun updatePassedBundle(): Bundle {
    // binding is lateinit, so calling this before onCreateView throws. If the field's text is
    // null, null is stored.
    passedThroughBundle.putString("KEY_WIFI_NETWORK_PASSWORD", binding.wifiPasswordField.text?.toString())
    return passedThroughBundle
  }

  override fun handlePassedBundle(bundle: Bundle) {
    passedThroughBundle = bundle
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AddDeviceInputWifiPasswordFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListeners()
  }

  private fun setListeners() {
    binding.nextButton.setOnClickListener {
      onNextClicked()
    }
  }

  private fun onNextClicked() {
    // A field holding only spaces counts as blank, so it shows the error and does not navigate.
    if (!isValidInput()) {
      UiUtil.showErrorDialog(requireContext(), R.string.devices_wizard_input_wifi_password_empty_fields_error)
      return
    }
    onNextNavigation()
  }

  private fun isValidInput(): Boolean =
    !binding.wifiPasswordField.text?.toString().isNullOrBlank()

  /**
   * This always returns true, so the blank-password check happens only in onNextClicked.
   */
  override fun validate(resultCode: Int): Boolean = true
}
