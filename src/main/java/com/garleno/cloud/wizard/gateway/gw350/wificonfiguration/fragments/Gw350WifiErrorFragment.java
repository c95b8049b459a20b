/*
 * Shows the error page of the gateway's Wi-Fi setup wizard. handlePassedBundle takes an integer
 * error code and the chosen network name from the wizard bundle, and onResumeFragment turns that
 * code into a description and a hint in the two bound text views. The bundle is kept and returned
 * unchanged from updatePassedBundle, so values written by earlier steps carry on.
 * handlePassedBundle has to run before onResumeFragment; otherwise the error code is still zero
 * and the general text is shown.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardAdapter;

/**
 * Extends WizardLifecycleFragment rather than Gw350WifiBaseFragment, so this page has none of the
 * gateway network handling the list and password steps use.
 */
public class Gw350WifiErrorFragment extends WizardLifecycleFragment {

    /**
     * Other steps store one of these values under KEY_ERROR_CODE for this page to read.
     */
    public static final int ERROR_GATEWAY_ACCESS_POINT_CONNECTION = 100;
    public static final int ERROR_GATEWAY_COMMUNICATION = 101;
    public static final int ERROR_WIFI_CONNECTION = 102;
    /**
     * ERROR_GENERAL_ERROR has no case of its own in updateViewsByErrorCode, so it keeps the
     * general description and hint that are set up as defaults there.
     */
    public static final int ERROR_GENERAL_ERROR = 103;
    public static final int ERROR_WIFI_RECONFIGURE = 104;

    @BindView(R.id.add_gateway_error_page_description)
    protected TextView description;
    @BindView(R.id.add_gateway_error_page_hint)
    protected TextView hint;

    /**
     * Holds the same Bundle object the wizard handed in, which updatePassedBundle gives back as
     * is.
     */
    private Bundle passedThroughBundle;
    private String selectedWifiSsid;
    private int errorCode;

    /**
     * Stores the wizard step id under "wizard_fragment_id" in the fragment arguments.
     */
    public static Gw350WifiErrorFragment getInstance(int wizardFragmentId) {
        final Gw350WifiErrorFragment fragment = new Gw350WifiErrorFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_gw350_wifi_error_fragment;
    }

    @OnClick(R.id.wifi_error_try_again_button)
    void onTryAgainButtonClick() {
        // Try again leaves through OPERATION_RETRY, while Finish uses the default navigation.
        onNextNavigation(Gw350WifiWizardAdapter.OPERATION_RETRY);
    }

    @OnClick(R.id.finish_text_view)
    void onFinishButtonClick() {
        onNextNavigation();
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        // A missing key yields 0, which matches no error constant and so falls through to the
        // general text.
        errorCode = passedThroughBundle.getInt("KEY_ERROR_CODE", 0);
        // May be null when no earlier step stored it; only the ERROR_WIFI_CONNECTION message uses
        // this value.
        selectedWifiSsid = passedThroughBundle.getString("KEY_SELECTED_WIFI_SSID");
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        updateViewsByErrorCode(errorCode);
    }

    /**
     * Starts from the general title, description and hint, then replaces the description and hint
     * for four of the codes; the title is the same for every code. For example, code 102 formats
     * the selected SSID into its description, while 103 or 0 keeps the general pair.
     */
    private void updateViewsByErrorCode(int errorCode) {
        int titleId = R.string.add_gateway_wifi_error_title;
        String descriptionString = getString(R.string.add_gateway_error_description_general);
        String hintString = getString(R.string.add_gateway_error_description_general_hint);
        switch (errorCode) {
            case ERROR_GATEWAY_ACCESS_POINT_CONNECTION: {
                descriptionString = getString(R.string.gw350_error_gateway_access_point_connection_description);
                hintString = getString(R.string.gw350_error_gateway_access_point_connection_hint);
                break;
            }
            case ERROR_GATEWAY_COMMUNICATION: {
                descriptionString = getString(R.string.gw350_error_gateway_communication_description);
                hintString = getString(R.string.gw350_error_gateway_communication_hint);
                break;
            }
            case ERROR_WIFI_CONNECTION: {
                descriptionString = String.format(getString(R.string.gw350_error_wifi_connection_description), selectedWifiSsid);
                hintString = getString(R.string.gw350_error_wifi_connection_hint);
                break;
            }
            case ERROR_WIFI_RECONFIGURE: {
                descriptionString = getString(R.string.gw350_error_wifi_reconfigure_description);
                hintString = getString(R.string.gw350_error_wifi_reconfigure_hint);
                break;
            }
        }

        // getActivity can return null when the fragment is not attached, so the title update is
        // skipped in that case while the text views are still filled.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(activity.getString(titleId));
        }

        description.setText(descriptionString);
        hint.setText(hintString);
    }

    @Override
    public boolean validate(int nextFragmentID) {
        return true;
    }
}
