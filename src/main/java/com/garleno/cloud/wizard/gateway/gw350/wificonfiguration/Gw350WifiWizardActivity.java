/*
 * Hosts the GW350 Wi-Fi setup wizard. Callers launch it through start or startForResult with a QR
 * code string and a location id. onCreate copies both extras into the presenter's data bundle
 * under Gw350WifiWizardBundleMeta keys, where the wizard steps can read them. The adapter and the
 * presenter are each created on first request and then reused from their fields.
 */
package com.garleno.cloud.wizard.gateway.gw350.wificonfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.common.Gw350BaseActivity;

public class Gw350WifiWizardActivity extends Gw350BaseActivity {
    /**
     * Callers can pass this code to startForResult and match it when the result comes back.
     */
    public static final int GW350_WIFI_CONFIG_REQUEST_CODE = 977;
    private static final String QR_CODE_EXTRA = "QR_CODE_EXTRA";
    private static final String LOCATION_ID_EXTRA = "LOCATION_ID_EXTRA";

    private Gw350WifiWizardPresenter presenter;
    private Gw350WifiWizardAdapter adapter;

    public static void start(Context c, String qrCodeString, String locationId) {
        Intent i = new Intent(c, Gw350WifiWizardActivity.class);
        i.putExtra(QR_CODE_EXTRA, qrCodeString);
        i.putExtra(LOCATION_ID_EXTRA, locationId);
        c.startActivity(i);
    }

    public static void startForResult(Activity activity, int requestCode, String qrCodeString, String locationId) {
        Intent i = new Intent(activity, Gw350WifiWizardActivity.class);
        i.putExtra(QR_CODE_EXTRA, qrCodeString);
        i.putExtra(LOCATION_ID_EXTRA, locationId);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFromIntent(getIntent());
        setTitle(getString(R.string.add_gateway_title));
    }

    private void initFromIntent(Intent i) {
        // A null intent leaves the data bundle without a QR code or location id.
        if (i == null){
            return;
        }

        String qrCodeString = i.getStringExtra(QR_CODE_EXTRA);
        String locationId = i.getStringExtra(LOCATION_ID_EXTRA);

        // Calling getPresenterInstance here makes sure the presenter field is set before the next
        // lines use the field directly. If the data bundle is null, both extras are dropped
        // without notice.
        if (getPresenterInstance().getDataBundle() != null){
            presenter.getDataBundle().putString(Gw350WifiWizardBundleMeta.KEY_QR_CODE_STRING, qrCodeString);
            presenter.getDataBundle().putString(Gw350WifiWizardBundleMeta.KEY_LOCATION_ID, locationId);
        }
    }

    @Override
    public String getScreenName() {
        return "gateway_wifi_configure_wizard_screen";
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if (adapter == null) {
            adapter = new Gw350WifiWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            presenter = new Gw350WifiWizardPresenter(this, adapter);
        }
        return presenter;
    }
}
