package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.Device;

import java.util.Comparator;

/**
 * Orders devices by name, ignoring case.
 */
public class DeviceComparator implements Comparator<Device> {

    @Override
    public int compare(Device o1, Device o2) {
        // Null names go last.
        if (o1.getName() == null) {
            return o2.getName() == null ? 0 : 1;
        }
        if (o2.getName() == null) {
            return -1;
        }
        return o1.getName().compareToIgnoreCase(o2.getName());
    }
}
