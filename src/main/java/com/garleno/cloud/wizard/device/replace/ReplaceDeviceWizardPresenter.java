/*
 * Handles step switches, resolving the adapter's two non-page ids before passing real steps to the
 * base presenter.
 */
package com.garleno.cloud.wizard.device.replace;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;

public class ReplaceDeviceWizardPresenter extends WizardPresenter {
    public ReplaceDeviceWizardPresenter(WizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void switchToFragment(int fragmentId) {
        if (fragmentId == ReplaceDeviceWizardAdapter.DEVICE_SEARCH_FINISHED) {
            // After a search, a true KEY_DEVICE_SEARCH_JUST_ADDED leads to REPLACE_UPDATE_INFO.
            // Any other value leads to REPLACE_EXISTING_DEVICE.
            fragmentId = getDataBundle().getBoolean("KEY_DEVICE_SEARCH_JUST_ADDED") == true ?
                    ReplaceDeviceWizardAdapter.REPLACE_UPDATE_INFO :
                    ReplaceDeviceWizardAdapter.REPLACE_EXISTING_DEVICE;
        }
        // 6 is not a page, so it closes the view here instead of reaching the base switch.
        if (fragmentId == ReplaceDeviceWizardAdapter.FINISH_WIZARD) {
            getView().finalizeView();
            return;
        }
        super.switchToFragment(fragmentId);
    }

}
