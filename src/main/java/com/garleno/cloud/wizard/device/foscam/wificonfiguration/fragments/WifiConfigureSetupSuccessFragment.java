/*
 * Shows the result page of the Wi-Fi configuration wizard in one of two layouts, chosen by the
 * wizard fragment id it was created with. The wizard hands in a bundle through handlePassedBundle,
 * the selected network is read from it, and updatePassedBundle gives the same bundle back
 * unchanged. Each onResumeFragment copies the fragment id into successType and, once a network is
 * known, fills in the texts for that type. The next button leads to the connection check only for
 * the success type, while both finish controls move on normally.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.wizard.device.foscam.wificonfiguration.WifiConfigureAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class WifiConfigureSetupSuccessFragment extends WizardLifecycleFragment {
  /**
   * Compared against the fragment id: id 3 gives the success layout with a check-connection step,
   * and id 5 gives the layout that only offers finishing.
   */
  private static final int TYPE_WIFI_SUCCESS = 3;
  private static final int TYPE_UNABLE_TO_VERIFY_CONNECTION = 5;

  @BindView(R.id.result_description_label) protected TextView resultDescriptionTextView;
  @BindView(R.id.eject_ethernet_label) protected TextView ejectEthernetTextView;
  @BindView(R.id.check_connection_label) protected TextView checkConnectionTextView;
  @BindView(R.id.finish_text_view) protected TextView finishTextButton;
  @BindView(R.id.button_next) protected Button nextButton;
  @BindView(R.id.finish_button) protected Button finishButton;

  /**
   * Zero until the first onResumeFragment, so a next-button click before then does nothing.
   */
  private int successType;
  private Wifi selectedWifi;
  private Bundle passedThroughBundle;

  public static WifiConfigureSetupSuccessFragment getInstance(int fragmentId) {
    WifiConfigureSetupSuccessFragment fragment = new WifiConfigureSetupSuccessFragment();
    Bundle arg = new Bundle();
    arg.putInt("wizard_fragment_id", fragmentId);
    fragment.setArguments(arg);
    return fragment;
  }

  @Override
  public Bundle updatePassedBundle() {
    return passedThroughBundle;
  }

  @Override
  public void handlePassedBundle(Bundle data) {
    passedThroughBundle = data;
    //Obtain previous fragments params
    if (passedThroughBundle != null) {
      // Without the key, selectedWifi keeps its earlier value, possibly null, and the view is then
      // left as laid out.
      if (passedThroughBundle.containsKey("KEY_SELECTED_WIFI")) {
        selectedWifi = (Wifi) passedThroughBundle.getSerializable("KEY_SELECTED_WIFI");
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.foscam_wifi_configure_success_fragment;
  }

  @OnClick(R.id.button_next)
  public void onCheckConnectionButtonClick() {
    if (successType == TYPE_WIFI_SUCCESS) {
      // Go to the network validation step
      onNextNavigation(WifiConfigureAdapter.OPERATION_CHECK_CONNECTION);
    }
  }

  @OnClick({R.id.finish_text_view, R.id.finish_button})
  public void onFinishButtonClick() {
    onNextNavigation();
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();
    // Any id other than 3 or 5 reaches the default branch of setUpView and changes no view.
    successType = getCurrentFragmentId();
    if (selectedWifi != null) {
      setUpView(selectedWifi);
    }
  }

  private void setUpView(Wifi selectedWifi) {
    switch (successType) {
      case TYPE_WIFI_SUCCESS:
        resultDescriptionTextView.setText(String.format(getString(R.string.wifi_success_result_description),
            selectedWifi.getName()));
        ejectEthernetTextView.setText(R.string.wifi_success_check_prompt_to_eject_ethernet);
        checkConnectionTextView.setText(String.format(getString(R.string.wifi_success_check_prompt_to_check_connection),
            getString(R.string.wifi_success_check_connection_button)));
        break;
      case TYPE_UNABLE_TO_VERIFY_CONNECTION:
        resultDescriptionTextView.setText(String.format(getString(R.string.wifi_success_connection_label),
            selectedWifi.getName()));
        ejectEthernetTextView.setText(String.format(getString(R.string.wifi_success_connection_finish),
            getString(R.string.common_finish_button)));
        // For id 5 only finish_button remains as an action; the check prompt, next button and
        // finish text are hidden.
        checkConnectionTextView.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        finishTextButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean validate(int value) {
    return true;
  }
}
