/*
 * Turns the callback-based CameraClient calls into RxJava Singles that start the camera request
 * only when subscribed. Each Single.create block passes its emitter to a
 * SingleCameraResultCallback. The SDK's success value becomes the Single's value, and an error
 * CameraResult becomes a CameraException failure. saveSnapshotSingle instead runs the blocking
 * saveSnapshot through fromCallable and emits its CameraResult as the value.
 */
package com.garleno.cloud.com.dsr.cloud.util.camera

import com.garleno.foscamsdk.common.CameraClient
import com.garleno.foscamsdk.common.consts.CameraResolution
import com.garleno.foscamsdk.common.consts.CameraResult
import com.garleno.foscamsdk.common.consts.MoveCommand
import com.garleno.foscamsdk.common.model.CameraWiFi
import com.garleno.foscamsdk.common.model.WifiSetting

import io.reactivex.Single

fun CameraClient.tryToLogin(
    uid: String, login: String, pass: String
) = Single.create<CameraResult> {
    // This four-argument call resolves to CameraClient's own callback method, not to this
    // extension, because members take precedence and the argument counts differ; the same holds in
    // every wrapper below.
    tryToLogin(uid, login, pass, SingleCameraResultCallback(it))
}

fun CameraClient.getIrLedModeAndStateSingle() = Single.create<Pair<Int, Int>> {
    getIrLedModeAndState(SingleCameraResultCallback(it))
}

fun CameraClient.turnIrLedModeAutoSingle() = Single.create<Int> {
    turnIrLedAuto(SingleCameraResultCallback(it))
}

fun CameraClient.turnIrLedModeManualSingle(isTurnedOn: Boolean) = Single.create<Int> {
    turnIrLedManual(isTurnedOn, SingleCameraResultCallback(it))
}

fun CameraClient.checkMotionDetectionConfigured() = Single.create<Boolean> {
    isMotionDetectionConfigured(SingleCameraResultCallback(it))
}

fun CameraClient.getWifiList() = Single.create<List<CameraWiFi>> {
    getWifiList(SingleCameraResultCallback(it))
}

fun CameraClient.setWifiSettings(wifiSetting: WifiSetting) = Single.create<Boolean> {
    setWifiSettings(wifiSetting, SingleCameraResultCallback(it))
}

fun CameraClient.changeCredentials(
    cameraLogin: String, newLogin: String, cameraPassword: String, newPassword: String
) = Single.create<Boolean> {
    changeCredentials(cameraLogin, newLogin, cameraPassword, newPassword, SingleCameraResultCallback(it))
}

fun CameraClient.startRecording(filePath: String) = Single.create<String> {
    startRecording(filePath, SingleCameraResultCallback(it))
}

fun CameraClient.stopRecording() = Single.create<Boolean> {
    stopRecording(SingleCameraResultCallback(it))
}

/**
 * Runs on the subscribing thread; a failed CameraResult arrives as a normal value, and only a
 * thrown exception becomes an error.
 */
fun CameraClient.saveSnapshotSingle(filePath: String) = Single.fromCallable<CameraResult> {
    saveSnapshot(filePath)
}

fun CameraClient.sendMoveCommand(moveCommand: MoveCommand) = Single.create<CameraResult> {
    sendMoveCommand(moveCommand, SingleCameraResultCallback(it))
}

fun CameraClient.getModelName() = Single.create<String> {
    getModelName(SingleCameraResultCallback(it))
}

fun CameraClient.getRedirectAddressSingle() = Single.create<String> {
    getRedirectAddress(SingleCameraResultCallback(it))
}

fun CameraClient.isUseWifiConnectionSingle() = Single.create<Boolean> {
    isUseWifiConnection(SingleCameraResultCallback(it))
}

fun CameraClient.getSupportedResolutions() = Single.create<List<CameraResolution>> {
    getSupportedResolutions(SingleCameraResultCallback(it))
}

fun CameraClient.getCurrentResolution() = Single.create<CameraResolution> {
    getCurrentResolution(SingleCameraResultCallback(it))
}

/**
 * Here a CameraResult is the success value, yet SDK errors still end the Single with a
 * CameraException.
 */
fun CameraClient.setResolution(resolution: CameraResolution) = Single.create<CameraResult> {
    setResolution(resolution, SingleCameraResultCallback(it))
}
