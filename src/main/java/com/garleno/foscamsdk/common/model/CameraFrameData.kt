/*
 * Mutable frame buffer with its byte length and picture size.
 */
package com.garleno.foscamsdk.common.model

class CameraFrameData {
    @JvmField var data = byteArrayOf()
    @JvmField var len = 0
    @JvmField var picHeight = 0
    @JvmField var picWidth = 0
}
