/*
 * Hosts the gateway Wi-Fi setup wizard screens and gives them, through Gw350WizardContract.View,
 * one SDK object and one Wi-Fi connector. Each is created on first request and then reused for the
 * life of the activity. The activity also styles the wizard toolbar, shows or hides the progress
 * view and title, and returns a result to its caller by setting it and finishing.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350WifiConnector;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.gw350sdk.Gw350Sdk;

public abstract class Gw350BaseActivity extends WizardActivity implements Gw350WizardContract.View {

    /**
     * Tag passed with a connect request for the gateway's own network; the fragments hand it to
     * the Wi-Fi connector.
     */
    public static final String GATEWAY_WIFI_REQUEST_TAG = "gatewayWifiRequestTag";
    public static final String USER_WIFI_REQUEST_TAG = "userWifiRequestTag";

    private Gw350Sdk gw350Sdk;
    private Gw350WifiConnector wifiConnector;

    @Override
    public void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper
                .getInstanceForEdit(this, getString(R.string.add_gateway_title), view -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        // setSupportActionBar must run first, which is why the calls after it treat
        // getSupportActionBar as non-null; toolbar, progressView and titleTextView are inherited
        // from WizardActivity.
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        // Zero elevation removes the action bar shadow.
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public Gw350Sdk getGw350Sdk() {
        if (gw350Sdk == null) {
            gw350Sdk = new Gw350Sdk();
        }
        return gw350Sdk;
    }

    @Override
    public Gw350WifiConnector getWifiConnector() {
        if (wifiConnector == null) {
            // WifiManager is taken from the application context so the system service does not
            // keep a reference to this activity, while ConnectivityManager comes from the activity
            // itself.
            wifiConnector = Gw350WifiConnector.invoke(
                (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE),
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        }
        return wifiConnector;
    }

    @Override
    public void sendResult(int resultCode, Intent data) {
        // The result is set before finish so the calling activity receives it.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void finishWizard() {
        super.finishWizard();
    }

    @Override
    public void cancelWizard() {
        super.cancelWizard();
    }

    @Override
    public void finalizeView() {
        super.finalizeView();
    }

    @Override
    public Context getContext() {
        return this;
    }

}
