/*
 * Wizard page that shows the result of the Wi-Fi setup and a finish control; both finish views
 * navigate onward. It stores the passed bundle and returns it unchanged, reads the selected Wi-Fi
 * name, and on each resume takes the current fragment id as the success type that decides the
 * layout. validate always passes.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.wizard.device.foscam.wificonnection.WifiConnectionAdapter;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class WifiConnectingSetupSuccessFragment
        extends WizardLifecycleFragment {

    @BindView(R2.id.result_description_label)
    protected TextView resultDescriptionTextView;
    @BindView(R2.id.eject_ethernet_label)
    protected TextView ejectEthernetTextView;
    @BindView(R2.id.check_connection_label)
    protected TextView checkConnectionTextView;
    @BindView(R2.id.button_next)
    protected Button nextButton;
    @BindView(R2.id.finish_text_view)
    protected TextView finishTextButton;
    @BindView(R2.id.finish_button)
    protected Button finishButton;

    /**
     * Set from getCurrentFragmentId on each resume and compared with CONNECTION_SUCCESS in
     * setUpView.
     */
    private int successType;
    private Bundle passedThroughBundle;

    private String wifiName;

    public static WifiConnectingSetupSuccessFragment getInstance(int fragmentId) {
        WifiConnectingSetupSuccessFragment fragment = new WifiConnectingSetupSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the same bundle it received, so later pages see the same keys.
     */
    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        if (passedThroughBundle != null && passedThroughBundle.containsKey("KEY_SELECTED_WIFI_NAME")) {
            wifiName = passedThroughBundle.getString("KEY_SELECTED_WIFI_NAME");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_configure_success_fragment;
    }

    /**
     * The finish text view and the finish button both lead to the next page.
     */
    @OnClick({R2.id.finish_text_view, R2.id.finish_button})
    public void onFinishButtonClick(){
        onNextNavigation();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        successType = getCurrentFragmentId();
        // Without a Wi-Fi name, the layout is left as inflated, whatever the success type.
        if (wifiName != null) {
            setUpView(wifiName);
        }
    }

    private void setUpView(String wifiName) {
        // Only CONNECTION_SUCCESS switches to the finish-button layout; other ids keep the layout
        // defaults.
        if (successType == WifiConnectionAdapter.CONNECTION_SUCCESS) {
            resultDescriptionTextView.setText(String.format(getString(R.string.wifi_success_connection_label), wifiName));
            // Fills the finish message with the finish button's own label, so the text matches the
            // button shown.
            ejectEthernetTextView.setText(String.format(getString(R.string.wifi_success_connection_finish), getString(R.string.common_finish_button)));
            checkConnectionTextView.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            finishTextButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean validate(int navigationAction) {
        return true;
    }
}
