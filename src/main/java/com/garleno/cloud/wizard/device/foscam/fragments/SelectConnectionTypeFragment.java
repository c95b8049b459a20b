/*
 * A wizard step that offers two ways to connect the camera, Wi-Fi or network, and moves the wizard
 * forward according to the button tapped. Its views and click handlers are attached by
 * SelectConnectionTypeFragment_ViewBinding. The bundle the wizard hands in through
 * handlePassedBundle comes back unchanged from updatePassedBundle, so wizard data passes through
 * this step as it is.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.wizard.device.foscam.FoscamWizardAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;

/**
 * Select connection type necessary for camera connection
 */
public class SelectConnectionTypeFragment extends FoscamFragment {
    @BindView(R2.id.description)
    protected TextView descriptionTextView;

    @BindView(R2.id.button_wifi)
    protected Button wifiButton;

    @BindView(R2.id.button_network)
    protected Button networkButton;

    /**
     * Holds the bundle the wizard last passed in. It stays null until handlePassedBundle runs, and
     * until then updatePassedBundle returns null.
     */
    private Bundle passedThroughBundle;

    public static SelectConnectionTypeFragment getInstance(int id) {
        SelectConnectionTypeFragment fragment = new SelectConnectionTypeFragment();
        Bundle arguments = new Bundle();
        // The wizard id is stored in the fragment arguments under "wizard_fragment_id", so it is
        // kept when Android recreates the fragment.
        arguments.putInt("wizard_fragment_id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public boolean validate(int operation) {
        // This step collects no input, so every operation passes validation.
        return true;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_camera_select_connection_type_fragment;
    }

    /**
     * Passes OPERATION_WIFI_CONNECTION to onNextNavigation, while the network button uses the
     * no-argument overload.
     */
    @OnClick(R2.id.button_wifi)
    protected void onWifiButtonClickListener(View view) {
        onNextNavigation(FoscamWizardAdapter.OPERATION_WIFI_CONNECTION);
    }

    @OnClick(R2.id.button_network)
    protected void onNetworkButtonClickListener(View view) {
        onNextNavigation();
    }
}
