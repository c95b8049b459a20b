/*
 * Bridges the SDK's CameraResultCallback to a SingleEmitter, passing results through as success
 * and wrapping error codes in CameraException.
 */
package com.garleno.cloud.com.dsr.cloud.util.camera

import com.garleno.cloud.exception.CameraException
import com.garleno.foscamsdk.common.CameraResultCallback
import com.garleno.foscamsdk.common.consts.CameraResult

import io.reactivex.SingleEmitter

// Forwards camera SDK callback results to an Rx Single emitter.
internal class SingleCameraResultCallback<T : Any>(private val emitter: SingleEmitter<T>) :
    CameraResultCallback<T> {
    override fun onSuccess(result: T) = emitter.onSuccess(result)

    override fun onError(error: CameraResult) {
        // An error that arrives after the subscriber has disposed is dropped rather than emitted.
        if (!emitter.isDisposed) emitter.onError(CameraException(error))
    }
}
