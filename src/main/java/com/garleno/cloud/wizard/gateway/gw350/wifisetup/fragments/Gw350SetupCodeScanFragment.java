/*
 * Runs the QR code step of a gateway Wi-Fi setup wizard: the next button opens the zxing scanner,
 * and the scan result is checked before the wizard moves on. initPassedBundle must run first,
 * since it keeps the shared wizard bundle and the expected gateway serial that the later steps
 * read and write. A scanned code passes only when its serial matches that serial, it carries a
 * non-empty Wi-Fi name and password, and its specific map has a non-empty "P" entry. On success
 * the raw code text is kept and written back to the bundle by updatePassedBundle; on failure an
 * error code goes into the bundle and the wizard moves on with a fail status.
 */
package com.garleno.cloud.wizard.gateway.gw350.wifisetup.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments.Gw350WifiErrorFragment;
import com.garleno.cloud.wizard.gateway.gw350.wifisetup.Gw350SetupWizardAdapter;
import com.garleno.gw350sdk.qrcode.QrCodeParser;
import com.garleno.gw350sdk.qrcode.model.entity.GlobalParameters;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;
import com.google.zxing.client.android.CaptureActivity;

public class Gw350SetupCodeScanFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    private static final String TAG = Gw350SetupCodeScanFragment.class.getSimpleName();

    /**
     * Expected serial taken from the wizard bundle; it is compared with the scanned serial
     * ignoring case.
     */
    private String gatewaySerial;
    /**
     * Raw scanned text, set only after every check passes; otherwise it stays null and is written
     * to the bundle as null.
     */
    private String qrCodeString;
    /**
     * Shared wizard bundle received in initPassedBundle; showNextScreen and updatePassedBundle
     * write into it, so it must be set before either runs.
     */
    private Bundle passedThroughBundle;

    public Gw350SetupCodeScanFragment() {
    }

    public static Gw350SetupCodeScanFragment getInstance(int wizardFragmentId) {
        Gw350SetupCodeScanFragment fragment = new Gw350SetupCodeScanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardFragmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks the host to deliver the wizard bundle only when the host implements
        // IWizardActivity; any other host is left alone.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class,
                IWizardActivity::initBundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gw350_setup_code_scan_fragment;
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        this.gatewaySerial = bundle.getString("KEY_GATEWAY_SERIAL");
    }

    @OnClick(R.id.next_button)
    void onNextButtonClick() {
        startQrScan();
    }

    private void startQrScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        intent.setAction("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");

        //skip access to history.
        intent.putExtra("SAVE_HISTORY", false);
        // Request code 1 is the value onActivityResult checks for, so both must change together.
        startActivityForResult(intent, 1);
    }

    @Override
    public void handlePassedBundle(Bundle data) {
    }

    @Override
    public Bundle updatePassedBundle() {
        // Returns the same bundle instance that initPassedBundle received, now carrying the
        // scanned text.
        passedThroughBundle.putString("KEY_QR_CODE_STRING", qrCodeString);
        return passedThroughBundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results arriving with any other request code are ignored here.
        if (requestCode == 1) {
            // Only OK and CANCELED are handled; any other result code leaves the screen as it is.
            if (resultCode == Activity.RESULT_OK) {
                showNextScreen(checkGatewayInfoFromQrCodeResult(intent));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                SLog.d(TAG,"Code scan was canceled");
                onBackNavigation();
            }
        }
    }

    private boolean checkGatewayInfoFromQrCodeResult(Intent data) {
        // A missing SCAN_RESULT extra is treated like an empty result, so it fails the check
        // instead of reaching the parser.
        String qrCodeResultString = data.hasExtra("SCAN_RESULT") ?
                data.getStringExtra("SCAN_RESULT") : "";
        if (TextUtils.isEmpty(qrCodeResultString)) {//if QR code not found - leave current screen
            return false;
        }
        QrCodeParser parser = new QrCodeParser();
        QrCodeEntity entity = parser.parse(qrCodeResultString);
        // The checks short-circuit left to right, so the Wi-Fi and user checks run only after the
        // serial matches, and any single failure rejects the whole code.
        if (invalidSerial(entity) || invalidWifiSettings(entity) || invalidUser(entity)) {
            return false;
        }
        this.qrCodeString = qrCodeResultString;
        return true;
    }

    private boolean invalidSerial(QrCodeEntity entity) {
        // Starts as invalid, so a missing global section or an empty serial both count as a
        // mismatch.
        boolean invalidSerial = true;
        GlobalParameters global = entity.getGlobal();
        if (global != null) {
            String gatewayTempSerialFromQrCode = entity.getGlobal().getSerialNumber();
            if (!TextUtils.isEmpty(gatewayTempSerialFromQrCode)) {
                // Example: scanned "ab12" against expected "AB12" is a match; if gatewaySerial is
                // null, equalsIgnoreCase returns false and the code is rejected.
                invalidSerial = !gatewayTempSerialFromQrCode.equalsIgnoreCase(gatewaySerial);
            }
        }
        return invalidSerial;
    }

    private boolean invalidWifiSettings(QrCodeEntity entity){
        // Both the SSID and the password must be non-empty; a Wi-Fi section with either one blank
        // is rejected.
        return entity.getWifi() == null ||
                TextUtils.isEmpty(entity.getWifi().getSsid()) ||
                TextUtils.isEmpty(entity.getWifi().getPassword());
    }

    private boolean invalidUser(QrCodeEntity entity) {
        if (entity.getSpecific() != null) {
            // Only presence matters: any non-empty value under key "P" passes, while a missing
            // specific map fails.
            String userPartAttr = entity.getSpecific().get("P");
            return TextUtils.isEmpty(userPartAttr);
        }
        return true;
    }

    /**
     * Valid codes navigate with OPERATION_SUCCESS. Anything else stores ERROR_WIFI_RECONFIGURE
     * under KEY_ERROR_CODE, then navigates with OPERATION_FAIL.
     */
    private void showNextScreen(boolean qrCodeIsValid) {
        if (qrCodeIsValid) {
            onNextNavigation(Gw350SetupWizardAdapter.OPERATION_SUCCESS);
        } else {
            passedThroughBundle.putInt("KEY_ERROR_CODE", Gw350WifiErrorFragment.ERROR_WIFI_RECONFIGURE);
            onNextNavigation(Gw350SetupWizardAdapter.OPERATION_FAIL);
        }
    }

    @Override
    public boolean validate(int operationStatus) {
        // Accepts every operation status; bad codes are caught in onActivityResult instead.
        return true;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Going back from this page always asks to cancel the wizard, and the scan-cancel path in
        // onActivityResult calls it as well.
        return WizardPageFragment.Navigation.CANCEL;
    }
}
