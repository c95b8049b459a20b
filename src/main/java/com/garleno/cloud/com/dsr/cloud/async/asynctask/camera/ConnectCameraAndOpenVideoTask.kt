/*
 * Starts a camera session and its video stream as a deferred Single. With internet, the client is
 * set up and logged in, then asked to open video, and a result other than OK ends in a
 * CameraException. Without internet it gives false at once and never touches the client.
 */
package com.garleno.cloud.com.dsr.cloud.async.asynctask.camera

import android.content.Context
import com.garleno.cloud.com.dsr.cloud.util.camera.tryToLogin
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil
import com.garleno.foscamsdk.common.CameraClient
import io.reactivex.Single

fun getConnectCameraAndOpenVideoTask(client: CameraClient, uid: String,
                                     login: String, pass: String,
                                     context: Context): Single<Boolean> {
    return if (InternetConnectionStatusUtil.checkInternetConnection(context)) {
        getClientInitSingle(client)
                .flatMap {
                    return@flatMap client.tryToLogin(uid, login, pass)
                }
                .flatMap {
                    val openVideo = client.openVideo()
                    return@flatMap checkCameraResultSingle(client, openVideo)
                }
    } else {
        return Single.just(false)
    }
}
