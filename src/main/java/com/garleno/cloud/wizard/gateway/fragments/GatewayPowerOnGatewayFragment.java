/*
 * Wizard page that asks the user to power on the gateway. It reads the GW350 flag from the
 * incoming wizard bundle and uses it to pick the picture and the next navigation id. The bundle is
 * handed on unchanged.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;

public class GatewayPowerOnGatewayFragment extends WizardLifecycleFragment {

  @BindView(R.id.add_gateway_power_on_image)
  protected ImageView gatewayImage;
  private Bundle passedThroughBundle;
  /**
   * Set only by handlePassedBundle and used by both the image choice and the next-button route.
   */
  private boolean isGateway350;

  public static GatewayPowerOnGatewayFragment getInstance(int wizardFragmentId) {
    GatewayPowerOnGatewayFragment fragment = new GatewayPowerOnGatewayFragment();

    Bundle bundle = new Bundle();
    bundle.putInt("wizard_fragment_id", wizardFragmentId);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public void handlePassedBundle(Bundle bundle) {
    passedThroughBundle = bundle;
    // A missing key reads as false, so the page falls back to the non-GW350 picture and route.
    isGateway350 = bundle.getBoolean("KEY_IS_GATEWAY_350");
  }

  @Override
  public int getLayoutId() {
    return R.layout.add_gateway_power_on_gateway_fragment;
  }

  @Override
  public boolean validate(int nextNavigationId) {
    return true;
  }

  @OnClick(R.id.add_gateway_button_start)
  void onNextButtonClick() {
    // GW350 continues with OPERATION_WIFI_CONFIGURE, all other gateways with
    // DEFAULT_NEXT_RESULT_CODE.
    int navigationId = isGateway350 ? GatewayWizardAdapter.OPERATION_WIFI_CONFIGURE : DEFAULT_NEXT_RESULT_CODE;
    onNextNavigation(navigationId);
  }

  @Override
  public Bundle updatePassedBundle() {
    // Returned as received; this page adds nothing to the bundle.
    return passedThroughBundle;
  }

  @Override
  public void onResumeFragment() {
    super.onResumeFragment();
    // Set again on each resume from the current flag: GW350 shows add_sgw_power_on, and any other
    // gateway shows add_lcgw_power_on.
    gatewayImage.setImageResource(isGateway350 ? R.drawable.add_sgw_power_on : R.drawable.add_lcgw_power_on);
  }
}
