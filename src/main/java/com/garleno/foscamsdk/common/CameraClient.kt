/*
 * Defines what a camera connection offers: initialisation and shutdown, login, querying and
 * changing settings, move commands, video frames, snapshots and recording. Most settings calls and
 * login report through a CameraResultCallback with a typed result or a CameraResult error. State,
 * video and snapshot calls return their result directly. Status changes go to the
 * CameraStatusCallback set through setStatusCallback.
 */
package com.garleno.foscamsdk.common

import com.garleno.foscamsdk.common.consts.CameraResolution
import com.garleno.foscamsdk.common.consts.CameraResult
import com.garleno.foscamsdk.common.consts.CameraStatus
import com.garleno.foscamsdk.common.consts.MoveCommand
import com.garleno.foscamsdk.common.model.CameraFrameData
import com.garleno.foscamsdk.common.model.CameraWiFi
import com.garleno.foscamsdk.common.model.WifiSetting
import java.io.Serializable

interface CameraClient : Serializable {

    companion object {
        private const val DEFAULT_LOGIN = "admin"
        private const val DEFAULT_PASSWORD = ""

        /**
         * True only when username equals DEFAULT_LOGIN and password is null or equals
         * DEFAULT_PASSWORD. For example, ("admin", null) gives true, ("admin", "x") gives false,
         * and a null username always gives false.
         */
        @JvmStatic
        fun isDefaultCredentials(username: String?, password: String?) =
            username != null &&
                (username == DEFAULT_LOGIN && (password == null || password == DEFAULT_PASSWORD))
    }

    var isStarted: Boolean

    var isInitialized: Boolean

    fun init(): Boolean

    fun deInit()

    fun exit()

    fun startStatusThread()

    /**
     * The callback receives CameraStatusEvent values, not CameraStatus.
     */
    fun setStatusCallback(callback: CameraStatusCallback)

    fun tryToLogin(
        uid: String,
        login: String,
        pass: String,
        callback: CameraResultCallback<CameraResult>
    )

    fun isMotionDetectionConfigured(callback: CameraResultCallback<Boolean>)

    fun isUseWifiConnection(callback: CameraResultCallback<Boolean>)

    fun getWifiList(callback: CameraResultCallback<List<CameraWiFi>>)

    fun setWifiSettings(setting: WifiSetting, callback: CameraResultCallback<Boolean>)

    fun getRedirectAddress(callback: CameraResultCallback<String>)

    fun getModelName(callback: CameraResultCallback<String>)

    fun getSupportedResolutions(callback: CameraResultCallback<List<CameraResolution>>)

    fun getCurrentResolution(callback: CameraResultCallback<CameraResolution>)

    fun setResolution(
        resolution: CameraResolution,
        callback: CameraResultCallback<CameraResult>
    )

    fun getIrLedModeAndState(callback: CameraResultCallback<Pair<Int, Int>>)

    fun turnIrLedManual(isTurnedOn: Boolean, callback: CameraResultCallback<Int>)

    fun turnIrLedAuto(callback: CameraResultCallback<Int>)

    fun changeCredentials(
        cameraLogin: String,
        newLogin: String,
        cameraPassword: String,
        newPassword: String,
        callback: CameraResultCallback<Boolean>
    )

    fun sendMoveCommand(moveCommand: MoveCommand, callback: CameraResultCallback<CameraResult>)

    /**
     * Returns the state synchronously, unlike the callback-based queries above.
     */
    fun checkState(): CameraStatus

    fun openVideo(): CameraResult

    fun closeVideo(): CameraResult

    /**
     * Unlike the other video calls, this returns a raw Int rather than a CameraResult.
     */
    fun getVideoData(videoData: CameraFrameData): Int

    fun saveSnapshot(filePath: String): CameraResult

    fun startRecording(filePath: String, callback: CameraResultCallback<String>)

    fun stopRecording(callback: CameraResultCallback<Boolean>)

    fun disableLogs()
}
