/*
 * Receives status updates as CameraStatus values, a separate contract from CameraStatusCallback.
 */
package com.garleno.foscamsdk.common

import com.garleno.foscamsdk.common.consts.CameraStatus

interface StatusListener {

    fun onStatusCallback(status: CameraStatus)
}
