/*
 * First page of the add-device wizard: it lists the device groups this build supports and, once a
 * group is tapped, decides whether the manufacturer page, the gateway page or neither must follow.
 * initPassedBundle takes the wizard bundle, reads the location id and removes choices left from
 * earlier runs. A tap stores the group, works out whether a manufacturer is needed and starts an
 * asynchronous query for gateways in the location. CheckGatewaySubscriber then picks the gateway
 * itself when exactly one online gateway exists, logs the choice and navigates with a result code.
 * updatePassedBundle writes only the values this page could settle on its own.
 */
package com.garleno.cloud.wizard.device.init.fragments;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.adapter.listview.DeviceTypeAdapter;
import com.garleno.cloud.analytics.event.AnalyticsDeviceGroupsNames;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.DeviceGroupTypeComparator;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.CommonUtils;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.wizard.IWizardActivity;
import com.garleno.cloud.wizard.WizardInitialFragment;
import com.garleno.cloud.wizard.WizardPageFragment;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DeviceSelectTypeFragment extends WizardLifecycleFragment implements WizardInitialFragment {

    /**
     * Result codes for choosing the next page. When both a manufacturer and a gateway are needed,
     * the manufacturer code wins.
     */
    public static final int MANUFACTURER_REQUIRED_RESULT_CODE = 1;
    public static final int GATEWAY_REQUIRED_RESULT_CODE = 2;

    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;
    /**
     * Type codes of the two gateway device types, used in the location query.
     */
    private static final List<Integer> GATEWAY_IDS = Arrays.asList(DeviceTypeInternalIds.LCGW.getCode(), DeviceTypeInternalIds.SMART_GATEWAY.getCode());

    private final UserDatabase db = UserDatabase.Companion.getInstance();

    @BindView(3391)
    ListView listView;

    private String locationId;
    private String gatewayId;
    /**
     * Sorted list shared with the adapter, so a tapped position indexes both the same way.
     */
    private List<DeviceGroupType> typesList;
    private DeviceTypeAdapter deviceTypeAdapter;
    private DeviceGroupType selectedGroup;
    private Bundle passedThroughBundle;

    /**
     * Set only by CheckGatewaySubscriber, and stays false until a non-empty query result arrives.
     */
    private boolean selectGatewayRequired = false;
    private boolean selectManufacturerRequired = false;

    public static DeviceSelectTypeFragment getInstance(int wizardStackId){
        DeviceSelectTypeFragment fragment = new DeviceSelectTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("wizard_fragment_id", wizardStackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        // The list is built once per view setup, and the build type decides which groups appear.
        typesList = getSupportedDeviceTypes();
        deviceTypeAdapter = new DeviceTypeAdapter(getActivity(), typesList);
        listView.setAdapter(deviceTypeAdapter);
    }

    @SuppressWarnings("Unused")
    @OnItemClick(3391)
    void onDeviceTypeItemClick(int itemPosition) {
        // Navigation does not happen here; the gateway query result decides it. The manufacturer
        // flag must therefore be set before the query starts, because the subscriber reads it.
        if (!CollectionUtilKt.isNullOrEmpty(typesList) && canGetWizardType(itemPosition)) {
            selectedGroup = typesList.get(itemPosition);
            selectManufacturerRequired = isManufacturerRequired(selectedGroup);
            checkGatewaySelectScreen();
        }
    }

    @Override
    public Bundle updatePassedBundle() {
        passedThroughBundle.putSerializable("KEY_DEVICE_GROUP_TYPE", selectedGroup);
        // The gateway id goes in only when this page chose it. Otherwise the key stays absent
        // after initPassedBundle removed it, so later pages find no gateway id.
        if (!selectGatewayRequired) {
            passedThroughBundle.putString("KEY_DEVICE_GATEWAY_ID", gatewayId);
        }
        if (!selectManufacturerRequired) {
            // When no manufacturer is needed, the group converts straight to a device type.
            // Otherwise the manufacturer page supplies KEY_DEVICE_TYPE_ID.
            passedThroughBundle.putSerializable("KEY_DEVICE_TYPE_ID", selectedGroup.convertToDeviceType());
        }
        return passedThroughBundle;
    }

    @Override
    public void initPassedBundle(Bundle bundle) {
        this.passedThroughBundle = bundle;
        locationId = bundle.getString("KEY_LOCATION_ID");

        // Removing earlier choices keeps values from a previous pass through the wizard out of
        // this one. For example, a gateway id left from last time would otherwise let later pages
        // skip the gateway page.
        passedThroughBundle.remove("KEY_DEVICE_TYPE_ID");
        passedThroughBundle.remove("KEY_DEVICE_GROUP_TYPE");
        passedThroughBundle.remove("KEY_DEVICE_MANUFACTURER");
        passedThroughBundle.remove("KEY_DEVICE_GATEWAY_ID");
    }

    /**
     * Left empty: this page reads its bundle in initPassedBundle instead.
     */
    @Override
    public void handlePassedBundle(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_sensor_choose_type_fragment;
    }

    @Override
    public WizardPageFragment.Navigation onBackNavigation() {
        // Back from this first page cancels the whole wizard.
        return WizardPageFragment.Navigation.CANCEL;
    }

    private void logDeviceTypeChosen() {
        // Logs the screen change first, then the chosen-group event; both run only when the
        // activity is a BaseActivity.
        CommonUtils.doIfIsInstance(getActivity(), BaseActivity.class, BaseActivity::logScreenChange);
        String event = getDeviceGroupName();
        // The event is skipped when the name lookup gives null.
        if (event != null) {
            CommonUtils.doIfIsInstance(getActivity(), BaseActivity.class, baseActivity -> baseActivity.logEvent("add_sensors_wizard_screen", "wizard_device_type_chosen", event));
        }
    }

    private List<DeviceGroupType> getSupportedDeviceTypes() {
        List<DeviceGroupType> supportedDevices = new ArrayList<>();
        // The first three build types share the full list of 25 groups, the next one gets 20 of
        // them, and every other build type gets 11.
        switch (settings.getBuildType()) {
            case DSRCLOUD:
            case EESTI:
            case WATT_VOLT:
                supportedDevices.addAll(Arrays.asList(
                        DeviceGroupType.THERMOSTAT,
                        DeviceGroupType.GP_TEMPERATURE_SENSOR,
                        DeviceGroupType.SMART_PLUG,
                        DeviceGroupType.LED_BULB,
                        DeviceGroupType.MOTION_DETECTOR,
                        DeviceGroupType.MOVEMENT_SENSOR,
                        DeviceGroupType.DOOR_WINDOW_SENSOR,
                        DeviceGroupType.LEAK_DETECTOR,
                        DeviceGroupType.HUMIDITY_SENSOR,
                        DeviceGroupType.CAMERA,
                        DeviceGroupType.VALVE_CONTROLLER,
                        DeviceGroupType.FIRE_SMOKE_DETECTOR,
                        DeviceGroupType.GLASS_BREAK_SENSOR,
                        DeviceGroupType.SIREN,
                        DeviceGroupType.ON_OFF_SWITCH,
                        DeviceGroupType.DOOR_LOCK,
                        DeviceGroupType.POWER_METER,
                        DeviceGroupType.KEY_FOB,
                        DeviceGroupType.SHUTTER,
                        DeviceGroupType.LIGHT_SENSOR,
                        DeviceGroupType.IR_AC_CONTROLLER,
                        DeviceGroupType.GAS_SENSOR,
                        DeviceGroupType.IAS_ACE_KEY_FOB,
                        DeviceGroupType.LIGHT_SWITCH,
                        DeviceGroupType.IR_BLASTER
                ));
                break;
            case HUMAX:
                supportedDevices.addAll(Arrays.asList(
                        DeviceGroupType.THERMOSTAT,
                        DeviceGroupType.GP_TEMPERATURE_SENSOR,
                        DeviceGroupType.SMART_PLUG,
                        DeviceGroupType.LED_BULB,
                        DeviceGroupType.MOTION_DETECTOR,
                        DeviceGroupType.MOVEMENT_SENSOR,
                        DeviceGroupType.DOOR_WINDOW_SENSOR,
                        DeviceGroupType.LEAK_DETECTOR,
                        DeviceGroupType.HUMIDITY_SENSOR,
                        DeviceGroupType.CAMERA,
                        DeviceGroupType.VALVE_CONTROLLER,
                        DeviceGroupType.FIRE_SMOKE_DETECTOR,
                        DeviceGroupType.GLASS_BREAK_SENSOR,
                        DeviceGroupType.SIREN,
                        DeviceGroupType.ON_OFF_SWITCH,
                        DeviceGroupType.DOOR_LOCK,
                        DeviceGroupType.POWER_METER,
                        DeviceGroupType.KEY_FOB,
                        DeviceGroupType.SHUTTER,
                        DeviceGroupType.IR_AC_CONTROLLER
                ));
                break;
            default:
                supportedDevices.addAll(Arrays.asList(
                        DeviceGroupType.GP_TEMPERATURE_SENSOR,
                        DeviceGroupType.SMART_PLUG,
                        DeviceGroupType.LED_BULB,
                        DeviceGroupType.MOTION_DETECTOR,
                        DeviceGroupType.DOOR_WINDOW_SENSOR,
                        DeviceGroupType.LEAK_DETECTOR,
                        DeviceGroupType.HUMIDITY_SENSOR,
                        DeviceGroupType.CAMERA,
                        DeviceGroupType.VALVE_CONTROLLER,
                        DeviceGroupType.GAS_SENSOR,
                        DeviceGroupType.IR_BLASTER
                ));
                break;
        }
        // Display order comes from DeviceGroupTypeComparator, not from the order written above.
        Collections.sort(supportedDevices, new DeviceGroupTypeComparator(getContext()));
        return supportedDevices;
    }

    private boolean canGetWizardType(int itemPosition) {
        // The position must be below the adapter count and must point to a non-null item.
        return itemPosition < deviceTypeAdapter.getCount() && deviceTypeAdapter.getItem(itemPosition) != null;
    }

    private boolean isManufacturerRequired(DeviceGroupType selectedGroup) {
        // Preferred groups never need a manufacturer. Other groups need one only when they convert
        // to no type or to UNKNOWN; for example, a group that converts to UNKNOWN yields true and
        // later result code 1.
        if (selectedGroup.isGroupTypePreferred()) {
            return false;
        }
        return selectedGroup.convertToDeviceType() == null || selectedGroup.convertToDeviceType() == DeviceTypeInternalIds.UNKNOWN;
    }

    private String getDeviceGroupName() {
        // Falls back to the screen name when no group is selected.
        return selectedGroup == null ? "add_sensors_wizard_screen" : AnalyticsDeviceGroupsNames.getDeviceGroupTypeName(selectedGroup);
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // On each resume, the activity re-initialises its wizard bundle when it is an
        // IWizardActivity.
        CommonUtils.doIfIsInstance(getActivity(), IWizardActivity.class, IWizardActivity::initBundle);
    }

    private void checkGatewaySelectScreen() {
        // The task is subscribed under the "checkGatewaySelect" tag, and the flow continues in
        // CheckGatewaySubscriber.
        getTasksManager().subscribe(RxUtilKt.async(db.deviceDao().getByLocationAndTypes(locationId, GATEWAY_IDS)), new CheckGatewaySubscriber(getContext()), "checkGatewaySelect");

    }

    @Override
    public boolean validate(int targetFragmentId) {
        // Always allows leaving; the click handler and the subscriber do the checks.
        return true;
    }

    private class CheckGatewaySubscriber extends AppSubscriber<List<DeviceAndParameter>> {
        CheckGatewaySubscriber(Context context) {
            super(context, null, false);
        }

        @Override
        public void onNext(List<DeviceAndParameter> gateways) {
            super.onNext(gateways);
            // A null or empty result leaves the page where it is, with no log and no navigation.
            if (!CollectionUtilKt.isNullOrEmpty(gateways)) {
                // Exactly one gateway that is online is chosen automatically. Two or more
                // gateways, or a single offline one, send the user to the gateway page.
                if (gateways.size() == 1 && gateways.get(0).isOnline()) {
                    gatewayId = gateways.get(0).getId();
                    selectGatewayRequired = false;
                } else {
                    selectGatewayRequired = true;
                }
                logDeviceTypeChosen();
                // Worked case: a group that needs no manufacturer, with one online gateway, gives
                // DEFAULT_NEXT_RESULT_CODE. The same group with two gateways gives 2. A group that
                // needs a manufacturer gives 1 whatever the gateways, and the manufacturer page
                // then decides about the gateway page.
                onNextNavigation(selectManufacturerRequired ? MANUFACTURER_REQUIRED_RESULT_CODE : (selectGatewayRequired ? GATEWAY_REQUIRED_RESULT_CODE : DEFAULT_NEXT_RESULT_CODE));
            }
        }
    }
}
