/*
 * Page adapter chosen for IrbEnums.AC_ID. It keeps every inherited page, title and transition, and
 * supplies only LearningModeAcFragment as the fragment for page 0.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode;

import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.fragments.LearningModeAcFragment;

public class IrbLearningAcRemoteWizardAdapter extends IrbLearningRemoteWizardAdapter  {

    public IrbLearningAcRemoteWizardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected WizardPageFragment getLearningModeFragment(int position) {

        return LearningModeAcFragment.getInstance(position);
    }
}
