/*
 * Wizard step shown when the gateway connection fails, offering troubleshooting or finishing. It
 * takes the gateway id from the wizard bundle and hands the bundle back unchanged. The
 * troubleshoot action starts GatewayTroubleshootWizardActivity for a result with that id, and the
 * finish action calls finish.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.troubleshoot.GatewayTroubleshootWizardActivity;

public class GatewayConnectionFailedFragment extends WizardLifecycleFragment {
    private static final String TAG = "GatewayConnectionFailedFragment";

    private String gatewayId;
    private Bundle passedThroughBundle;

    public static GatewayConnectionFailedFragment getInstance(int fragmentId) {
        GatewayConnectionFailedFragment fragment = new GatewayConnectionFailedFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gateway_connection_error_part;
    }

    @OnClick(R.id.troubleshoot_text_view)
    void onTroubleshootBtnClick() {
        FragmentActivity activity;
        // Does nothing when the fragment is detached or no KEY_GATEWAY_ID was passed, since both
        // the activity and the id are needed to start troubleshooting.
        if ((activity = getActivity()) != null && gatewayId != null) {
            SLog.d(TAG, "GatewayTroubleshootWizardActivity.start");
            GatewayTroubleshootWizardActivity.startForResult(activity,
                    GatewayTroubleshootWizardActivity.GATEWAY_TROUBLESHOOT_REQUEST_CODE, gatewayId);
        }
    }

    @OnClick(R.id.finish_text_view)
    void onFinishBtnClick() {
        finish();
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        this.passedThroughBundle = passedBundle;
        // This is null if the key is missing, and then the troubleshoot action does nothing.
        gatewayId = passedThroughBundle.getString("KEY_GATEWAY_ID");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public boolean validate(int nextButtonId) {
        return true;
    }

}
