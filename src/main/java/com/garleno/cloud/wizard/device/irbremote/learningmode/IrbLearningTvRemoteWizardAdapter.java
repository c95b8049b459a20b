/*
 * Page adapter chosen for IrbEnums.TV_ID. The shared base supplies every other page, title and
 * transition, and this class returns LearningModeTvFragment for page 0.
 */
package com.garleno.cloud.wizard.device.irbremote.learningmode;

import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.learningmode.fragments.LearningModeTvFragment;

public class IrbLearningTvRemoteWizardAdapter extends IrbLearningRemoteWizardAdapter   {

    public IrbLearningTvRemoteWizardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected WizardPageFragment getLearningModeFragment(int position) {

        return LearningModeTvFragment.getInstance(position);
    }
}
