/*
 * Receives the outcome of one asynchronous camera call: either a typed result or a CameraResult
 * error.
 */
package com.garleno.foscamsdk.common

import com.garleno.foscamsdk.common.consts.CameraResult

interface CameraResultCallback<T> {

    fun onSuccess(result: T)

    fun onError(error: CameraResult)
}
