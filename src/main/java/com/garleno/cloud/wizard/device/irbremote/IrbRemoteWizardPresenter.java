/*
 * Extends the generic wizard presenter to intercept two ids that are not pages. FINISH_WIZARD
 * finalizes the view and START_LEARNING_WIZARD starts the learning wizard; every other id goes to
 * the base class.
 */
package com.garleno.cloud.wizard.device.irbremote;

import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;

public class IrbRemoteWizardPresenter extends WizardPresenter {

  /**
   * Kept under the wizard's own view type because startRemoteLearningWizard is not part of
   * WizardContract.View.
   */
  private final IrbRemoteWizardContract.View view;

  public IrbRemoteWizardPresenter(IrbRemoteWizardContract.View view, WizardContract.Adapter adapter) {
    super(view, adapter);
    this.view = view;
  }

  @Override
  public void switchToFragment(int fragmentId) {
    switch (fragmentId){
      case IrbRemoteWizardAdapter.FINISH_WIZARD:
        getView().finalizeView();
        break;
      case IrbRemoteWizardAdapter.START_LEARNING_WIZARD:
        // The device id, profile and remote type come from the shared bundle, and a missing entry
        // is passed as null. PROFILE is absent after a cancelled learning run, since the activity
        // removes it.
        view.startRemoteLearningWizard(getDataBundle().getString(IrbRemoteWizardBundleMeta.DEVICE_ID),
                (IrBlasterProfile) getDataBundle().getSerializable(IrbRemoteWizardBundleMeta.PROFILE),
                (IrbRemoteWizardModel) getDataBundle().getSerializable(IrbRemoteWizardBundleMeta.TYPE));
        break;
      default:
        super.switchToFragment(fragmentId);
    }
  }
}
