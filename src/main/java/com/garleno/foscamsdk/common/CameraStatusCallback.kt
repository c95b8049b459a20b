/*
 * Receives CameraStatusEvent values from the CameraClient it was passed to through
 * setStatusCallback.
 */
package com.garleno.foscamsdk.common

import com.garleno.foscamsdk.common.consts.CameraStatusEvent

interface CameraStatusCallback {

    fun onEvent(event: CameraStatusEvent)
}
