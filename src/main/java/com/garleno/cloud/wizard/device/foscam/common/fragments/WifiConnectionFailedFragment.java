/*
 * Shows the wizard page that reports a failed Wi-Fi connection, naming the network taken from the
 * bundle passed along by earlier pages, with a try-again button and an optional cancel link.
 * handlePassedBundle stores the bundle and extracts the name, onResumeFragment writes that name
 * into the label, and updatePassedBundle hands the same bundle on unchanged. getInstance stores
 * the page number and the cancel flag in the arguments, and initViews reads the flag to lay out
 * the buttons.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.wizard.IWizardConfirmGoBack;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class WifiConnectionFailedFragment extends WizardLifecycleFragment
    implements IWizardConfirmGoBack {

  public static final String SHOW_CANCEL_BUTTON = "show_cancel_button";
  private String wifiName;
  private Bundle passedThroughBundle;
  @BindView(R.id.result_description_label)
  protected TextView labelTextView;
  @BindView(R.id.finish_text_view)
  protected TextView cancelButton;
  @BindView(R.id.try_again_button)
  protected Button tryAgainButton;

  /**
   * The single-argument form always shows the cancel button.
   */
  public static WifiConnectionFailedFragment getInstance(int pageNumber) {
    return getInstance(pageNumber, true);
  }

  public static WifiConnectionFailedFragment getInstance(int pageNumber,
      boolean showCancelButton) {
    WifiConnectionFailedFragment myFragment = new WifiConnectionFailedFragment();

    Bundle args = new Bundle();
    args.putInt("wizard_fragment_id", pageNumber);
    args.putBoolean(SHOW_CANCEL_BUTTON, showCancelButton);
    myFragment.setArguments(args);

    return myFragment;
  }

  @Override
  public Bundle updatePassedBundle() {
    return passedThroughBundle;
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {
    passedThroughBundle = bundle;
    if (passedThroughBundle != null) {
      // A plain name string takes priority, and the serialized Wifi object is used only when no
      // name key is present; a null Wifi leaves wifiName unchanged.
      if (passedThroughBundle.containsKey("KEY_SELECTED_WIFI_NAME")) {
        wifiName = passedThroughBundle.getString("KEY_SELECTED_WIFI_NAME");
      } else if (passedThroughBundle.containsKey("KEY_SELECTED_WIFI")) {
        Wifi wifi = (Wifi) passedThroughBundle.getSerializable("KEY_SELECTED_WIFI");
        if (wifi != null) {
          wifiName = wifi.getName();
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.foscam_wifi_connection_failed_fragment;
  }

  @Override
  public boolean validate(int nextButton) {
    return true;
  }

  @OnClick(R.id.try_again_button)
  public void onTryAgainButtonClick() {
    // Retry navigates with OPERATION_TRY_AGAIN, while finish uses the default next navigation.
    onNextNavigation(FoscamCommonAdapter.OPERATION_TRY_AGAIN);
  }

  @OnClick(R.id.finish_text_view)
  public void onFinishButtonClick() {
    onNextNavigation();
  }

  @Override
  public void initViews() {
    super.initViews();
    // Defaults to true when the argument is missing, which matches the one-argument factory.
    boolean showCancelButton = getArguments().getBoolean(SHOW_CANCEL_BUTTON, true);
    if (!showCancelButton) {
      // When cancel is hidden, the retry button takes the cancel button's layout params and so
      // fills its place in the layout.
      tryAgainButton.setLayoutParams(cancelButton.getLayoutParams());
    }
    cancelButton.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();

    // Without a name, the label keeps the text it already has from the layout.
    if (wifiName != null) {
      labelTextView.setText(String.format(getString(R.string.wifi_failed_connection_info), wifiName));
    }
  }
}
