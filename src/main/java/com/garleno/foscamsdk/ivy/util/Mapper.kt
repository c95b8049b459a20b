/*
 * Converts between the Ivy SDK models and the common camera types: Wi-Fi details in both
 * directions, movement commands to raw PTZ integers, and resolution modes in both directions. No
 * when over an enum has an else branch, so adding a constant to either enum stops compilation
 * until that constant is mapped.
 */
package com.garleno.foscamsdk.ivy.util

import com.garleno.foscamsdk.common.consts.CameraResolution
import com.garleno.foscamsdk.common.consts.MoveCommand
import com.garleno.foscamsdk.common.model.CameraWiFi
import com.garleno.foscamsdk.common.model.WifiSetting
import com.dordato.ipclibrary.model.DevWiFiDetail
import com.dordato.ipclibrary.model.EDefinitionItem

fun DevWiFiDetail.toCameraWiFi(): CameraWiFi {
    // The arguments are positional, so their order must match the CameraWiFi constructor.
    return CameraWiFi(
        this.ssid,
        this.mac,
        this.encryption,
        this.quality,
        this.encryType
    )
}

fun WifiSetting.toDevWiFiDetail(): DevWiFiDetail =
    DevWiFiDetail().apply {
        // The label is required because inside apply an unqualified ssid refers to the new
        // DevWiFiDetail itself. Only ssid and encryType are copied.
        ssid = this@toDevWiFiDetail.ssid
        encryType = this@toDevWiFiDetail.encryptType
    }


// Raw Ivy SDK PTZ command codes.
fun MoveCommand.toPTZCommand(): Int {
    // The diagonals are not numbered in reading order: down-left is 7 and up-right is 8.
    return when (this) {
        MoveCommand.MOVE_UP -> 2
        MoveCommand.MOVE_DOWN -> 3
        MoveCommand.MOVE_LEFT -> 4
        MoveCommand.MOVE_RIGHT -> 5
        MoveCommand.MOVE_UP_LEFT -> 6
        MoveCommand.MOVE_UP_RIGHT -> 8
        MoveCommand.MOVE_DOWN_LEFT -> 7
        MoveCommand.MOVE_DOWN_RIGHT -> 9
        MoveCommand.MOVE_STOP -> 0
    }
}

fun EDefinitionItem.EResolutionMode.toCameraResolution(): CameraResolution {
    return when (this) {
        EDefinitionItem.EResolutionMode.QHD -> CameraResolution.QHD
        EDefinitionItem.EResolutionMode.FHD -> CameraResolution.FHD
        EDefinitionItem.EResolutionMode.HD -> CameraResolution.HD
        EDefinitionItem.EResolutionMode.SD -> CameraResolution.SD

    }
}

fun CameraResolution.toIvyResolutionMode(): EDefinitionItem.EResolutionMode {
    return when (this) {
        CameraResolution.QHD -> EDefinitionItem.EResolutionMode.QHD
        CameraResolution.FHD -> EDefinitionItem.EResolutionMode.FHD
        CameraResolution.HD -> EDefinitionItem.EResolutionMode.HD
        CameraResolution.SD -> EDefinitionItem.EResolutionMode.SD
    }
}
