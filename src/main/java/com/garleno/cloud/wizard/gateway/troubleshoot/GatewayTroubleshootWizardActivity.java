/*
 * Hosts the gateway troubleshoot wizard and reports its outcome to the activity that started it.
 * Callers use startForResult, which puts the gateway id into the intent. onCreate then copies that
 * id into the presenter's data bundle under KEY_GATEWAY_ID, or, when the intent has no extras,
 * shows an error dialog that finishes the activity. The adapter and the presenter are each created
 * on first request and reused afterwards. The presenter gets this activity as its view, so it can
 * close the screen and set the result through sendResult.
 */
package com.garleno.cloud.wizard.gateway.troubleshoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;

public class GatewayTroubleshootWizardActivity extends WizardActivity
        implements GatewayTroubleshootWizardContract.View {

    private static final String TAG = GatewayTroubleshootWizardActivity.class.getSimpleName();
    /**
     * Intent extra name used only between startForResult and onCreate in this class.
     */
    private static final String GATEWAY_ID_EXTRA = "GATEWAY_ID_EXTRA";

    /**
     * Public request code that callers can pass to startForResult and match in their own result
     * handling.
     */
    public static final int GATEWAY_TROUBLESHOOT_REQUEST_CODE = 312;

    private GatewayTroubleshootWizardAdapter adapter;
    private GatewayTroubleshootWizardPresenter presenter;

    public static void startForResult(Activity context, int requestCode, String gatewayId) {
        final Intent intent = new Intent(context, GatewayTroubleshootWizardActivity.class);
        intent.putExtra(GATEWAY_ID_EXTRA, gatewayId);
        SLog.d(TAG, "Read params: gateway id = " + gatewayId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If other extras exist but this one is absent, getString yields null and that null is
            // stored.
            String gatewayId = extras.getString(GATEWAY_ID_EXTRA);
            WizardPresenter presenter = getPresenterInstance();
            // The id is dropped without notice when the presenter has no data bundle yet.
            if (presenter.getDataBundle() != null) {
                presenter.getDataBundle().putString(GatewayTroubleshootWizardBundleMeta.KEY_GATEWAY_ID, gatewayId);
            }
        } else {
            UiUtil.showErrorDialogWithFinishActivityListener(this, R.string.common_error_unexpected);
        }
    }

    @Override
    public String getScreenName() {
        return "add_gateway_troubleshoot_wizard_screen";
    }

    @Override
    public void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this,
                getString(R.string.add_gateway_troubleshoot_title), view -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));

        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));

        getSupportActionBar().setElevation(0f);
    }

    @Override
    public void showProgress(boolean shown) {
        progressView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if (adapter == null) {
            adapter = new GatewayTroubleshootWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // Passes the adapter field as it stands at this moment, so getAdapterInstance must run
            // earlier for the presenter to receive a non-null adapter.
            presenter = new GatewayTroubleshootWizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void sendResult(int resultCode) {
        // The result is set before finish so that the calling activity receives it.
        setResult(resultCode);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
