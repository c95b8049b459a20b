package com.garleno.cloud.wizard.device.irbremote.learningmode;

import android.app.Activity;
import android.content.Intent;

import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.irbremote.IrbRemoteWizardContract;

/**
 * Handles the adapter's two end codes, which are not page positions.
 */
public class IrbLearningRemoteWizardPresenter extends WizardPresenter {

    private final IrbRemoteWizardContract.View view;

    public IrbLearningRemoteWizardPresenter(IrbRemoteWizardContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);

        this.view = view;
    }

    @Override
    public void switchToFragment(int position) {
        switch(position){
            // FINISH_WIZARD closes without setting a result here, while END_WIZARD sends RESULT_OK
            // with an empty intent; sendResult closes the wizard itself, since finalizeView would
            // overwrite the result with RESULT_CANCELED.
            case IrbLearningRemoteWizardAdapter.FINISH_WIZARD:
                getView().finalizeView();
                break;
            case IrbLearningRemoteWizardAdapter.END_WIZARD:
                Intent data = new Intent();
                view.sendResult(Activity.RESULT_OK, data);
                break;
            // Every other value is treated as a page position.
            default: super.switchToFragment(position);
        }
    }
    }
