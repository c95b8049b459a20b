/*
 * Opens the live stream for the camera behind a widget. The first sensor id in the widget's ref is
 * used to load that device and its parameters from the local database. Nothing happens unless the
 * device is a Foscam camera, and on non-ARM hardware a warning dialog is shown instead of the
 * stream.
 */
package com.garleno.cloud.util;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.camera.CameraLiveStreamActivity;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.db.relation.DeviceAndParameter;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.device.ParametersUtilKt;

public class CameraLiveViewUtil {
    private static final String TAG = "CameraLiveViewUtil";

    /**
     * A null fragment returns at once, because both the activity launch and the error reporting
     * need its activity or context.
     */
    public static void showCameraLiveView(Widget widget, Fragment fragment) {
        if (fragment == null) {
            return;
        }

        String deviceId = widget.getBunchSensorIdsFromRef().get(0);
        DeviceAndParameter deviceWithParameter = null;
        try {
            // An NPE during the lookup is reported through ErrorProcessor; the device then stays
            // null and the method returns.
            deviceWithParameter = CollectionUtilKt.getFirstOrNull(UserDatabase.Companion.getInstance().deviceDao().getWithParameters(deviceId).blockingFirst(null));
        } catch (NullPointerException e) {
            e.printStackTrace();

            ErrorProcessor.notifyFailure(e, fragment.getActivity());
        }

        if (deviceWithParameter == null) {
            return;
        } else {
            DeviceTypeInternalIds deviceTypeInternalId = deviceWithParameter.getDeviceTypeInternalId();
            if (DeviceTypeInternalIds.FOSCAM_CAMERA.equals(deviceTypeInternalId)) {
                if (AppUtilCoreKt.isARMDevice()) {
                    CameraLiveStreamActivity.startFromWidgets(fragment.getActivity(), deviceId, widget.getId());
                } else {
                    UiUtil.showWarningDialog(fragment.getContext(), R.string.common_error_foscam_x86);
                }
            }
        }
    }

    /**
     * Prefers the device's own manufacturer field and reads it from the parameter list only when
     * that field is null.
     */
    public static String getCameraManufacturer(DeviceAndParameter deviceAndParameter) {
        return deviceAndParameter.getCameraManufacturer() == null ? ParametersUtilKt.getManufacturer(deviceAndParameter.getParameters()) : deviceAndParameter.getCameraManufacturer();
    }
}
