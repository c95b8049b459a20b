/*
 * Runs the wizard that replaces one device with another. start() packs the gateway id, device id,
 * sensor type, device name and room name into intent extras. onCreate copies these into the
 * presenter's data bundle, where the wizard steps read them. The adapter and presenter are each
 * created once on first request and then reused; asking for the presenter also creates the
 * adapter. The toolbar, progress view and title are handled here for the base WizardActivity.
 */
package com.garleno.cloud.wizard.device.replace;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garleno.cloud.R;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.WizardActivity;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.WizardPresenter;

public class ReplaceDeviceWizardActivity extends WizardActivity {
    /**
     * These extra keys are private, so only start() can build an intent this activity reads
     * correctly.
     */
    private static final String GATEWAY_ID_EXTRA = "GATEWAY_ID_EXTRA";
    private static final String SENSOR_TYPE_ID_EXTRA = "SENSOR_TYPE_ID_EXTRA";
    private static final String ROOM_NAME_EXTRA = "ROOM_NAME_EXTRA";
    private static final String DEVICE_ID_EXTRA = "DEVICE_ID_EXTRA";
    private static final String DEVICE_NAME_EXTRA = "DEVICE_NAME_EXTRA";

    private ReplaceDeviceWizardAdapter adapter;
    private ReplaceDeviceWizardPresenter presenter;

    public static void start(Context context, String gatewayId, String deviceId, int sensorType,
                             String deviceName, String selectedRoomName) {
        Intent intent = new Intent(context, ReplaceDeviceWizardActivity.class);
        intent.putExtra(GATEWAY_ID_EXTRA, gatewayId);
        intent.putExtra(DEVICE_ID_EXTRA, deviceId);
        intent.putExtra(SENSOR_TYPE_ID_EXTRA, sensorType);
        intent.putExtra(DEVICE_NAME_EXTRA, deviceName);
        intent.putExtra(ROOM_NAME_EXTRA, selectedRoomName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is filled from the launching intent after the base class has finished its own
        // creation.
        initFromIntent(getIntent());
    }

    private void initFromIntent(Intent intent) {
        if(intent == null) {
            return;
        }
        String gatewayId = intent.getStringExtra(GATEWAY_ID_EXTRA);
        // If the extra is absent, -1 is what reaches getByCode.
        int sensorType = intent.getIntExtra(SENSOR_TYPE_ID_EXTRA, -1);
        String selectedRoomName = intent.getStringExtra(ROOM_NAME_EXTRA);
        String deviceId = intent.getStringExtra(DEVICE_ID_EXTRA);
        String deviceName = intent.getStringExtra(DEVICE_NAME_EXTRA);
        // This call creates the presenter if it does not exist yet. The lines below use the
        // presenter field directly and depend on it having run first. If the bundle is null, none
        // of the values are stored.
        if(getPresenterInstance().getDataBundle() != null) {
            presenter.getDataBundle().putString("KEY_DEVICE_GATEWAY_ID", gatewayId);
            // The device type is stored as a Serializable object resolved from the int code, not
            // as the raw int.
            presenter.getDataBundle().putSerializable("KEY_DEVICE_TYPE_ID", DeviceTypeInternalIds.Companion.getByCode(sensorType));
            presenter.getDataBundle().putString("KEY_SELECTED_ROOM_NAME", selectedRoomName);
            presenter.getDataBundle().putString(ReplaceDeviceWizardBundleMeta.KEY_REPLACEABLE_DEVICE_NAME, deviceName);
            presenter.getDataBundle().putString(ReplaceDeviceWizardBundleMeta.KEY_REPLACEABLE_DEVICE_ID, deviceId);
        }
    }

    @Override
    public String getScreenName() {
        return "add_sensors_wizard_screen";
    }

    @Override
    public void initToolbar() {
        // The toolbar's left icon acts as back and goes through onBackPressed.
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getInstanceForEdit(this, getString(R.string.replace_sensor_title), view -> onBackPressed());
        toolbarWrapper.setLeftSideIconResource(R.drawable.icon_arrow_up_white);
        toolbarWrapper.setTextColor(ContextCompat.getColor(this, R.color.white));
        // toolbar and the other views used below are fields provided by the base activity.
        setSupportActionBar(toolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.wizard_toolbar_color)));
        // Elevation 0 removes the action bar's shadow.
        getSupportActionBar().setElevation(0);
    }

    @Override
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        // A view that is INVISIBLE counts as not shown; showProgress only ever sets VISIBLE or
        // GONE.
        return progressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public WizardBaseAdapter getAdapterInstance() {
        // Created on first use and reused, so the presenter and the base class share one adapter.
        if (adapter == null) {
            adapter = new ReplaceDeviceWizardAdapter(getWizardFragmentManager());
        }
        return adapter;
    }

    @Override
    public WizardPresenter getPresenterInstance() {
        if (presenter == null) {
            // Creating the presenter forces creation of the adapter, so the presenter is always
            // built with the adapter this activity holds.
            presenter = new ReplaceDeviceWizardPresenter(this, getAdapterInstance());
        }
        return presenter;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
