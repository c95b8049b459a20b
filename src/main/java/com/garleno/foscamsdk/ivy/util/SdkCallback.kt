/*
 * Passes SDK failures to a CameraResultCallback. General errors and login errors are both mapped
 * through IvyCodeMapper, logged under one tag and sent to the same onError, so callers cannot tell
 * them apart.
 */
package com.garleno.foscamsdk.ivy.util

import android.util.Log
import com.garleno.foscamsdk.common.CameraResultCallback
import com.dordato.ipclibrary.sdk.ISdkCallback

abstract class SdkCallback<T, C>(
    val callback: CameraResultCallback<C>
) : ISdkCallback<T> {

    override fun onError(errorCode: Int) {
        val cause = IvyCodeMapper.ivyResultToCameraResult(errorCode)
        Log.w(TAG, "Camera onError() called with: error = $cause")
        callback.onError(cause)
    }

    override fun onLoginError(errorCode: Int) {
        val cause = IvyCodeMapper.ivyResultToCameraResult(errorCode)
        Log.w(TAG, "Camera onLoginError() called with: error = $cause")
        callback.onError(cause)
    }

    companion object {
        private const val TAG = "IvyCameraClient"
    }
}
