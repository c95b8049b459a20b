/*
 * Creates a dashboard widget for a single device unless one already exists. The widget type is
 * chosen from the device's internal type id, the title combines the location name with the
 * readable type name, and the widget is appended after the location's last order position. Every
 * database and network step blocks the calling thread until it finishes.
 */
package com.garleno.cloud.util;

import android.content.Context;

import com.garleno.cloud.async.CreateWidgetTaskKt;
import com.garleno.cloud.async.GetLastWidgetOrderTaskKt;
import com.garleno.cloud.consts.WidgetType;
import com.garleno.cloud.db.EntityToDtoKt;
import com.garleno.cloud.db.UserDatabase;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.db.entity.Widget;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.Collections;
import java.util.List;

public class AutoCreateWidgetUtil {
    private static final String TAG = "CreateWidgetUtil";

    /**
     * Uses the first WidgetType that matches the device's type, with no comment. The boolean
     * result is discarded.
     */
    public static void createWidget(String locationName, Device device, Context context) {
        WidgetType widgetType = getWidgetType(device);
        createWidget(widgetType, locationName, device, null, context);
    }

    public static boolean createWidget(
            WidgetType widgetType,
            String locationName,
            Device device,
            String comment,
            Context context) {

        String locationId = device.getLocationId();
        // Returns false without creating anything when the device has no location, no widget type
        // matches, or a single-sensor widget for this device already exists.
        if (locationId == null || widgetType == null || widgetAlreadyExists(device)) {

            if (widgetType == null) {
                SLog.d(TAG, "Could not determine widget type for device id: " + device.getId());
            } else {
                SLog.d(TAG, "Widget already exists for device id: " + device.getId());
            }
            return false;
        }

        String title = String.format("%s - %s", locationName, ConvertUtil.getHumanReadableWidgetType(widgetType, context));
        // Order is one past the highest existing position, so if the last widget is at 4 the new
        // one goes to 5.
        int lastPosition = GetLastWidgetOrderTaskKt.getLastWidgetOrderId(locationId).blockingGet();
        int order = lastPosition + 1;
        String ref = Widget.Companion.convertSelectedSensorsToWidgetRef(locationId, Collections.singletonList(device));
        // Returns the result of the blocking create call. The widget references only this device's
        // id within its location.
        return CreateWidgetTaskKt.getCreateWidgetCompletable(context, locationId,
                EntityToDtoKt.prepareWidgetDtoForUpdate(title, widgetType.getWidgetTypename(), ref, order, comment))
                .blockingGet();
    }

    /**
     * Scans WidgetType.values() in declaration order and takes the first match, so an earlier
     * constant wins when two correspond. It returns null when the device has no internal type id
     * or nothing matches.
     */
    private static WidgetType getWidgetType (Device device) {
        WidgetType validType = null;
        for (WidgetType widgetType : WidgetType.values()) {
            if (   device.getDeviceTypeInternalId() != null
                    && widgetType.isCorrespondsTo(device.getDeviceTypeInternalId())) {
                validType = widgetType;
                break;
            }
        }
        return validType;
    }

    /**
     * Takes the first emission of the location's widget list. A widget counts as existing only if
     * its ref names exactly one sensor, and that sensor is this device. A multi-sensor widget that
     * includes the device does not block creation.
     */
    private static boolean widgetAlreadyExists (Device device) {

        List<Widget> widgets = UserDatabase.Companion.getInstance().widgetDao().getByLocation(device.getLocationId()).blockingFirst();
        boolean widgetAlreadyExists = false;
        if (!CollectionUtilKt.isNullOrEmpty(widgets)) {
            for (Widget widget : widgets) {
                List<String> bunchSensorIdsFromRef = widget.getBunchSensorIdsFromRef();
                if (   !CollectionUtilKt.isNullOrEmpty(bunchSensorIdsFromRef) && bunchSensorIdsFromRef.size() == 1
                        && bunchSensorIdsFromRef.get(0).equals(device.getId())) {
                    widgetAlreadyExists = true;
                    break;
                }
            }
        }
        return widgetAlreadyExists;
    }
}
