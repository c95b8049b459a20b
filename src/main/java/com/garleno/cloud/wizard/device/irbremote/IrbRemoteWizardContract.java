/*
 * Adds to the generic wizard view the two calls this wizard needs: launching the learning-mode
 * wizard and handing back an activity result.
 */
package com.garleno.cloud.wizard.device.irbremote;

import android.content.Intent;

import com.garleno.cloud.db.entity.IrBlasterProfile;
import com.garleno.cloud.model.IrbRemoteWizardModel;
import com.garleno.cloud.wizard.WizardContract;

public interface IrbRemoteWizardContract extends WizardContract {

  interface View extends WizardContract.View{
    void startRemoteLearningWizard(String deviceId, IrBlasterProfile irbProfile, IrbRemoteWizardModel irbRemoteType);
    void sendResult(int resultCode, Intent data);
  }
}
