/*
 * Video resolutions that CameraClient reports as supported or current, or accepts in
 * setResolution.
 */
package com.garleno.foscamsdk.common.consts

enum class CameraResolution {
    QHD,
    FHD,
    HD,
    SD
}
