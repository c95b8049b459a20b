/*
 * Gives Foscam wizard pages access to the CameraClient held by the hosting activity. The client
 * field is copied from the activity on every resume. setFoscamClient writes only to the activity,
 * so the field picks up a new client on the next resume.
 */
package com.garleno.cloud.wizard.device.foscam.common.fragments;

import androidx.fragment.app.FragmentActivity;

import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.wizard.device.foscam.common.IFoscamCameraClient;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.foscamsdk.common.CameraClient;

public abstract class FoscamFragment extends WizardLifecycleFragment {

    /**
     * Stays null if the hosting activity does not implement IFoscamCameraClient. Camera calls made
     * by subclasses then receive null.
     */
    protected CameraClient client;

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        FragmentActivity activity = getActivity();
        if (activity instanceof IFoscamCameraClient) {
            client = ((IFoscamCameraClient) activity).getFoscamClient();
        }
    }

    public void setFoscamClient(CameraClient client) {
        // Does nothing when the activity is not an IFoscamCameraClient. The local client field is
        // not updated here.
        CommonUtils.doIfIsInstance(getActivity(), IFoscamCameraClient.class,
                (foscamSetupContract) -> foscamSetupContract.setFoscamClient(client));
    }
}
