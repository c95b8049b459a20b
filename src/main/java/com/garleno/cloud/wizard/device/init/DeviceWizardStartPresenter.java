/*
 * Extends the generic wizard presenter so that reaching DEVICE_WIZARD_START leaves this wizard and
 * launches a device-specific one instead. The collected choices (group type, device type,
 * location, gateway and protocol) are read from the shared data bundle. The device type, the group
 * preference and the Matter protocol flag decide which activity starts. Each launch carries the
 * view's request code so the result returns to the hosting activity, and any other fragment id
 * goes through the normal wizard switch.
 */
package com.garleno.cloud.wizard.device.init;

import android.app.Activity;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.util.AlertActivity;
import com.garleno.cloud.com.dsr.cloud.consts.Protocol;
import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.wizard.WizardContract;
import com.garleno.cloud.wizard.WizardPresenter;
import com.garleno.cloud.wizard.device.accontroller.ACControllerWizardActivity;
import com.garleno.cloud.wizard.device.common.DeviceCommonWizardActivity;
import com.garleno.cloud.wizard.device.foscam.FoscamWizardActivity;

public class DeviceWizardStartPresenter extends WizardPresenter{
    private final DeviceWizardStartContract.View view;

    public DeviceWizardStartPresenter(DeviceWizardStartContract.View view, WizardContract.Adapter adapter) {
        super(view, adapter);
        this.view = view;
    }


    @Override
    public void switchToFragment(int fragmentId){
        // Only this id is intercepted; every other id is passed to the base class at the end.
        if(fragmentId == DeviceWizardStartAdapter.DEVICE_WIZARD_START) {
            DeviceGroupType groupType = (DeviceGroupType) getDataBundle().getSerializable(DeviceWizardStartBundleMeta.DEVICE_GROUP_TYPE);
            DeviceTypeInternalIds deviceType = (DeviceTypeInternalIds) getDataBundle().getSerializable(DeviceWizardStartBundleMeta.DEVICE_TYPE_ID);
            String locationId = getDataBundle().getString(DeviceWizardStartBundleMeta.LOCATION_ID);
            String locationName = getDataBundle().getString(DeviceWizardStartBundleMeta.LOCATION_NAME);
            String gatewayId = getDataBundle().getString(DeviceWizardStartBundleMeta.DEVICE_GATEWAY_ID);
            Protocol selectedProtocol = (Protocol) getDataBundle().getSerializable(DeviceWizardStartBundleMeta.SELECTED_PROTOCOL_KEY);
            // Any protocol other than MATTER, including none, selects the non-Matter start
            // methods.
            boolean isMatter = selectedProtocol == Protocol.MATTER;

            // Launching with a request code needs an Activity. Any other context shows an
            // unexpected-error alert and finalizes the view.
            if (view.getContext() instanceof Activity) {
                Activity context = (Activity) view.getContext();
                if (groupType != null && deviceType != null) {
                    // An unknown device in a group that prefers group-level setup goes to the
                    // common wizard. The return skips the switch below, whose UNKNOWN case would
                    // start nothing.
                    if (deviceType == DeviceTypeInternalIds.UNKNOWN && groupType.isGroupTypePreferred()) {
                        if (isMatter)
                            DeviceCommonWizardActivity.startMatterForResult(context, view.getRequestCode(),
                                    locationId, locationName, groupType, deviceType, gatewayId);
                        else
                            DeviceCommonWizardActivity.startForResult(context, view.getRequestCode(),
                                    locationId, locationName, groupType, deviceType, gatewayId);
                        return;
                    }
                    switch (deviceType) {
                        case FOSCAM_CAMERA:
                            FoscamWizardActivity.startForResult(context, view.getRequestCode(),
                                    locationId, locationName, deviceType, gatewayId);
                            break;
                        case IR_AC_CONTROLLER:
                            ACControllerWizardActivity.startForResult(context,view.getRequestCode(),
                                    locationId, locationName, groupType, deviceType, gatewayId);
                            break;
                        // On/off switches use the common wizard's
                        // startWithoutCommissioningForResult entry point.
                        case ON_OFF_SWITCH:
                            DeviceCommonWizardActivity.startWithoutCommissioningForResult(context,
                                    view.getRequestCode(), locationId, locationName, groupType, deviceType, gatewayId);
                            break;
                        // These types, and UNKNOWN when its group is not preferred, start no
                        // activity and do not call the base switch.
                        case SMART_GATEWAY:
                        case LCGW:
                        case UNKNOWN:
                            break;
                        // Every other device type uses the common wizard, in its Matter variant
                        // when Matter was chosen.
                        default:
                            if (isMatter)
                                DeviceCommonWizardActivity.startMatterForResult(context, view.getRequestCode(),
                                        locationId, locationName, groupType, deviceType, gatewayId);
                            else
                                DeviceCommonWizardActivity.startForResult(context, view.getRequestCode(),
                                        locationId, locationName, groupType, deviceType, gatewayId);
                            break;
                    }
                } else {
                    // A null group or device type means the bundle holds no usable choice. The
                    // user sees an unexpected-error alert and the view is finalized.
                    AlertActivity.start(view.getContext(), R.string.common_error_unexpected, AlertActivity.AlertType.WARN);
                    view.finalizeView();
                }
            } else {
                AlertActivity.start(view.getContext(), R.string.common_error_unexpected, AlertActivity.AlertType.WARN);
                view.finalizeView();
            }

        } else {
            super.switchToFragment(fragmentId);
        }
    }

}
