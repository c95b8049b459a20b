/*
 * Extends the shared wizard contract so a Foscam wizard view can also report a result code with an
 * Intent back to its caller.
 */
package com.garleno.cloud.wizard.device.foscam.common;

import android.content.Intent;

import com.garleno.cloud.wizard.WizardContract;

public interface FoscamCommonContract extends WizardContract {

    interface View extends WizardContract.View {
        void sendResult(int resultCode, Intent data);
    }


}
