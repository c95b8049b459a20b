/*
 * Defines the device-selection steps and how the wizard moves between them: device type, then
 * manufacturer or gateway, then connection type, along with each step's fragment and title.
 * getNextFragmentId picks the next step from the key the current step reports. It also records in
 * useManufacturer whether the manufacturer step was taken, so getPreviousFragmentId can send the
 * user back along the same path. DEVICE_WIZARD_START and FINISH_WIZARD are navigation targets, not
 * pages.
 */
package com.garleno.cloud.wizard.device.init;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garleno.cloud.R;
import com.garleno.cloud.com.dsr.cloud.wizard.device.init.fragments.DeviceSelectConnectionType;
import com.garleno.cloud.wizard.WizardBaseAdapter;
import com.garleno.cloud.wizard.device.init.fragments.DeviceSelectGatewayFragment;
import com.garleno.cloud.wizard.device.init.fragments.DeviceSelectManufacturerFragment;
import com.garleno.cloud.wizard.device.init.fragments.DeviceSelectTypeFragment;

public class DeviceWizardStartAdapter extends WizardBaseAdapter {

    public static final int SELECT_DEVICE_TYPE = 0;
    public static final int SELECT_MANUFACTURER = 1;
    public static final int SELECT_GATEWAY = 2;
    public static final int SELECT_CONNECTION_TYPE = 3;
    public static final int FINISH_WIZARD = 4;
    public static final int DEVICE_WIZARD_START = 5;
    /**
     * Counts only the four pages 0–3; FINISH_WIZARD and DEVICE_WIZARD_START have no fragment.
     */
    public static final int STEP_COUNT = 4;

    /**
     * Set only when leaving the device type step, and read when stepping back from the gateway or
     * connection type step.
     */
    private boolean useManufacturer;

    public DeviceWizardStartAdapter(FragmentManager fm) {
        super(fm, WizardBaseAdapter.WizardType.SIMPLE);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case SELECT_DEVICE_TYPE:
                return DeviceSelectTypeFragment.getInstance(i);
            case SELECT_MANUFACTURER:
                return DeviceSelectManufacturerFragment.getInstance(i);
            case SELECT_GATEWAY:
                return DeviceSelectGatewayFragment.getInstance(i);
            case SELECT_CONNECTION_TYPE:
                return DeviceSelectConnectionType.getInstance(i);
            default:
                // Ids with no page fall back to a fresh device type fragment.
                return DeviceSelectTypeFragment.getInstance(SELECT_DEVICE_TYPE);
        }
    }

    @Override
    public int getNextFragmentId(int currentFragmentId, int selectedForwardKey) {
        switch(currentFragmentId){
            case SELECT_DEVICE_TYPE:
                if(selectedForwardKey == SELECT_MANUFACTURER){
                    useManufacturer = true;
                    return SELECT_MANUFACTURER;
                }else if(selectedForwardKey == SELECT_GATEWAY){
                    useManufacturer = false;
                    return SELECT_GATEWAY;
                }
                // Any other key skips both the manufacturer and gateway steps. For example, key 3
                // from the device type step goes straight to connection type, and going back from
                // there returns to device type.
                useManufacturer = false;
                return SELECT_CONNECTION_TYPE;
            case SELECT_MANUFACTURER:
                // GATEWAY_REQUIRED_RESULT_CODE leads to the gateway step; any other key ends
                // selection and starts the device wizard.
                if(selectedForwardKey == DeviceSelectManufacturerFragment.GATEWAY_REQUIRED_RESULT_CODE){
                    return SELECT_GATEWAY;
                }
                return DEVICE_WIZARD_START;
            case SELECT_GATEWAY:
                return SELECT_CONNECTION_TYPE;
            case SELECT_CONNECTION_TYPE:
                return DEVICE_WIZARD_START;
            default:
                // Unknown current ids end the wizard instead of moving to a page.
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getPreviousFragmentId(int currentFragmentId) {
        switch(currentFragmentId){
            case SELECT_MANUFACTURER:
                return SELECT_DEVICE_TYPE;
            case SELECT_GATEWAY:
            case SELECT_CONNECTION_TYPE:
                // Retraces the path chosen earlier: type → manufacturer → gateway returns to
                // manufacturer on back, while type → gateway returns to type.
                return useManufacturer ? SELECT_MANUFACTURER : SELECT_DEVICE_TYPE;
            default:
                // Going back from the device type step, or from any id without a page, finishes
                // the wizard.
                return FINISH_WIZARD;
        }
    }

    @Override
    public int getTitleForFragment(int fragmentId) {
        switch (fragmentId) {
            case SELECT_DEVICE_TYPE:
                return R.string.device_wizard_select_type;
            case SELECT_MANUFACTURER:
                return R.string.device_wizard_select_manufacturer;
            case SELECT_GATEWAY:
                return R.string.device_wizard_select_gateway;
            case SELECT_CONNECTION_TYPE:
                return R.string.device_wizard_select_connection_type;
            case DEVICE_WIZARD_START:
            default:
                return R.string.device_wizard_title;
        }
    }

    @Override
    public int getCount() {
        return STEP_COUNT;
    }
}
