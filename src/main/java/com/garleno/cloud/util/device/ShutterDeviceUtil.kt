/*
 * Decides whether a shutter is open from its lift and tilt percentages. Devices that are not
 * shutters yield null. A shutter counts as open when either position is open. Lift is open below
 * 90, while tilt is open only strictly between 10 and 90.
 */
package com.garleno.cloud.util.device

import com.garleno.cloud.consts.DeviceTypeInternalIds
import com.garleno.cloud.db.relation.IDeviceAndParameter
import com.garleno.cloud.util.humanreadable.ConvertUtil

/**
 * For a shutter this never returns null, since absent or unknown positions count as not open. For
 * example, lift 95 with tilt 50 gives true.
 */
fun isShutterOpen(device: IDeviceAndParameter<*>): Boolean? {
    return if (device.deviceTypeInternalId != DeviceTypeInternalIds.SHUTTER) {
        null
    } else {
        isTiltOpen(device) == true || isLiftOpen(device) == true
    }
}

/**
 * This never returns null, and negative levels count as not open.
 */
fun isShutterOpen(liftLevel: Int, tiltLevel: Int): Boolean? {
    return isTiltOpen(tiltLevel) == true || isLiftOpen(liftLevel) == true
}

fun isLiftOpen(device: IDeviceAndParameter<*>): Boolean? {
    return if (device.deviceTypeInternalId != DeviceTypeInternalIds.SHUTTER) {
        null
    } else {
        // A missing parameter or a non-integer value gives null.
        device.findParameterByName("curPosLiftPercentage")?.let {
            if (ConvertUtil.isInteger(it.lastValue)) isLiftOpen(ConvertUtil.parseInt(it.lastValue, 0)) else null
        }
    }
}

private fun isLiftOpen(liftLevel: Int): Boolean? {
    return when {
        // Lift 89 counts as open, and 90 or above counts as closed.
        liftLevel < 0 -> null
        else -> liftLevel < 90
    }
}

fun isTiltOpen(device: IDeviceAndParameter<*>): Boolean? {
    return if (device.deviceTypeInternalId != DeviceTypeInternalIds.SHUTTER) {
        null
    } else {
        device.findParameterByName("curPosTiltPercentage")?.let {
            if (ConvertUtil.isInteger(it.lastValue)) isTiltOpen(ConvertUtil.parseInt(it.lastValue, 0)) else null
        }
    }
}

private fun isTiltOpen(tiltLevel: Int): Boolean? {
    return when {
        // Tilt 10 and 90 both count as closed.
        tiltLevel < 0 -> null
        else -> tiltLevel in 11..89
    }
}
