/*
 * Hosts the wizard that adds an IR air conditioner controller. It builds the launch Intent,
 * creates one adapter and one presenter on first use, and copies the launch extras into the
 * presenter's shared bundle so every page can read them. The adapter supplies the pages and their
 * branching, and ACControllerWizardPresenter intercepts the adapter's finish ids. Pages turn the
 * toolbar's right icon on as an action with registerToolbarAction and off with clearToolbarAction.
 * Result codes come from DeviceWizardActivity.
 */
package com.garleno.cloud.wizard.device.accontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.DeviceWizardActivity;

public class ACControllerWizardActivity extends DeviceWizardActivity {

    // - Activity start -
    private static final String LOCATION_ID_EXTRA = "LOCATION_ID_EXTRA";
    private static final String LOCATION_NAME_EXTRA = "LOCATION_NAME_EXTRA";
    private static final String DEVICE_GROUP_TYPE_EXTRA = "DEVICE_GROUP_TYPE_EXTRA";
    private static final String DEVICE_TYPE_ID_EXTRA = "DEVICE_TYPE_ID_EXTRA";
    private static final String GATEWAY_ID_EXTRA = "GATEWAY_ID_EXTRA";

    private ToolbarWrapper toolbarWrapper;

    /**
     * Packs the five arguments as extras under the constants above. The two enums travel as
     * Serializable, so initFromIntent casts them back. The caller gets the result under
     * requestCode.
     */
    public static void startForResult(Activity caller,
                                      int requestCode,
                                      String locationId,
                                      String locationName,
                                      DeviceGroupType deviceGroupType,
                                      DeviceTypeInternalIds deviceTypeId,
                                      String gatewayId
    ) {
        Intent intent = new Intent(caller, ACControllerWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_GROUP_TYPE_EXTRA, deviceGroupType);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(GATEWAY_ID_EXTRA, gatewayId);
        caller.startActivityForResult(intent, requestCode);
    }

    private ACControllerWizardAdapter adapter;
    private ACControllerWizardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the launch extras into the presenter's bundle; the presenter is created here if
        // no earlier call made it.
        initFromIntent(getIntent());
    }

    private void initFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String locationId = intent.getStringExtra(LOCATION_ID_EXTRA);
        String locationName = intent.getStringExtra(LOCATION_NAME_EXTRA);
        // getSerializableExtra and getStringExtra return null for a missing extra, so any of these
        // values may be null and is then stored as null.
        DeviceGroupType deviceGroupType
                = (DeviceGroupType) intent.getSerializableExtra(DEVICE_GROUP_TYPE_EXTRA);
        DeviceTypeInternalIds deviceTypeId
                = (DeviceTypeInternalIds) intent.getSerializableExtra(DEVICE_TYPE_ID_EXTRA);
        String gatewayId = intent.getStringExtra(GATEWAY_ID_EXTRA);

        // getPresenterInstance() is called first because it is what assigns the presenter field,
        // which the lines below use directly. ACControllerWizardPresenter reads back
        // KEY_LOCATION_ID and KEY_LOCATION_NAME from these entries to start the add-another-device
        // flow.
        if (getPresenterInstance().getDataBundle() != null) {
            presenter.getDataBundle().putString("KEY_LOCATION_ID", locationId);
            presenter.getDataBundle().putString("KEY_LOCATION_NAME", locationName);
            presenter.getDataBundle().putSerializable("DEVICE_GROUP_TYPE", deviceGroupType);
            presenter.getDataBundle().putSerializable("KEY_DEVICE_TYPE_ID", deviceTypeId);
            presenter.getDataBundle().putString("KEY_DEVICE_GATEWAY_ID", gatewayId);
        }
    }

    @Override
    public String getScreenName() {
        return "add_ir_ac_controller_wizard_screen";
    }

    @Override
    public void initToolbar() {
        // toolbarWrapper is assigned only here, so registerToolbarAction and clearToolbarAction
        // need initToolbar to have run first. A tap on the left icon goes through onBackPressed,
        // like the system back key.
        toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.device_wizard_title),
                v -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean isShow) {
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // INVISIBLE counts as not shown; only VISIBLE returns true.
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        // Created once and then reused, so every caller, including the presenter built below,
        // works with the same adapter.
        if (adapter == null) {
            adapter = new ACControllerWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // getAdapterInstance() is used instead of the adapter field so the adapter exists even
            // when this runs before anything else asked for it.
            presenter = new ACControllerWizardPresenter(this, getAdapterInstance());
        }
        return presenter;
    }

    // ------- Wizard view methods -----------

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void registerToolbarAction(Action action) {
        // Replaces any earlier listener, so only the most recently registered action runs on a
        // tap.
        toolbarWrapper.setRightIconVisibility(true);
        toolbarWrapper.setRightSideIconOnClickListener(v -> action.doAction());
    }

    @Override
    public void clearToolbarAction() {
        toolbarWrapper.setRightIconVisibility(false);
        toolbarWrapper.setRightSideIconOnClickListener(null);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
