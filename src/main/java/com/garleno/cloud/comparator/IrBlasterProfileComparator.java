package com.garleno.cloud.comparator;

import com.garleno.cloud.db.entity.IrBlasterProfile;

import java.util.Comparator;

/**
 * Orders IR blaster profiles by name, ignoring case.
 */
public class IrBlasterProfileComparator implements Comparator<IrBlasterProfile> {

    @Override
    public int compare(IrBlasterProfile o1, IrBlasterProfile o2) {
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
