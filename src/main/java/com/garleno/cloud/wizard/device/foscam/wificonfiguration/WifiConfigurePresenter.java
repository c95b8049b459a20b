/*
 * Catches the two exit codes of WifiConfigureAdapter before the normal page switch. FINISH_WIZARD
 * closes the view without a result. END_WIZARD returns RESULT_OK with the camera's manufacturer,
 * model and redirect address taken from the data bundle. Every other position goes to
 * WizardPresenter.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration;

import android.app.Activity;
import android.content.Intent;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonContract;

public class WifiConfigurePresenter extends WizardPresenter {

    private final FoscamCommonContract.View view;

    public WifiConfigurePresenter(FoscamCommonContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }

    @Override
    public void switchToFragment(int position) {
        if (position == WifiConfigureAdapter.FINISH_WIZARD) {
            getView().finalizeView();
            return;
        }

        if (position == WifiConfigureAdapter.END_WIZARD) {
            Intent intent = new Intent();
            intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_MANUFACTURER",
                    getDataBundle().getString("CAMERA_MANUFACTURER", ""));
            intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_MODEL",
                    getDataBundle().getString("CAMERA_MODEL", ""));
            intent.putExtra("ADD_SENSOR_PARAMETER_CAMERA_REDIRECT_ADDRESS",
                    getDataBundle().getString("CAMERA_REDIRECT_ADDRESS", ""));
            view.sendResult(Activity.RESULT_OK, intent);
            getView().finalizeView();
            return;
        }

        super.switchToFragment(position);
    }
}
