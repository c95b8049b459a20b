/*
 * A wizard step where the user taps one of three network-type options. Each tap records the choice
 * and asks the wizard to move on with its own result code, so the next step can differ by type.
 * The bundle received through handlePassedBundle is kept. When the wizard calls
 * updatePassedBundle, the chosen type's key is added to that bundle and it is returned, so values
 * from earlier steps travel on. validate allows moving on only after a choice has been made.
 */
package com.garleno.cloud.com.dsr.cloud.wizard.device.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.garleno.cloud.R
import com.garleno.cloud.consts.MatterNetworkType
import com.garleno.cloud.databinding.AddDeviceSelectMatterNetworkTypeBinding
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment

class DeviceSelectMatterNetworkFragment : WizardLifecycleFragment() {

  companion object {
    /**
     * These codes are passed to onNextNavigation. validate ignores them and checks only that a
     * type was chosen.
     */
    const val NETWORK_TYPE_WIFI_RESULT_CODE = 2
    const val NETWORK_TYPE_THREAD_RESULT_CODE = 3
    const val NETWORK_TYPE_ON_NETWORK_RESULT_CODE = 4

    @JvmStatic
    fun getInstance(fragmentId: Int): DeviceSelectMatterNetworkFragment {
      val fragment = DeviceSelectMatterNetworkFragment()
      // InputWifiPasswordFragment stores its fragment id under this same argument key.
      fragment.arguments = bundleOf("wizard_fragment_id" to fragmentId)
      return fragment
    }
  }

  private lateinit var binding: AddDeviceSelectMatterNetworkTypeBinding

  private var selectedNetworkType: MatterNetworkType? = null
  /**
   * This starts empty, so updatePassedBundle still works if handlePassedBundle is never called.
   * After handlePassedBundle, it is the caller's own bundle that gets written into.
   */
  private var passedThroughBundle: Bundle = bundleOf()

  override fun getLayoutId(): Int = R.layout.add_device_select_matter_network_type

  override fun updatePassedBundle(): Bundle {
    // If nothing was tapped, the key is null and null is stored under this name.
    passedThroughBundle.putString("KEY_MATTER_NETWORK_TYPE", selectedNetworkType?.key)
    return passedThroughBundle
  }

  override fun handlePassedBundle(bundle: Bundle) {
    passedThroughBundle = bundle
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = AddDeviceSelectMatterNetworkTypeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setListeners()
  }

  private fun setListeners() {

    binding.apply {
      matterNetworkTypeWifi.setOnClickListener {
        // The choice is set before navigating, so validate and updatePassedBundle see it.
        selectedNetworkType = MatterNetworkType.WIFI
        onNextNavigation(NETWORK_TYPE_WIFI_RESULT_CODE)
      }

      matterNetworkTypeThread.setOnClickListener {
        selectedNetworkType = MatterNetworkType.THREAD
        onNextNavigation(NETWORK_TYPE_THREAD_RESULT_CODE)
      }

      matterNetworkTypeConnected.setOnClickListener {
        selectedNetworkType = MatterNetworkType.ON_NETWORK
        onNextNavigation(NETWORK_TYPE_ON_NETWORK_RESULT_CODE)
      }
    }
  }

  /**
   * This returns false only while no option has been tapped.
   */
  override fun validate(resultCode: Int): Boolean =
    selectedNetworkType != null
}
