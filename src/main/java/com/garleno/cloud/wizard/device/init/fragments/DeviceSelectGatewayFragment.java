/*
 * Shows the gateways in the chosen location and lets the user pick one during the add-device
 * wizard. The wizard hands in a bundle through handlePassedBundle, which supplies the location id.
 * Each resume queries the user database asynchronously for devices of the two gateway types, sorts
 * the result and builds a new list adapter. Tapping an online gateway stores its id and moves on,
 * and updatePassedBundle then writes that id into the same bundle for the pages that follow.
 */
package com.garleno.cloud.wizard.device.init.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.GatewayAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.DeviceComparator;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceSelectGatewayFragment extends WizardLifecycleFragment {

    /**
     * Type codes passed to the location query, so that only devices of these two gateway types
     * come back.
     */
    private static final List<Integer> GATEWAY_IDS = Arrays.asList(DeviceTypeInternalIds.LCGW.getCode(), DeviceTypeInternalIds.SMART_GATEWAY.getCode());

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(3504)
    public ListView listView;

    private GatewayAdapter gatewayAdapter;

    private String selectedLocationId;
    private String selectedGatewayId;
    private Bundle passedThroughBundle;

    public static DeviceSelectGatewayFragment getInstance(int wizardStackId) {
        DeviceSelectGatewayFragment fragment = new DeviceSelectGatewayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardStackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_sensor_choose_gateway_fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        // Writes into the bundle kept by handlePassedBundle, so that method must run first. The id
        // is null when no gateway was tapped or after back navigation cleared it.
        passedThroughBundle.putString("KEY_DEVICE_GATEWAY_ID", selectedGatewayId);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedLocationId = bundle.getString("KEY_LOCATION_ID");
    }

    @SuppressWarnings("Unused")
    @OnItemClick(3504)
    public void onGatewayItemClick(int position) {
        if (!gatewayAdapter.isEmpty()) {
            DeviceAndParameter selectedGateway = gatewayAdapter.getItem(position);
            if (selectedGateway != null) {
                // An offline gateway is refused with a warning and the page stays put, so no id is
                // stored and no navigation happens.
                if (selectedGateway.isOnline()) {
                    selectedGatewayId = selectedGateway.getId();
                    onNextNavigation();
                } else {
                    UiUtil.showWarningDialog(getContext(), R.string.add_sensor_choose_gw_offline);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAddedFragment()) {
            onResumeFragment();
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // The query runs on every resume, so the list reflects gateways that were added or went
        // offline while the page was away.
        getGateways(selectedLocationId);
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // The adapter stays null until the first result arrives. Clearing it on pause empties the
        // list, so an old result does not show if the page is revisited before the new query
        // returns.
        if (gatewayAdapter != null) {
            gatewayAdapter.clear();
            gatewayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Dropping the choice means a later pass through this page starts with no gateway id, not
        // the one picked before.
        selectedGatewayId = null;
        return super.onBackNavigation();
    }

    private void getGateways(String locationId) {
        // The task is registered with the tasks manager under the "getGateways" tag with
        // REPLACE_IF_DISPOSED, and GetGatewaysSubscriber receives the rows.
        getTasksManager().subscribe(RxUtilKt.async(db.deviceDao().getByLocationAndTypes(locationId, GATEWAY_IDS)), new GetGatewaysSubscriber(getContext()), "getGateways", RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    private class GetGatewaysSubscriber extends AppSubscriber<List<DeviceAndParameter>> {

        GetGatewaysSubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<DeviceAndParameter> gateways) {
            super.onNext(gateways);
            // A result that arrives after the page stopped being resumed is dropped, so the list
            // stays as onPauseFragment left it. The list is sorted before the adapter is built, so
            // the positions the click handler reads follow the sorted order.
            if (gateways != null && isResumed()) {
                Collections.sort(gateways, new DeviceComparator());
                gatewayAdapter = new GatewayAdapter(getActivity(), gateways);
                listView.setAdapter(gatewayAdapter);
            }
        }
    }

    @Override
    public boolean validate(int targetFragmentId) {
        // Always lets the wizard move on; the online check in the click handler is the only gate.
        return true;
    }
}
