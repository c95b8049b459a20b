/*
 * Wizard page where the user confirms the Wi-Fi name and enters its password. initViews fills the
 * name field with the SSID of the phone's current Wi-Fi connection. When the next button is
 * pressed, the entered name and a QR payload built from the name and password are written into the
 * passed bundle under KEY_SELECTED_WIFI_NAME and KEY_QR_STRING before navigating. A bundle must
 * have been supplied through handlePassedBundle before the button is pressed.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.R2;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

public class WifiConnectionPassword
        extends WizardLifecycleFragment {

    @BindView(R2.id.info_text)
    protected TextView infoText;
    @BindView(R2.id.wifi_name)
    protected LabeledMaterialEditText wifiNameEditText;
    @BindView(R2.id.password)
    protected LabeledMaterialEditText passwordEditText;

    private Bundle passedThroughBundle;
    private String wifiSsid;

    public static WifiConnectionPassword getInstance(int fragmentId) {
        WifiConnectionPassword fragment = new WifiConnectionPassword();
        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", fragmentId);
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.foscam_wifi_connection_password_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // When no Wi-Fi connection is found, ssid is null and the info text and name field keep
        // their layout content.
        wifiSsid = getCurrentWifiSsid();
        if (wifiSsid != null) {
            infoText.setText(String.format(getString(R.string.wifi_connection_password_label), wifiSsid));
            wifiNameEditText.setText(wifiSsid);
        }
    }

    @OnClick(R2.id.button_next)
    public void onTrySearchAgainButtonClick() {
        prepareBundleWithQrString();
        onNextNavigation();
    }

    /**
     * Returns null unless the Wi-Fi network reports itself connected and a WifiInfo is available.
     */
    private String getCurrentWifiSsid() {
        String ssid = null;

        ConnectivityManager connManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                ssid = connectionInfo.getSSID();
            }
        }
        if (ssid != null) {
            // Android reports the SSID wrapped in double quotes, so "\"Home\"" becomes "Home".
            ssid = ssid.replaceAll("\"", "");
        }
        return ssid;
    }

    private void prepareBundleWithQrString() {
        // The edited field wins: if the user typed another name, it replaces the detected SSID.
        if (!wifiNameEditText.getText().toString().equals(wifiSsid)) {
            wifiSsid = wifiNameEditText.getText().toString();
        }
        passedThroughBundle.putSerializable("KEY_SELECTED_WIFI_NAME", wifiSsid);
        passedThroughBundle.putSerializable("KEY_QR_STRING", getQrString());
    }

    private String getQrString() {
        String password = passwordEditText.getText().toString();
        // Example: SSID "Home" with an empty password gives "<S>Home</S><P></P><T>0</T>"; with
        // password "abc", the T element is 255.
        String wifiType = password.isEmpty() ? "0" :"255";
        return String.format("<S>%s</S><P>%s</P><T>%s</T>", wifiSsid, password, wifiType);
    }

    @Override
    public boolean validate(int navigation) {
        return true;
    }
}
