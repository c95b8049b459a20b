/*
 * Base for wizard pages whose async callbacks must know whether the page is currently shown. The
 * flag is true between onResumeFragment and onPauseFragment, and subclasses call super and check
 * isAddedFragment before updating the UI or navigating. Pausing also hides the keyboard and
 * progress and cancels lifecycle-aware tasks.
 */
package com.garleno.cloud.wizard.device.irbremote.fragments;

import android.app.Activity;
import android.view.WindowManager;

import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.WizardPageFragment;

public abstract class WizardLifecycleFragment extends WizardPageFragment {

    private boolean isAddedFragment = false;

    public void onResumeFragment() {
        isAddedFragment = true;
    }

    public void onPauseFragment() {
        isAddedFragment = false;
        if (getActivity() != null) {
            UiUtil.hideKeyboard(getActivity());
        }
        showProgress(false);
        if (getTasksManager() != null) {
            getTasksManager().cancelAllLifecycleAwareTasks();
        }
    }

    public boolean isAddedFragment() {
        return isAddedFragment;
    }

    /**
     * Removes the keep-screen-on window flag, but only if the page is still attached to an
     * activity.
     */
    protected void clearKeepScreenOn() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
