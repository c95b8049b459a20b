/*
 * Holds one Bundle that all pages of a wizard share, and moves the wizard between pages. Page
 * order, titles and branching come from the adapter it wraps. switchToFragment finds the target
 * page in the view's fragment manager by a tag built from the ViewPager id and the page id. If
 * that page is a WizardPageFragment, it receives the bundle, and then the pager moves to it.
 * initBundle lets the page at position 0 seed the bundle. Subclasses override switchToFragment to
 * catch ids that are not pages.
 */
package com.garleno.cloud.wizard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class WizardPresenter {

    private WizardContract.View view;

    private WizardContract.Adapter adapter;

    private Bundle dataBundle;

    public WizardPresenter(WizardContract.View view, WizardContract.Adapter adapter) {
        this.view = view;
        this.adapter = adapter;

        dataBundle = new Bundle();
    }

    public void switchToFragment(int fragmentId) {
        String fragmentTag = getFragmentTag(fragmentId);
        Fragment fragment =
                view.getWizardFragmentManager().findFragmentByTag(fragmentTag);

        // dataBundle can be null after setDataBundle(null). A page not yet added makes
        // findFragmentByTag return null, which fails the instanceof check, so that page gets no
        // bundle, but the pager still moves.
        if (dataBundle != null && fragment instanceof WizardPageFragment) {
            ((WizardPageFragment) fragment).handlePassedBundle(dataBundle);
        }
        view.setCurrentItem(fragmentId);
    }

    public void initBundle() {
        // Only a first page that is a WizardInitialFragment fills the bundle; otherwise the bundle
        // is left as it is.
        String fragmentTag = getFragmentTag(getFragmentId(0));
        Fragment fragment =
                view.getWizardFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment instanceof WizardInitialFragment) {
            ((WizardInitialFragment) fragment).initPassedBundle(dataBundle);
        }
    }

    public int getStepForFragment(int position) {
        return adapter.getStepByPosition(position);
    }

    public int getFragmentId(int position) {
        return adapter.getFragmentIdByPosition(position);
    }

    public int getTitleForFragment(int position) {
        return adapter.getTitleForFragment(position);
    }

    public int getNextFragmentId(int currentFragmentId, int nextFragmentResultCode) {
        return adapter.getNextFragmentId(currentFragmentId, nextFragmentResultCode);
    }

    public int getPreviousFragmentId(int currentFragmentId) {
        return adapter.getPreviousFragmentId(currentFragmentId);
    }

    public String getFragmentTag(int id) {
        // Both switchToFragment and initBundle find pages through this tag, so it has to match the
        // tag under which the pager adds its fragments.
        return "android:switcher:" + view.getViewPager().getId() + ":" + id;
    }

    public Fragment getFragmentById(int id) {
        String fragmentTag = getFragmentTag(id);
        return view.getWizardFragmentManager().findFragmentByTag(fragmentTag);
    }

    public Bundle getDataBundle() {
        return dataBundle;
    }

    public void setDataBundle(Bundle dataBundle) {
        this.dataBundle = dataBundle;
    }

    public WizardContract.View getView() {
        return view;
    }

    public void setView(WizardContract.View view) {
        this.view = view;
    }

    public WizardContract.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WizardContract.Adapter adapter) {
        this.adapter = adapter;
    }
}
