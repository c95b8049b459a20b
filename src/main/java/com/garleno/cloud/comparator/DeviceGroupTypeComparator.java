package com.garleno.cloud.comparator;

import android.content.Context;

import com.garleno.cloud.consts.DeviceGroupType;
import com.garleno.cloud.util.humanreadable.ConvertUtil;

import java.util.Comparator;

/**
 * Orders device groups by the name the add-device wizard shows for them, ignoring case.
 */
public class DeviceGroupTypeComparator implements Comparator<DeviceGroupType> {

    private final Context context;

    public DeviceGroupTypeComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(DeviceGroupType type1, DeviceGroupType type2) {
        return ConvertUtil.getDeviceTypeNameForWizard(type1, context)
                .compareToIgnoreCase(ConvertUtil.getDeviceTypeNameForWizard(type2, context));
    }
}
