/*
 * Builds Single tasks that connect to a camera. Each task checks internet, sets up the client,
 * logs in, then passes the login result to a final step. One variant requires that result to be
 * OK; the other emits true whatever it is, as long as the login step itself does not fail. No
 * network gives false without touching the client. The setup and result-check helpers are shared
 * with the video-opening task.
 */
package com.garleno.cloud.com.dsr.cloud.async.asynctask.camera

import android.content.Context
import com.garleno.cloud.com.dsr.cloud.util.camera.tryToLogin
import com.garleno.cloud.exception.CameraException
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil
import com.garleno.foscamsdk.common.CameraClient
import com.garleno.foscamsdk.common.consts.CameraResult
import com.garleno.foscamsdk.common.consts.CameraStatus
import io.reactivex.Single

fun getConnectCameraTask(client: CameraClient, uid: String,
                         login: String, pass: String,
                         context: Context): Single<Boolean> {
    return getInternalConnectCameraTask(client, uid, login, pass, context) {
        checkCameraResultSingle(client, it)
    }
}

/**
 * Used to test credentials; the login result is not checked here.
 */
fun getTryLoginCameraTask(client: CameraClient, uid: String,
                          login: String, pass: String,
                          context: Context): Single<Boolean> {
    return getInternalConnectCameraTask(client, uid, login, pass, context) {
        cameraResultSingle()
    }
}

/**
 * afterLogin turns the login result into the final outcome, which lets both public tasks share the
 * steps before it.
 */
fun getInternalConnectCameraTask(client: CameraClient, uid: String,
                                 login: String, pass: String,
                                 context: Context,
                                 afterLogin: (CameraResult) -> Single<Boolean>): Single<Boolean> {
    return if (InternetConnectionStatusUtil.checkInternetConnection(context)) {
        getClientInitSingle(client)
                .flatMap {
                    return@flatMap client.tryToLogin(uid, login, pass)
                }
                .flatMap {
                    return@flatMap afterLogin(it)
                }
    } else {
        return Single.just(false)
    }
}

fun getClientInitSingle(client: CameraClient): Single<Unit> {
    // fromCallable defers the work until subscription, so building the chain makes no calls on the
    // client.
    return Single.fromCallable {
        client.disableLogs()
        // init runs only while the client reports it is not initialized; later tasks reuse the
        // set-up client.
        if (!client.isInitialized) {
            client.init()
        }
        client.disableLogs()
    }
}

// Fails with the camera's error, reported as a credentials error when the camera is in that state
fun checkCameraResultSingle(client: CameraClient, cameraResult: CameraResult): Single<Boolean> {
    return Single.create { emitter ->
        if (cameraResult != CameraResult.OK) {
            var errorResult = cameraResult
            if (client.checkState() == CameraStatus.USER_OR_PWD_ERROR) {
                errorResult = CameraResult.USER_OR_PWD_ERROR
            }
            emitter.onError(CameraException(errorResult))
        }
        emitter.onSuccess(true)
    }
}

fun cameraResultSingle(): Single<Boolean> {
    return Single.create { emitter ->
        emitter.onSuccess(true)
    }
}
