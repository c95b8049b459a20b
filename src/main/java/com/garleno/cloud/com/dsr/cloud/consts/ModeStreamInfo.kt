/*
 * Maps three popup-menu quality choices to and from the camera SDK's resolution values, and each
 * entry supplies its label string resource for the menu.
 */
package com.garleno.cloud.com.dsr.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.R
import com.garleno.cloud.adapter.popupmenu.PopupMenuItem
import com.garleno.foscamsdk.common.consts.CameraResolution

enum class ModeStreamInfo(@StringRes private val nameResId: Int) : PopupMenuItem {
    HIGH(R.string.camera_resolution_high),
    MEDIUM(R.string.camera_resolution_medium),
    LOW(R.string.camera_resolution_low);

    override fun getHumanReadableNameResId() = nameResId

    fun toCameraResolution() : CameraResolution {
        return when (this) {
            HIGH -> CameraResolution.FHD
            MEDIUM -> CameraResolution.HD
            LOW -> CameraResolution.SD
        }
    }

    companion object {
        @JvmStatic
        fun fromCameraResolution(resolution: CameraResolution): ModeStreamInfo {
            return when (resolution) {
                // QHD and FHD both map to HIGH, while toCameraResolution maps HIGH back to FHD, so
                // a QHD resolution round-trips as FHD.
                CameraResolution.QHD,CameraResolution.FHD -> HIGH
                CameraResolution.HD -> MEDIUM
                CameraResolution.SD -> LOW
            }
        }
    }
}
