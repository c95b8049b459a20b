/*
 * Two predicates report offline state from each element's isOnline flag.
 */
package com.garleno.cloud.util

import com.garleno.cloud.db.relation.IDeviceAndParameter

// An empty collection is treated as containing an offline device
fun checkIsExistOfflineDevice(devicesToGetParamValueFrom: Collection<IDeviceAndParameter<*>>): Boolean {
    if (devicesToGetParamValueFrom.isEmpty()) return true

    return devicesToGetParamValueFrom.any { !it.isOnline }
}

fun checkIsAllDevicesOffline(devicesToGetParamValueFrom: Collection<IDeviceAndParameter<*>>): Boolean {
    // As with the check above, an empty collection counts as all offline; otherwise the result is
    // true only when no element is online.
    return if (devicesToGetParamValueFrom.isEmpty()) true
    else !devicesToGetParamValueFrom.any { it.isOnline }
}
