/*
 * Lets the user pick a manufacturer for the device group chosen earlier in the add-device wizard,
 * then decides which page comes next. handlePassedBundle reads the group and records whether the
 * bundle already holds a gateway id. initViews must create the adapter before onResumeFragment
 * fills it from the group. A tap maps the group to a device type and blocks the camera type on
 * non-ARM devices; otherwise it navigates with a result code that says whether a gateway page is
 * needed. updatePassedBundle then adds the manufacturer and the type to the shared bundle.
 */
package com.garleno.cloud.wizard.device.init.fragments;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.listview.ManufacturerAdapter;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.consts.Manufacturer;
import com.garleno.cloud.util.AppUtilCoreKt;
import com.garleno.cloud.util.StringUtilCoreKt;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceSelectManufacturerFragment extends WizardLifecycleFragment {

    /**
     * Result code sent when the incoming bundle had no usable gateway id, asking the wizard to
     * show the gateway page next.
     */
    public static final int GATEWAY_REQUIRED_RESULT_CODE = 1;

    @BindView(3656)
    public ListView listView;

    private ManufacturerAdapter manufacturerAdapter;

    private DeviceGroupType selectedGroupType;
    private Manufacturer selectedManufacturer;
    private DeviceTypeInternalIds selectedDeviceTypeId;
    private Bundle passedThroughBundle;
    /**
     * Set in handlePassedBundle to true when StringUtilCoreKt.isBlank reports that the incoming
     * gateway id is blank.
     */
    private boolean selectGatewayRequired = false;

    public static DeviceSelectManufacturerFragment getInstance(int stackId) {
        DeviceSelectManufacturerFragment fragment = new DeviceSelectManufacturerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", stackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_sensor_choose_manufacturer_fragment;
    }

    @SuppressWarnings("Unused")
    @OnItemClick(3656)
    public void onManufacturerItemClick(int position) {
        if (canGetManufacturer(position)) {
            selectedManufacturer = manufacturerAdapter.getItem(position);
            selectedDeviceTypeId = getDeviceTypeByManufacturer(selectedGroupType, selectedManufacturer);
            // The camera device type is refused with a warning when AppUtilCoreKt.isARMDevice
            // reports false. In that case no navigation happens, but the chosen values stay in the
            // fields.
            if (selectedDeviceTypeId == DeviceTypeInternalIds.FOSCAM_CAMERA && !AppUtilCoreKt.isARMDevice()) {
                UiUtil.showWarningDialog(getContext(), R.string.common_error_foscam_x86);
            } else {
                // DEFAULT_NEXT_RESULT_CODE means a gateway id was already passed in, so the gateway
                // page is skipped.
                onNextNavigation(selectGatewayRequired ? GATEWAY_REQUIRED_RESULT_CODE : DEFAULT_NEXT_RESULT_CODE);
            }
        }
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // Only the CAMERA group yields a manufacturer, and only one. Every other group leaves the
        // list empty, so there is nothing to tap.
        List<Manufacturer> manufacturerList = getManufacturersByGroupType(selectedGroupType);
        manufacturerAdapter.clear();
        manufacturerAdapter.addAll(manufacturerList);
        manufacturerAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        manufacturerAdapter = new ManufacturerAdapter(getActivity());
        listView.setAdapter(manufacturerAdapter);
    }

    @Override
    public Bundle updatePassedBundle() {
        // Both values come from the last accepted tap and are null if none happened. They go into
        // the bundle kept by handlePassedBundle.
        passedThroughBundle.putSerializable("KEY_DEVICE_MANUFACTURER", selectedManufacturer);
        passedThroughBundle.putSerializable("KEY_DEVICE_TYPE_ID", selectedDeviceTypeId);
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle bundle) {
        passedThroughBundle = bundle;
        selectedGroupType = (DeviceGroupType) bundle.getSerializable("KEY_DEVICE_GROUP_TYPE");
        selectGatewayRequired = StringUtilCoreKt.isBlank(passedThroughBundle.getString("KEY_DEVICE_GATEWAY_ID"));
    }

    private boolean canGetManufacturer(int itemPosition) {
        // Guards the tap: the position must be below the adapter count and must point to a
        // non-null item.
        return itemPosition < manufacturerAdapter.getCount() && manufacturerAdapter.getItem(itemPosition) != null;
    }

    private List<Manufacturer> getManufacturersByGroupType(DeviceGroupType selectedGroupType) {
        if (selectedGroupType == DeviceGroupType.CAMERA) {
            return Collections.singletonList(Manufacturer.FOSCAM);
        } else {
            return new ArrayList<>();
        }
    }

    private DeviceTypeInternalIds getDeviceTypeByManufacturer(DeviceGroupType selectedGroupType, Manufacturer selectedManufacturer) {
        // The type depends only on the group here: CAMERA maps to the camera constant, and any
        // other group maps to UNKNOWN.
        if (selectedGroupType == DeviceGroupType.CAMERA) {
            return DeviceTypeInternalIds.FOSCAM_CAMERA;
        } else {
            return DeviceTypeInternalIds.UNKNOWN;
        }
    }

    @Override
    public boolean validate(int targetFragmentId) {
        // Always lets the wizard leave this page.
        return true;
    }
}
