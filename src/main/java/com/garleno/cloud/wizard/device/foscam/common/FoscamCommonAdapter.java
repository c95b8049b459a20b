/*
 * Provides the abstract wizard adapter that Foscam camera setup flows build on, and fixes the
 * small integer result codes that the Foscam wizard pages hand to onNextNavigation to say how a
 * step ended.
 */
package com.garleno.cloud.wizard.device.foscam.common;

import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.wizard.WizardBaseAdapter;

public abstract class FoscamCommonAdapter extends WizardBaseAdapter {

    /**
     * Result codes run from 0 to 5. The connection error page sends OPERATION_TRY_AGAIN and the
     * login page sends OPERATION_FINISH, so these values must not collide with other codes those
     * pages pass.
     */
    public static final int OPERATION_SUCCESS = 0;
    public static final int OPERATION_TRY_AGAIN = 1;
    public static final int OPERATION_LOGIN_ERROR = 2;
    public static final int OPERATION_ERROR = 3;
    public static final int OPERATION_CHANGE_CREDENTIALS = 4;
    public static final int OPERATION_FINISH = 5;

    /**
     * Forwards both arguments unchanged; the wizard type picks which flow the base adapter drives.
     */
    public FoscamCommonAdapter(FragmentManager fm, WizardType wizardType) {
        super(fm, wizardType);
    }
}
