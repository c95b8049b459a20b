/*
 * Roles the WizardPresenter is built from: View is the screen hosting the pager, and Adapter
 * answers navigation questions about next and previous pages, steps and titles in terms of
 * fragment ids and pager positions.
 */
package com.garleno.cloud.wizard;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public interface WizardContract {
    interface View {
        FragmentManager getWizardFragmentManager();

        void setCurrentItem(int fragmentId);

        /**
         * Finalize view for the Wizard and close it.
         */
        void finalizeView();

        Context getContext();

        WizardPresenter getPresenterInstance();

        WizardBaseAdapter getAdapterInstance();

        ViewPager getViewPager();

    }

    interface Adapter {
        int getFragmentIdByPosition(int position);

        int getNextFragmentId(int currentFragmentId, int nextFragmentResultCode);

        int getPreviousFragmentId(int currentFragmentId);

        /**
         * The step can differ from the position when pages are grouped.
         */
        int getStepByPosition(int position);

        int getTitleForFragment(int fragmentId);
    }
}
