/*
 * Hosts the first stage of adding a device to a location, creating the toolbar, the step adapter
 * and the presenter. The location id, name and any chosen protocol that arrive in the launch
 * intent are copied into the presenter's data bundle for later steps, and the stepper bar is
 * hidden. Device wizards started by the presenter use DEVICE_WIZARD_REQUEST_CODE, and
 * onActivityResult decides from their result whether this screen closes.
 */
package com.garleno.cloud.wizard.device.init;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.consts.Protocol;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;

public class DeviceWizardStartActivity extends WizardActivity implements DeviceWizardStartContract.View {
    /**
     * Extras read by initFromIntent; their string values match
     * DeviceWizardStartBundleMeta.LOCATION_ID and LOCATION_NAME.
     */
    private static final String LOCATION_ID_EXTRA = "KEY_LOCATION_ID";
    private static final String LOCATION_NAME_EXTRA = "KEY_LOCATION_NAME";

    private DeviceWizardStartPresenter presenter;
    private DeviceWizardStartAdapter adapter;

    private static final int DEVICE_WIZARD_REQUEST_CODE = 1;

    public static void start(Context context, String locationId, String locationName) {
        Intent intent = new Intent(context, DeviceWizardStartActivity.class);

        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        initFromIntent(getIntent());
        stepperView.setVisibility(View.GONE);
    }

    private void initFromIntent(Intent intent) {
        if(intent == null){
            return;
        }
        String locationId = intent.getStringExtra(LOCATION_ID_EXTRA);
        String locationName = intent.getStringExtra(LOCATION_NAME_EXTRA);
        Protocol selectedProtocol = (Protocol)intent.getSerializableExtra(DeviceWizardStartBundleMeta.SELECTED_PROTOCOL_KEY);

        // presenter must already be set when this runs, because it is dereferenced here without a
        // null check. If the data bundle is null, the intent values are dropped.
        if(presenter.getDataBundle() != null){
            presenter.getDataBundle().putString(DeviceWizardStartBundleMeta.LOCATION_ID, locationId);
            presenter.getDataBundle().putString(DeviceWizardStartBundleMeta.LOCATION_NAME, locationName);
            presenter.getDataBundle().putSerializable(DeviceWizardStartBundleMeta.SELECTED_PROTOCOL_KEY, selectedProtocol);
        }
    }

    @Override
    public String getScreenName() {
        return "add_sensors_wizard_screen";
    }

    @Override
    public void initToolbar() {
        ToolbarWrapper.getInstanceForEdit(this, getString(R.string.device_wizard_title), view -> onBackPressed());
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        if(adapter == null){
            adapter = new DeviceWizardStartAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if(presenter == null){
            // Receives the adapter field as it is at this moment, so getAdapterInstance must have
            // run first for the presenter to get a non-null adapter.
            presenter = new DeviceWizardStartPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public int getRequestCode() {
        return DEVICE_WIZARD_REQUEST_CODE;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void showProgress(boolean isShown) {
        // optional progress bar not used
    }

    @Override
    public boolean isProgressShown() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled device wizard closes this screen too, while other results from it leave the
        // screen open. Results for any other request code always close it.
        if(requestCode == DEVICE_WIZARD_REQUEST_CODE){
            if(resultCode == Activity.RESULT_CANCELED){
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
