/*
 * Orders devices by the display name of their device type, then by device name ignoring case. Type
 * names come from ConvertUtil with the given context, so the order follows that context's wording.
 */
package com.garleno.cloud.comparator;

import android.content.Context;

import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.garleno.cloud.db.entity.Device;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.Comparator;

public class DeviceTypeComparator implements Comparator<Device> {

    private final Context context;

    public DeviceTypeComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(Device device1, Device device2) {
        // A null on either side compares equal to anything, so nulls stay where the sort leaves
        // them.
        if (device1 == null || device2 == null)
            return 0;

        DeviceTypeInternalIds internalId1 = device1.getDeviceTypeInternalId();
        DeviceTypeInternalIds internalId2 = device2.getDeviceTypeInternalId();
        String deviceTypeName1 = ConvertUtil.getCommonDeviceTypeName(internalId1, context);
        String deviceTypeName2 = ConvertUtil.getCommonDeviceTypeName(internalId2, context);

        // Type names are compared case-sensitively, unlike device names below.
        int result = deviceTypeName1.compareTo(deviceTypeName2);
        if (result != 0) {
            return result;
        }

        // Breaks ties between devices of the same type name, ignoring case.
        return device1.getName().compareToIgnoreCase(device2.getName());
    }

}
