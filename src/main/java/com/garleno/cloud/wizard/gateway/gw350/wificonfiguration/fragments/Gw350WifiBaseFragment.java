/*
 * Shared base for wizard steps that join the phone to a Wi-Fi network, mainly the gateway's own
 * network described by a scanned QR code. On each resume it takes the SDK and connector from the
 * host activity, and gateway details pass between steps in the bundle as a Gw350Parameters parcel.
 * A connect request first checks fine location permission, then hands a network callback to the
 * connector. When the wanted SSID comes up, it binds the process to that network, sets up the
 * gateway if it is the gateway's network, and calls onWifiConnected. A failure, or the 20-second
 * timeout used before Android 10, ends in onWifiConnectionError on the UI thread.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.fragments;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiConnector;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350BaseActivity;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350Parameters;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiUtil;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WizardContract;
import com.garleno.gw350sdk.Gw350Sdk;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class Gw350WifiBaseFragment extends WizardLifecycleFragment implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "Gw350WifiBaseFragment";
    private static final int CONNECT_TIMEOUT_IN_SECONDS = 20;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 730;
    protected Gw350Sdk gw350Sdk;
    protected Gw350WifiConnector wifiConnector;
    protected Bundle passedThroughBundle;
    protected Gw350Parameters gatewayParams =new Gw350Parameters();

    /**
     * Remembers the last request: the SSID is checked in onAvailable, and all three values let the
     * attempt resume once location permission is granted.
     */
    private String lastWifiSsid;
    private String lastWifiPass;
    private String lastNetworkTag;
    /**
     * A single background thread runs the timeout; it is shut down in onDestroy, after which
     * scheduling throws.
     */
    private final ScheduledExecutorService connectTimer = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture connectFuture;



    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The cast requires the host activity to implement Gw350WizardContract.View, and both
        // objects are that activity's cached instances, so all steps share them.
        gw350Sdk = ((Gw350WizardContract.View) requireActivity()).getGw350Sdk();
        wifiConnector = ((Gw350WizardContract.View) requireActivity()).getWifiConnector();

    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Pausing cancels a pending timeout, so no error is reported while the step is off screen.
        stopConnectTimer();
    }

    @Override
    public void onDestroy() {
        connectTimer.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void handlePassedBundle(Bundle passedBundle) {
        this.passedThroughBundle = passedBundle;
        // If the bundle lacks the key, gatewayParams becomes null until setupFromQrCodeString
        // creates a fresh one.
        gatewayParams = passedBundle.getParcelable("KEY_GATEWAY_PARAMETERS");
    }

    @Override
    public Bundle updatePassedBundle() {
        // Writes the current parameters back under the same key for the next step's
        // handlePassedBundle.
        passedThroughBundle.putParcelable("KEY_GATEWAY_PARAMETERS", gatewayParams);
        return passedThroughBundle;
    }
    protected String getGatewaySsid() {
        return gatewayParams.getSsid();
    }

    protected String getGatewayWifiPass() {
        return gatewayParams.getPassword();
    }
    protected void setupFromQrCodeString(String qrValue) {
        // Each QR section is optional, and only the sections present overwrite their fields; the
        // user credentials come from the U and P entries of the specific section.
        QrCodeEntity qrCodeEntity = gw350Sdk.parseQrCode(qrValue);
        if(gatewayParams==null) {
            gatewayParams= new Gw350Parameters();
        }
        if (qrCodeEntity.getGlobal() != null) {
            gatewayParams.setSerial(qrCodeEntity.getGlobal().getSerialNumber());
        }
        if (qrCodeEntity.getWifi() != null) {
            gatewayParams.setSsid(qrCodeEntity.getWifi().getSsid());
            gatewayParams.setPassword(qrCodeEntity.getWifi().getPassword());
        }
        if (qrCodeEntity.getSpecific() != null) {
            gatewayParams.setUser(qrCodeEntity.getSpecific().get("U"));
            gatewayParams.setUserPassword(qrCodeEntity.getSpecific().get("P"));
        }
        wifiConnector.setGatewaySsid(getGatewaySsid());
    }

    protected boolean isConnectedToWifiNetwork(String wifiSsid) {
        String connectedWifiName = InternetConnectionStatusUtil.getWifiName(requireContext());
        return Gw350WifiUtil.ssidsEquals(connectedWifiName, wifiSsid);
    }
    protected boolean isConnectedToGatewayNetwork() {
        return isConnectedToWifiNetwork(getGatewaySsid());
    }

    protected void tryConnectToGatewayNetwork() {
        wifiConnector.setGatewaySsid(getGatewaySsid());
        tryConnectToWifiNetwork(getGatewaySsid(), getGatewayWifiPass(), Gw350BaseActivity.GATEWAY_WIFI_REQUEST_TAG);
    }

    protected void tryConnectToWifiNetwork(String ssid, String pass, String tag) {
        // Without fine location permission the connect is deferred: the request is parked and
        // resumed from onPermissionsGranted, or the step finishes on a denial.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            connectToWifiNetwork(ssid, pass, tag);
        } else {
            lastWifiSsid = ssid;
            lastWifiPass = pass;
            lastNetworkTag = tag;

            String appName = getString(R.string.app_name);
            EasyPermissions.requestPermissions(this,
                    getString(R.string.gw350_location_permission_request_rationale, appName),
                    LOCATION_PERMISSION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void connectToWifiNetwork(String ssid, String pass, String tag) {
        lastWifiSsid = ssid;
        lastWifiPass = pass;
        // lastWifiSsid is set before connect because the callback compares against it as soon as a
        // network becomes available.
        wifiConnector.connect(ssid, pass, getNetworkCallback(), tag);

        if (!CommonUtilsKt.isAtLeastAndroid10()) startConnectTimer();
    }

    private void startConnectTimer() {
        // Cancelling first keeps at most one timeout pending when connects are repeated.
        stopConnectTimer();
        connectFuture = connectTimer.schedule(this::onTimeoutExpired, CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
    }

    private void stopConnectTimer() {
        if (connectFuture != null) {
            connectFuture.cancel(false);
        }
    }

    private void onTimeoutExpired() {
        Activity activity = getActivity();
        if (activity != null) {
            // The timeout fires on the timer thread, so the error is posted to the UI thread; if
            // the fragment has no activity any more, the report is dropped.
            activity.runOnUiThread(this::onWifiConnectionError);
        }
    }

    public void onWifiConnected() {
    }
    public void onWifiConnectionError() {
    }

    private ConnectivityManager.NetworkCallback getNetworkCallback() {
        return new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                String currentWifiSsid = wifiConnector.getCurrentSsid();
                // The reported network may not be the requested one; such a network is only
                // logged, and the timer keeps running.
                if (Gw350WifiUtil.ssidsEquals(currentWifiSsid, lastWifiSsid)) {
                    // Binding routes this process's traffic over the new network before the
                    // gateway setup call.
                    wifiConnector.bindProcessToNetwork(network);
                    tryToSetupGateway(currentWifiSsid);
                    stopConnectTimer();
                    onWifiConnected();
                } else {
                    SLog.d(TAG, "onAvailable: wrong ssid = " + currentWifiSsid + ", looking for = " + lastWifiSsid);
                }
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                SLog.d(TAG, "onUnavailable: Failed to connect = " + lastWifiSsid);
                // Uses the timeout path, so a failed request and an expired timer report the same
                // way.
                onTimeoutExpired();
            }
        };
    }

    protected void tryToSetupGateway(String availableSsid) {
        // availableSsid is in quoted form, so only the gateway's own network triggers setup;
        // joining any other network skips it.
        if (availableSsid.equals(String.format("\"%s\"", getGatewaySsid()))) {
            gw350Sdk.setup(gatewayParams.getSerial(), gatewayParams.getUser(),
                    gatewayParams.getUserPassword(), Gw350WifiUtil.getWifiAccessPointIP(wifiConnector.getWifiManager()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (LOCATION_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "Location permission was granted");
            // Resumes the connect parked by tryConnectToWifiNetwork.
            connectToWifiNetwork(lastWifiSsid, lastWifiPass, lastNetworkTag);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (LOCATION_PERMISSION_REQUEST_CODE == requestCode) {
            SLog.d(TAG, "Location permission was denied");
            finish();
        }
    }
}
