/*
 * Hosts the add-gateway wizard. It receives a location id and name through its start intent and
 * seeds them into the presenter's data bundle. It also supplies the adapter, presenter, toolbar
 * and progress view that the shared wizard base uses, creating the adapter and presenter lazily on
 * first request. Results from the Wi-Fi configuration and troubleshooting wizards come back
 * through onActivityResult and move the wizard to the testing, power-on or scan step.
 */
package com.garleno.cloud.wizard.gateway;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.gateway.gw350.wificonfiguration.Gw350WifiWizardActivity;
import com.garleno.cloud.wizard.gateway.troubleshoot.GatewayTroubleshootWizardActivity;

public class GatewayWizardActivity extends WizardActivity implements ProgressBarOwner {

    private static final String TAG = "GatewayWizardActivity";

    private static final String LOCATION_ID_EXTRA = "LOCATION_ID_EXTRA";
    private static final String LOCATION_NAME_EXTRA = "LOCATION_NAME_EXTRA";

    private GatewayWizardPresenter presenter;
    private GatewayWizardAdapter adapter;

    public static void start(Context context, String locationId, String locationName) {
        Intent intent = new Intent(context, GatewayWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        // Only the location id is logged; the name goes into the intent without being logged.
        SLog.d(TAG, ("start read params: location id=" + locationId));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String locationId = bundle.getString(LOCATION_ID_EXTRA);
            String locationName = bundle.getString(LOCATION_NAME_EXTRA);
            // The location is stored only if the presenter already has a data bundle; otherwise
            // the extras are not kept.
            if (getPresenterInstance().getDataBundle() != null) {
                getPresenterInstance().getDataBundle().putString(GatewayWizardBundleMeta.KEY_LOCATION_ID, locationId);
                getPresenterInstance().getDataBundle().putString(GatewayWizardBundleMeta.KEY_LOCATION_NAME, locationName);
            }
        } else {
            // Without extras an error dialog is shown, and dismissing it finishes the activity.
            Dialog errorDialog = UiUtil.createErrorDialog(this, R.string.common_error_unexpected);
            errorDialog.setOnDismissListener(UiUtil.createOnDismissListenerFinish(this));
            errorDialog.show();
        }
    }

    @Override
    public String getScreenName() {
        return "add_gateway_wizard_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.new_common_wizard_activity;
    }

    @Override
    public void initToolbar() {
        ToolbarWrapper toolbar = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.add_gateway_title), view -> onBackPressed());
        toolbar.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbar.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Installs the inherited toolbar field, not the local wrapper variable, as the support
        // action bar.
        setSupportActionBar(this.toolbar);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean isShow) {
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // Counts as shown only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if (adapter == null) {
            adapter = new GatewayWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // Captures the adapter field's current value, so getAdapterInstance must run first for
            // the presenter to receive a non-null adapter.
            presenter = new GatewayWizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child wizards leave the current step unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Gw350WifiWizardActivity.GW350_WIFI_CONFIG_REQUEST_CODE:
                    returnFromWifiWizard(data);
                    break;
                case GatewayTroubleshootWizardActivity.GATEWAY_TROUBLESHOOT_REQUEST_CODE:
                    returnFromTroubleshootWizard();
                    break;
            }
        }
    }

    private void returnFromTroubleshootWizard() {
        // Testing resumes only when an earlier step has stored a gateway id; otherwise the wizard
        // stays where it is.
        if (!TextUtils.isEmpty(getPresenterInstance().getDataBundle().getString(GatewayWizardBundleMeta.KEY_GATEWAY_ID))) {
            getPresenterInstance().switchToFragment(GatewayWizardAdapter.TESTING_GATEWAY);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void returnFromWifiWizard(Intent data) {
        String gatewayId = null;
        if (data != null) {
            gatewayId = data.getStringExtra("gateway");
        }
        
        // Checked in order: a returned gateway id is stored and goes straight to connection
        // testing; otherwise a true "gateway_offline" flag sends the user back to power on;
        // anything else, including null data, restarts at code scanning.
        if (!TextUtils.isEmpty(gatewayId)) {
            getPresenterInstance().getDataBundle().putString(GatewayWizardBundleMeta.KEY_GATEWAY_ID, gatewayId);
            getPresenterInstance().switchToFragment(GatewayWizardAdapter.TESTING_GATEWAY);
        } else if (data != null && data.getBooleanExtra("gateway_offline", false)) {
            getPresenterInstance().switchToFragment(GatewayWizardAdapter.POWER_ON);
        } else {
            getPresenterInstance().switchToFragment(GatewayWizardAdapter.SCAN_CODE_INIT);
        }
    }
}
