/*
 * Launches the GW350 Wi-Fi setup wizard for a given gateway: start() packs the gateway id and
 * serial into the intent, and onCreate copies them into the presenter's data bundle under
 * KEY_GATEWAY_ID and KEY_GATEWAY_SERIAL. The adapter and presenter are each created lazily, once;
 * the presenter is built with the adapter, so asking for the presenter also creates the adapter.
 */
package com.garleno.cloud.wizard.gateway.gw350.wifisetup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350BaseActivity;

public class Gw350SetupWizardActivity extends Gw350BaseActivity {

    private static final String GATEWAY_ID_EXTRA = "GATEWAY_ID_EXTRA";
    private static final String GATEWAY_SERIAL_EXTRA = "GATEWAY_SERIAL_EXTRA";

    private Gw350SetupWizardAdapter adapter;
    private Gw350SetupWizardPresenter presenter;

    public static void start(Context context, String gatewayId, String gatewaySerial) {
        Intent intent = new Intent(context, Gw350SetupWizardActivity.class);
        intent.putExtra(GATEWAY_ID_EXTRA, gatewayId);
        intent.putExtra(GATEWAY_SERIAL_EXTRA, gatewaySerial);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent(getIntent());
        setTitle(getString(R.string.gw350_wifi_setup_title));
    }

    private void initFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String gatewayId = intent.getStringExtra(GATEWAY_ID_EXTRA);
        String gatewaySerial = intent.getStringExtra(GATEWAY_SERIAL_EXTRA);
        // getPresenterInstance creates the presenter here if needed, which is why the next lines
        // can read the field directly. Missing extras are stored as null.
        if (getPresenterInstance().getDataBundle() != null) {
            presenter.getDataBundle().putString("KEY_GATEWAY_ID", gatewayId);
            presenter.getDataBundle().putString("KEY_GATEWAY_SERIAL", gatewaySerial);
        }
    }

    @Override
    public String getScreenName() {
        return "gateway_wifi_configure_wizard_screen";
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        // Created on the first call and reused afterwards, so the presenter and the activity share
        // one adapter.
        if (adapter == null) {
            adapter = new Gw350SetupWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            presenter = new Gw350SetupWizardPresenter(this, getAdapterInstance());
        }
        return presenter;
    }
}
