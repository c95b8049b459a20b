/*
 * Adds two exits to the generic wizard navigation. FINISH_WIZARD closes the wizard without a
 * result, and END_WIZARD returns the camera credentials and details from the shared data bundle
 * with RESULT_OK before closing. Any other id goes to the base switching.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection;

import android.app.Activity;
import android.content.Intent;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonContract;

public class WifiConnectionPresenter extends WizardPresenter {

  /**
   * Kept with its Foscam type because the END_WIZARD result needs sendResult.
   */
  private final FoscamCommonContract.View view;

  public WifiConnectionPresenter(FoscamCommonContract.View view, WizardContract.Adapter wizardAdapter) {
    super(view, wizardAdapter);
    this.view = view;
  }

  @Override
  public void switchToFragment(int position) {
    if (position == WifiConnectionAdapter.FINISH_WIZARD) {
      getView().finalizeView();
    } else if (position == WifiConnectionAdapter.END_WIZARD) {
      Intent intent = new Intent();
      intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_LOGIN",
          getDataBundle().getString("KEY_CAMERA_LOGIN", ""));
      intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_PASSWORD",
          getDataBundle().getString("KEY_CAMERA_PASSWORD", ""));

      intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_MANUFACTURER",
          getDataBundle().getString("CAMERA_MANUFACTURER", ""));
      intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_MODEL",
          getDataBundle().getString("CAMERA_MODEL", ""));
      intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_REDIRECT_ADDRESS",
          getDataBundle().getString("CAMERA_REDIRECT_ADDRESS", ""));

      view.sendResult(Activity.RESULT_OK, intent);
      getView().finalizeView();
    } else {
      super.switchToFragment(position);
    }
  }

}
