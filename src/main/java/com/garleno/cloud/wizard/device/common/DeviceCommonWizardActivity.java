/*
 * Starts and hosts the device-adding wizard. Four static starters put a location, a device group
 * and type, a gateway id and up to two boolean flags into an Intent. initFromIntent then copies
 * these into the presenter's data bundle, when that bundle exists, so the wizard pages can read
 * them. The adapter and presenter are created lazily, and the presenter is built with whatever
 * adapter exists at that moment, so getAdapterInstance must run before getPresenterInstance. The
 * activity also shows and hides the progress view and lets pages attach an action to the toolbar's
 * right icon.
 */
package com.garleno.cloud.wizard.device.common;

import static com.garleno.cloud.wizard.device.common.DeviceCommonWizardBundleMeta.DEVICE_GATEWAY_ID;
import static com.garleno.cloud.wizard.device.common.DeviceCommonWizardBundleMeta.DEVICE_GROUP_TYPE;
import static com.garleno.cloud.wizard.device.common.DeviceCommonWizardBundleMeta.DEVICE_TYPE_ID;
import static com.garleno.cloud.wizard.device.common.DeviceCommonWizardBundleMeta.LOCATION_ID;
import static com.garleno.cloud.wizard.device.common.DeviceCommonWizardBundleMeta.LOCATION_NAME;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.util.smi.Action;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.DeviceWizardActivity;

public class DeviceCommonWizardActivity extends DeviceWizardActivity implements ProgressBarOwner {

    /**
     * These two private keys have the same text as
     * DeviceCommonWizardBundleMeta.WITHOUT_COMMISSIONING and MATTER_DEVICE. Flags stored under
     * them in the data bundle can therefore be read with those shared constants.
     */
    private static final String WITHOUT_COMMISSIONING_EXTRA = "KEY_WITHOUT_COMMISSIONING";
    private static final String MATTER_DEVICE = "MATTER_DEVICE";

    /**
     * DEVICE_GROUP_TYPE_EXTRA is spelled differently from the bundle key DEVICE_GROUP_TYPE. Intent
     * extras reach the data bundle only through the copying in initFromIntent.
     */
    private static final String LOCATION_ID_EXTRA = "KEY_LOCATION_ID";
    private static final String LOCATION_NAME_EXTRA = "KEY_LOCATION_NAME";
    private static final String DEVICE_GROUP_TYPE_EXTRA = "DEVICE_GROUP_TYPE_EXTRA";
    private static final String DEVICE_TYPE_ID_EXTRA = "KEY_DEVICE_TYPE_ID";
    private static final String DEVICE_GATEWAY_ID_EXTRA = "KEY_DEVICE_GATEWAY_ID";
    private ToolbarWrapper toolbarWrapper;
    private DeviceCommonWizardAdapter adapter;
    private DeviceCommonWizardPresenter presenter;

    /**
     * No flag extras are added, so initFromIntent reads both withoutCommissioning and matterDevice
     * as false. The two enums travel as Serializable extras.
     */
    public static void startForResult(Activity activity, int requestCode, String locationId, String locationName,
                                      DeviceGroupType deviceGroupType, DeviceTypeInternalIds deviceTypeId, String gatewayId){
        Intent intent = new Intent(activity, DeviceCommonWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_GROUP_TYPE_EXTRA, deviceGroupType);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(DEVICE_GATEWAY_ID_EXTRA, gatewayId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as startForResult, plus the without-commissioning flag set to true.
     */
    public static void startWithoutCommissioningForResult(Activity activity, int requestCode, String locationId, String locationName,
                                      DeviceGroupType deviceGroupType, DeviceTypeInternalIds deviceTypeId, String gatewayId){
        Intent intent = new Intent(activity, DeviceCommonWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_GROUP_TYPE_EXTRA, deviceGroupType);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(DEVICE_GATEWAY_ID_EXTRA, gatewayId);
        intent.putExtra(WITHOUT_COMMISSIONING_EXTRA, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras with the Matter flag set to true. The result comes back to the caller under
     * requestCode.
     */
    public static void startMatterForResult(Activity activity, int requestCode, String locationId, String locationName,
                                            DeviceGroupType deviceGroupType, DeviceTypeInternalIds deviceTypeId, String gatewayId) {
        Intent intent = new Intent(activity, DeviceCommonWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_GROUP_TYPE_EXTRA, deviceGroupType);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(DEVICE_GATEWAY_ID_EXTRA, gatewayId);
        intent.putExtra(MATTER_DEVICE, true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startMatterForResult but uses startActivity, so the caller receives no result.
     */
    public static void startMatter(Activity activity, String locationId, String locationName,
                                   DeviceGroupType deviceGroupType, DeviceTypeInternalIds deviceTypeId, String gatewayId) {
        Intent intent = new Intent(activity, DeviceCommonWizardActivity.class);
        intent.putExtra(LOCATION_ID_EXTRA, locationId);
        intent.putExtra(LOCATION_NAME_EXTRA, locationName);
        intent.putExtra(DEVICE_GROUP_TYPE_EXTRA, deviceGroupType);
        intent.putExtra(DEVICE_TYPE_ID_EXTRA, deviceTypeId);
        intent.putExtra(DEVICE_GATEWAY_ID_EXTRA, gatewayId);
        intent.putExtra(MATTER_DEVICE, true);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFromIntent uses presenter without a null check, so the presenter must already exist
        // when this line runs.
        initFromIntent(getIntent());
    }

    private void initFromIntent(Intent intent){
        // With no intent, neither the data bundle nor the static isMatter flag is changed.
        if (intent == null){
            return;
        }
        String locationId = intent.getStringExtra(LOCATION_ID_EXTRA);
        String locationName = intent.getStringExtra(LOCATION_NAME_EXTRA);
        // getSerializableExtra returns null when the extra is absent, so these casts yield null
        // instead of failing.
        DeviceGroupType deviceGroupType = (DeviceGroupType) intent.getSerializableExtra(DEVICE_GROUP_TYPE_EXTRA);
        DeviceTypeInternalIds deviceTypeId = (DeviceTypeInternalIds) intent.getSerializableExtra(DEVICE_TYPE_ID_EXTRA);
        String deviceGatewayId = intent.getStringExtra(DEVICE_GATEWAY_ID_EXTRA);
        boolean withoutCommissioning = intent.getBooleanExtra(WITHOUT_COMMISSIONING_EXTRA, false);
        // The chained assignment also writes the adapter's static isMatter, which every adapter
        // instance shares. For example, after startMatter, the scan page uses the QR-code title
        // until another intent resets the flag.
        boolean matterDevice = DeviceCommonWizardAdapter.isMatter = intent.getBooleanExtra(MATTER_DEVICE, false);

        // When the presenter has no data bundle, the values read above are not stored anywhere
        // apart from the isMatter flag.
        if (presenter.getDataBundle() != null) {
            presenter.getDataBundle().putString(LOCATION_ID,   locationId);
            presenter.getDataBundle().putString(LOCATION_NAME, locationName);
            presenter.getDataBundle().putSerializable(DEVICE_GROUP_TYPE, deviceGroupType);
            presenter.getDataBundle().putSerializable(DEVICE_TYPE_ID, deviceTypeId);
            presenter.getDataBundle().putString(DEVICE_GATEWAY_ID,  deviceGatewayId);
            presenter.getDataBundle().putBoolean(WITHOUT_COMMISSIONING_EXTRA, withoutCommissioning);
            presenter.getDataBundle().putBoolean(MATTER_DEVICE, matterDevice);
        }
    }

    @Override
    public String getScreenName() {
        return "add_sensors_wizard_screen";
    }

    @Override
    public void initToolbar() {
        // The navigation arrow calls onBackPressed, so it behaves the same as the system back
        // button.
        toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.device_wizard_title),
                v -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        // Only the drawable is set here. Whether the icon is shown, and what it does, is decided
        // by registerToolbarAction and clearToolbarAction.
        toolbarWrapper.setRightSideIconResource(R.drawable.icon_plus_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after the setSupportActionBar call above. An
        // elevation of 0 removes the bar's shadow.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean visible) {
        // GONE, rather than INVISIBLE, also frees the view's space in the layout. isProgressShown
        // checks for VISIBLE, so both hidden states report false.
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        // Created once per activity instance and reused on every later call.
        if (adapter == null) {
            adapter = new DeviceCommonWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null){
            // Passes the adapter field as it is now. If getAdapterInstance has not run yet, the
            // presenter receives null.
            presenter = new DeviceCommonWizardPresenter(this, adapter);
        }
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public void registerToolbarAction(Action callback) {
        toolbarWrapper.setRightIconVisibility(true);
        // Each call replaces the previous listener, so only one toolbar action is active at a
        // time.
        toolbarWrapper.setRightSideIconOnClickListener(view -> callback.doAction());
    }

    @Override
    public void clearToolbarAction() {
        toolbarWrapper.setRightIconVisibility(false);
        // Clearing the listener as well as hiding the icon means the toolbar keeps no reference to
        // the old callback.
        toolbarWrapper.setRightSideIconOnClickListener(null);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
