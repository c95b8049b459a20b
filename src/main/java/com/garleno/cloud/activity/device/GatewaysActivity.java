/*
 * Lists the gateways of one location. It reads the location id and name from the launch intent and
 * shows a GatewaysFragment for that location. Its toolbar's right icon opens the gateway wizard
 * for the same location, and choosing a gateway opens its detail screen.
 */
package com.garleno.cloud.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.fragment.gateways.GatewaysFragment;
import com.garleno.cloud.model.GatewaysModel;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.widget.ToolbarWrapper;
import com.garleno.cloud.wizard.gateway.GatewayWizardActivity;

public class GatewaysActivity extends BaseActivity implements GatewaysModel {

    /**
     * The extras keys "location" and "locationName" must match the ones onCreate reads.
     */
    public static void start(Context context, String locationId, String locationName) {
        Intent intent = new Intent(context, GatewaysActivity.class);
        intent.putExtra("location", locationId);
        intent.putExtra("locationName", locationName);
        context.startActivity(intent);
    }

    @SaveState
    String locationId;

    @SaveState
    String locationName;

    @Override
    public void gatewaySelected(Device gateway) {
        // Called through GatewaysModel when a gateway is picked; only the gateway id is passed on.
        DeviceDetailActivity.start(this, gateway.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        // Without extras neither the fragment nor the toolbar is set up; an error dialog is shown
        // that finishes the activity.
        if (args != null) {

            locationId = args.getString("location");
            locationName = args.getString("locationName");

            attachFragment(savedInstanceState);
            initToolbar();
        } else {
            UiUtil.showErrorDialogWithFinishActivity(this, R.string.common_error_unexpected);
        }
    }

    @Override
    public String getScreenName() {
        return "gateways_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gateways_activity;
    }

    private void initToolbar() {
        ToolbarWrapper toolbarWrapper = ToolbarWrapper.getDefaultInstanceForEdit(this, R.string.gateways_activity_title);

        toolbarWrapper.setRightIconVisibility(true);
        // The wizard receives the same location id and name this screen was started with.
        toolbarWrapper.setRightSideIconOnClickListener(v -> GatewayWizardActivity.start(this, locationId, locationName));
    }

    private void attachFragment(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation to avoid replacing it.
        if (savedInstanceState == null) {
            GatewaysFragment gatewaysFragment = GatewaysFragment.newInstance(locationId);

            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.fragment_container, gatewaysFragment);
            tx.commit();
        }
    }
}
