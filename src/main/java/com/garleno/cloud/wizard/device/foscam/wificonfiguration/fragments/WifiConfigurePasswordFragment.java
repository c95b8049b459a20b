/*
 * Collects the password for the network chosen in the list step and sends it to the camera. The
 * network comes from KEY_SELECTED_WIFI in the shared bundle. The next button checks that the field
 * is non-empty, puts the password on that Wifi and calls setWifiSettings with this fragment as
 * listener. Success navigates by default; failure stores ERROR_CODE_SET_WIFI_CONFIG_ERROR under
 * KEY_ERROR_CODE and navigates with OPERATION_ERROR.
 */
package com.garleno.cloud.wizard.device.foscam.wificonfiguration.fragments;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration.SetWifiSettingsListener;
import com.garleno.cloud.com.dsr.cloud.wizard.device.foscam.wificonfiguration.SetWifiSettingsTaskKt;
import com.garleno.cloud.network.dto.Wifi;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.device.foscam.common.FoscamCommonAdapter;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamConnectionErrorFragment;
import com.garleno.cloud.wizard.device.foscam.common.fragments.FoscamFragment;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class WifiConfigurePasswordFragment extends FoscamFragment implements SetWifiSettingsListener {

    @BindView(R.id.info_text)
    protected TextView infoText;

    @BindView(R.id.password_edit_text)
    protected LabeledMaterialEditText passwordEditText;

    /**
     * Passed to validate by the next button; validate ignores its argument.
     */
    public static final int RETRY_SEARCH_RESULT_CODE = 1;

    private Wifi selectedWifi;
    private Bundle passedThroughBundle;

    //region Static
    public static WifiConfigurePasswordFragment getInstance(int wizardId) {
        WifiConfigurePasswordFragment fragment = new WifiConfigurePasswordFragment();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardId);
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Fragment lifecycle
    @Override
    public Bundle updatePassedBundle() {
        // The keyboard is hidden whenever the wizard collects the bundle from this step.
        UiUtil.hideKeyboard(getActivity(), passwordEditText);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        // Without the key, selectedWifi keeps its previous value.
        if (bundle != null && passedThroughBundle.containsKey("KEY_SELECTED_WIFI")) {
            selectedWifi = (Wifi) passedThroughBundle.getSerializable("KEY_SELECTED_WIFI");
        }
    }

    @Override
    public boolean validate(int direction) {
        // Only emptiness is checked, so a password of spaces passes.
        return !passwordEditText.getText().toString().isEmpty();
    }

    @Override
    public void onValidationError() {
        UiUtil.showWarningDialog(getActivity(), R.string.wifi_password_error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_configure_password_fragment;
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        if (validate(RETRY_SEARCH_RESULT_CODE)) {
            showProgress(true);
            // selectedWifi must be non-null here, and the password set on it travels with it into
            // setWifiSettings.
            selectedWifi.setPassword(passwordEditText.getText().toString());
            SetWifiSettingsTaskKt.setWifiSettings(getTasksManager(), client, selectedWifi, this);
        } else {
            onValidationError();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (selectedWifi != null) {
            final String info = String.format(getString(R.string.wifi_password_info_label), selectedWifi.getName());
            infoText.setText(info);
            // The field is cleared on each resume, so an earlier entry is not resent.
            passwordEditText.setText("");
        }
    }
    //endregion

    //region Set wifi callbacks
    @Override
    public void onSuccessSetWifiSettings() {
        showProgress(false);
        onNextNavigation();
    }

    @Override
    public void onErrorSetWifiSettings(Exception e) {
        showProgress(false);
        prepareBundleWithError(FoscamConnectionErrorFragment.ERROR_CODE_SET_WIFI_CONFIG_ERROR);
        onNextNavigation(FoscamCommonAdapter.OPERATION_ERROR);
    }
    //endregion

    //region Bundle
    private void prepareBundleWithError(int error) {
        // Needs a non-null passedThroughBundle; the int is stored boxed as a Serializable.
        passedThroughBundle.putSerializable("KEY_ERROR_CODE", error);
    }
    //endregion
}
