/*
 * Adapts an IvyCamera session and direct IxteVexSdkJni calls to the CameraClient interface,
 * covering login, live video, IR LED, recording, resolution, Wi-Fi and credential settings, plus
 * status polling. The call order is fixed: init sets a flag shared by every instance, tryToLogin
 * builds the camera and records loginState, openVideo needs that state to be OK, and only then do
 * getVideoData and sendMoveCommand return data. exit tears all of this down. Most asynchronous
 * calls wrap the caller's callback in an SdkCallback so that SDK errors reach it, and report
 * CLIENT_IS_NOT_INITIALIZED when camera is null. A background thread polls checkState once a
 * second and forwards the mapped events to the callback set by setStatusCallback.
 */
package com.garleno.foscamsdk.ivy

import android.os.Message
import android.util.Base64
import android.util.Log
import com.garleno.foscamsdk.common.CameraClient
import com.garleno.foscamsdk.common.CameraResultCallback
import com.garleno.foscamsdk.common.CameraStatusCallback
import com.garleno.foscamsdk.common.StatusListener
import com.garleno.foscamsdk.common.consts.CameraResolution
import com.garleno.foscamsdk.common.consts.CameraResult
import com.garleno.foscamsdk.common.consts.CameraStatus
import com.garleno.foscamsdk.common.consts.CameraStatusEvent
import com.garleno.foscamsdk.common.consts.MoveCommand
import com.garleno.foscamsdk.common.model.CameraFrameData
import com.garleno.foscamsdk.common.model.CameraWiFi
import com.garleno.foscamsdk.common.model.WifiSetting
import com.garleno.foscamsdk.ivy.consts.IrLedMode
import com.garleno.foscamsdk.ivy.consts.IrLedState
import com.garleno.foscamsdk.ivy.consts.NetType
import com.garleno.foscamsdk.ivy.util.IvyCodeMapper
import com.garleno.foscamsdk.ivy.util.SdkCallback
import com.garleno.foscamsdk.ivy.util.getCameraAbility
import com.garleno.foscamsdk.ivy.util.getCameraInfo
import com.garleno.foscamsdk.ivy.util.getCameraIp
import com.garleno.foscamsdk.ivy.util.getCameraPort
import com.garleno.foscamsdk.ivy.util.getCameraResolutions
import com.garleno.foscamsdk.ivy.util.isStreamMode
import com.garleno.foscamsdk.ivy.util.toCameraResolution
import com.garleno.foscamsdk.ivy.util.toCameraWiFi
import com.garleno.foscamsdk.ivy.util.toDevWiFiDetail
import com.garleno.foscamsdk.ivy.util.toIvyResolutionMode
import com.garleno.foscamsdk.ivy.util.toPTZCommand
import com.ixtevex.sdk.FrameData
import com.ixtevex.sdk.IxteVexInteger
import com.ixtevex.sdk.IxteVexSdkJni
import com.ixtevex.sdk.OpenVideoArgsType0
import com.dordato.ipclibrary.common.Global
import com.dordato.ipclibrary.model.DevInfo
import com.dordato.ipclibrary.model.DevMotionDetect
import com.dordato.ipclibrary.model.DevWiFiDetail
import com.dordato.ipclibrary.model.EDefinitionItem
import com.dordato.ipclibrary.model.IvyCamera
import com.dordato.ipclibrary.sdk.CmdHelper
import com.dordato.ipclibrary.sdk.ISdkCallback
import com.dordato.ipclibrary.sdk.SDKManager
import java.io.Serializable
import java.util.Observable
import java.util.Observer
import kotlin.Pair

class IvyCameraClient : CameraClient {

    /**
     * Null until tryToLogin creates it and null again after exit; every operation below checks it
     * first.
     */
    var camera: IvyCamera? = null
    private var callback: CameraStatusCallback? = null
    /**
     * True only between a successful openVideo and closeVideo or exit; sendMoveCommand refuses to
     * move the camera while it is false.
     */
    private var isReceiveData: Boolean = false
    private var started: Boolean = false
    private var statusThread: CameraStatusThread? = null
    private val statusListener = CameraStatusListener()
    /**
     * Written by CameraEventObserver when the camera reports a stream-mode change, and read by
     * getCurrentResolution when the camera is not in stream mode.
     */
    internal var streamModeIndex = 0
    /**
     * Mapped result of the last login attempt; openVideo and closeVideo act only when it is
     * exactly OK, and exit resets it to UNKNOWN.
     */
    private var loginState = CameraResult.UNKNOWN
    /**
     * OK only while the native video stream is open; this guard makes repeated openVideo and
     * closeVideo calls return OK without touching the native layer.
     */
    private var openVideoState = CameraResult.UNKNOWN
    private val eventObserver = CameraEventObserver()
    /**
     * One native frame buffer reused by every getVideoData call; its fields are handed to the
     * caller's object after each read.
     */
    private var frameData = FrameData()

    /**
     * Starts the SDKManager singleton and sets the companion-level flag, so initializing one
     * client makes isInitialized true for every instance; it always returns true.
     */
    override fun init(): Boolean {
        with(SDKManager.getInstance()) { init() }
        this.isInitialized = true

        return true
    }

    override fun deInit() {
    }

    override fun tryToLogin(
        uid: String,
        login: String,
        pass: String,
        callback: CameraResultCallback<CameraResult>,
    ) {
        // Any earlier session (started, or a camera still present) is fully torn down first, so a
        // client holds at most one camera at a time.
        if (this.isStarted || this.camera != null) {
            exit()
        }
        if (this.isInitialized) {
            Log.d(TAG, "tryToLogin uid $uid")
            disableLogs()
            initCamera(uid, login, pass)
            Log.d(TAG, "Camera object created")
            camera?.setLoginTimeout(LOGIN_TIMEOUT)
            camera?.loginDevice(object : ISdkCallback<Any> {
                override fun onSuccess(data: Any?) {
                    // Login success marks the client started and maps result code 0 into
                    // loginState, which lets openVideo proceed.
                    this@IvyCameraClient.isStarted = true
                    updateLoginState(0)
                    callback.onSuccess(loginState)
                }

                override fun onError(resultCode: Int) {
                    updateLoginState(resultCode)
                    callback.onError(loginState)
                }

                // A camera in its reset state is reported to the caller as OK, but loginState
                // keeps the OK_ON_RESET_STATE value, so a later openVideo still returns
                // OK_ON_RESET_STATE instead of opening video.
                override fun onLoginError(resultCode: Int) {
                    updateLoginState(resultCode)
                    if (loginState == CameraResult.OK_ON_RESET_STATE) {
                        Log.i(TAG, "onLoginError: Camera is in the reset state, return OK.")
                        callback.onSuccess(CameraResult.OK)
                    } else {
                        callback.onError(loginState)
                    }
                }
            })
        } else {
            callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
        }
    }

    private fun initCamera(uid: String, login: String, pass: String) {
        // The observer is attached right after creation so stream-mode events update
        // streamModeIndex for this client.
        camera = IvyCamera().apply {
            this.uid = uid
            this.usrName = login
            this.password = pass
        }
        camera?.addObserver(eventObserver)
    }

    private fun updateLoginState(loginResultCode: Int) {
        loginState = IvyCodeMapper.ivyResultToCameraResult(loginResultCode)
        Log.d(TAG, "loginState-------->$loginState")
    }

    /**
     * Returns -1 when there is no camera or the native read fails; otherwise it copies width,
     * height, length and data from the shared frameData into videoData and returns the native
     * result.
     */
    override fun getVideoData(videoData: CameraFrameData): Int {
        camera?.let { camera ->
            val flow = IxteVexInteger(0)
            // The stream type passed here must match the one openVideo used, and both come from
            // camera.streamType.
            val result = IxteVexSdkJni.getStreamData(camera.handle, getCameraStreamType(), frameData, flow, 2, 0)
            if (result == -1) {
                return -1
            }
            videoData.apply {
                picWidth = frameData.video_w
                picHeight = frameData.video_h
                len = frameData.dataLen
                data = frameData.data
            }
            return result
        }
        return -1
    }

    /**
     * Example: with loginState OK and openVideoState UNKNOWN, the native open runs for the
     * camera's stream type. An OK result sets isReceiveData and isStarted, and a second call
     * returns OK without a native call. A failed open leaves openVideoState not OK, so the next
     * call tries again.
     */
    override fun openVideo(): CameraResult {
        Log.d(TAG, "openVideo start. loginState = $loginState")
        if (loginState == CameraResult.OK) {
            if (openVideoState != CameraResult.OK) {
                camera?.let { camera ->
                    val openVideoParams = OpenVideoArgsType0()
                    openVideoParams.streamType = getCameraStreamType()
                    val openVideoResult = IxteVexSdkJni.openVideo(camera.handle, openVideoParams, 30000, 1)
                    openVideoState = IvyCodeMapper.ivyResultToCameraResult(openVideoResult)
                    Log.d(TAG, "video is opened. videoState = $openVideoState")
                    if (openVideoState == CameraResult.OK) {
                        isReceiveData = true
                        isStarted = true
                    }
                    return openVideoState
                }
                // Reached only when loginState is OK but camera is null.
                return CameraResult.CLIENT_IS_NOT_INITIALIZED
            } else {
                Log.d(TAG, "video has been already opened. videoState = $openVideoState")
                return CameraResult.OK
            }
        } else {
            Log.d(TAG, "can not open video because we aren't logged in")
            return loginState
        }
    }

    /**
     * The open state and isReceiveData are cleared whatever the native close returns, so a failed
     * close still lets the next openVideo try again.
     */
    override fun closeVideo(): CameraResult {
        if (loginState == CameraResult.OK) {
            if (openVideoState == CameraResult.OK) {
                camera?.let { camera ->
                    val closeCode = IxteVexSdkJni.closeVideo(camera.handle, 30000, 1)
                    val closeVideoResult = IvyCodeMapper.ivyResultToCameraResult(closeCode)
                    Log.d(TAG, "video is closed. result = $closeVideoResult")
                    openVideoState = CameraResult.UNKNOWN
                    isReceiveData = false
                    return closeVideoResult
                }
                return CameraResult.CLIENT_IS_NOT_INITIALIZED
            } else {
                Log.d(TAG, "video has been already closed. videoState = $openVideoState")
                return CameraResult.OK
            }
        } else {
            Log.d(TAG, "can not close video because we aren't logged in")
            return loginState
        }
    }

    /**
     * Falls back to stream type 0 when there is no camera.
     */
    private fun getCameraStreamType(): Int = camera?.streamType ?: 0

    /**
     * Backed by the companion's initialized field, so the value is shared by all instances instead
     * of kept per client.
     */
    override var isInitialized: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * isStarted is cleared before the status thread is interrupted because that thread's loop ends
     * only when isStarted is false. The observer is then removed before logout and destroy run.
     * streamModeIndex and the status callback are kept.
     */
    override fun exit() {
        Log.i(TAG, "exit() :Logout and Release")
        isStarted = false
        this.openVideoState = CameraResult.UNKNOWN
        interruptStatusThread()
        camera?.apply {
            deleteObserver(eventObserver)
        }
        camera?.apply {
            logout()
        }
        camera?.apply {
            destroy()
        }
        camera = null
        loginState = CameraResult.UNKNOWN
        isReceiveData = false
    }

    override fun turnIrLedAuto(callback: CameraResultCallback<Int>) {
        // Auto mode always sends the OFF state; the handler reports the first element of the SDK's
        // result array.
        camera?.setInfraredLed(IrLedMode.AUTO.ordinal, IrLedState.OFF.ordinal, TurnIrLedModeHandler(callback))
    }

    override fun turnIrLedManual(isTurnedOn: Boolean, callback: CameraResultCallback<Int>) {
        val irLedState = if (isTurnedOn) IrLedState.ON else IrLedState.OFF
        camera?.setInfraredLed(IrLedMode.MANUAL.ordinal, irLedState.ordinal, TurnIrLedModeHandler(callback))
    }

    /**
     * The SDK array holds the mode at index 0 and the state at index 1, and a missing entry
     * becomes INVALID_VALUE. For example, [1] yields Pair(1, -1), and a null array is reported as
     * FAIL.
     */
    override fun getIrLedModeAndState(callback: CameraResultCallback<Pair<Int, Int>>) {
        camera?.getInfraredLed(object : SdkCallback<Array<Int>, Pair<Int, Int>>(callback) {
            override fun onSuccess(result: Array<Int>?) {
                result?.run {
                    val mode = if (0 in indices) get(0) else INVALID_VALUE
                    val state = if (1 in indices) get(1) else INVALID_VALUE
                    callback.onSuccess(Pair(mode, state))
                } ?: callback.onError(CameraResult.FAIL)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Synchronous native snapshot written to filePath, waiting up to DEFAULT_TIMEOUT; the native
     * code is mapped to a CameraResult.
     */
    override fun saveSnapshot(filePath: String): CameraResult {
        return camera?.let {
            val ivyResult = IxteVexSdkJni.netSnapPicture(it.handle, filePath, DEFAULT_TIMEOUT)
            IvyCodeMapper.ivyResultToCameraResult(ivyResult)
        } ?: CameraResult.CLIENT_IS_NOT_INITIALIZED
    }

    /**
     * On success the caller gets back the filePath it passed in, not anything produced by the SDK.
     */
    override fun startRecording(filePath: String, callback: CameraResultCallback<String>) {
        camera?.startRecord(filePath, object : SdkCallback<Any, String>(callback) {
            override fun onSuccess(result: Any?) {
                callback.onSuccess(filePath)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    override fun stopRecording(callback: CameraResultCallback<Boolean>) {
        camera?.stopRecord(object : SdkCallback<Any, Boolean>(callback) {
            override fun onSuccess(result: Any?) {
                callback.onSuccess(true)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Each SDK resolution mode is converted one by one, keeping the SDK's order.
     */
    override fun getSupportedResolutions(callback: CameraResultCallback<List<CameraResolution>>) {
        camera?.getCameraResolutions(callback) { resolutions ->
            val cameraResolutions = resolutions.map { it.toCameraResolution() }
            callback.onSuccess(cameraResolutions)
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Camera info and ability are fetched in sequence to build the definition list. In stream mode
     * the index is camera.streamType, otherwise it is the observer-updated streamModeIndex. An
     * index past the end falls back to FHD; for example, two items with index 3 give FHD.
     */
    override fun getCurrentResolution(callback: CameraResultCallback<CameraResolution>) {
        camera?.let { camera ->
            camera.getCameraInfo(callback) { info ->
                camera.getCameraAbility(callback) { ability ->
                    val resolutions = camera.getDefinitionItems(ability, info.sensorType)!!
                    val index = if (isStreamMode(resolutions, ability)) {
                        camera.streamType
                    } else {
                        streamModeIndex
                    }
                    val mode = resolutions.getOrElse(index) { EDefinitionItem.EResolutionMode.FHD }
                    val resolution = mode.toCameraResolution()
                    callback.onSuccess(resolution)
                }
            }
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * A resolution missing from the camera's list maps to index 0. In stream mode the change is
     * made synchronously by reopening the video; otherwise changeDefinition runs asynchronously.
     */
    override fun setResolution(
        resolution: CameraResolution,
        callback: CameraResultCallback<CameraResult>,
    ) {
        camera?.let { camera ->
            camera.getCameraInfo(callback) { info ->
                camera.getCameraAbility(callback) { ability ->
                    val resolutions = camera.getDefinitionItems(ability, info.sensorType)!!
                    val index = resolutions.indexOf(resolution.toIvyResolutionMode()).let { if (it == -1) 0 else it }
                    val isStreamMode = isStreamMode(resolutions, ability)
                    if (isStreamMode) {
                        val result = changeStream(camera, index)
                        if (result == CameraResult.OK) {
                            callback.onSuccess(result)
                        } else {
                            callback.onError(result)
                        }
                    } else {
                        camera.changeDefinition(index, object : SdkCallback<Any, CameraResult>(callback) {
                            override fun onSuccess(result: Any?) {
                                callback.onSuccess(CameraResult.OK)
                            }
                        })
                    }
                }
            }
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Index 0 selects stream type 0 and any other index selects 1; for example, 2 gives 1. Video
     * is then closed and reopened so that openVideo sends the new stream type, and openVideo's
     * result is returned. When not logged in, the returned value is loginState.
     */
    internal fun changeStream(camera: IvyCamera, streamIndex: Int): CameraResult {
        when (streamIndex) {
            0 -> {
                camera.streamType = 0
            }
            else -> {
                camera.streamType = 1
            }
        }
        closeVideo()
        return openVideo()
    }

    override fun sendMoveCommand(
        moveCommand: MoveCommand,
        callback: CameraResultCallback<CameraResult>,
    ) {
        // Movement is allowed only while video is open; the CLIENT_IS_NOT_INITIALIZED branch is
        // reached only if isReceiveData is still true after camera became null.
        if (isReceiveData) {
            camera?.apply {
                val ptzCommand = moveCommand.toPTZCommand()
                ptzControl(ptzCommand, object : SdkCallback<Any, CameraResult>(callback) {
                    override fun onSuccess(result: Any?) {
                        // The SDK result is converted to an Int, but the caller only ever receives
                        // OK.
                        onSuccess(ptzCmd = (result as Number).toInt())
                    }

                    private fun onSuccess(ptzCmd: Int) {
                        callback.onSuccess(CameraResult.OK)
                    }
                })
                // Returns here so a dispatched command does not also fall through to the FAIL
                // report below.
                return
            }
            return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
        }
        callback.onError(CameraResult.FAIL)
    }

    override fun setStatusCallback(callback: CameraStatusCallback) {
        this.callback = callback
    }

    override fun changeCredentials(
        cameraLogin: String,
        newLogin: String,
        cameraPassword: String,
        newPassword: String,
        callback: CameraResultCallback<Boolean>,
    ) {
        // The current credentials are set on the camera before the change request. The new ones
        // replace them only after the SDK reports success, so a failed change keeps the old
        // values.
        camera?.usrName = cameraLogin
        camera?.password = cameraPassword
        camera?.let { camera ->
            camera.modifyUsrNameAndPwd(newLogin, newPassword, object : SdkCallback<Any, Boolean>(callback) {
                override fun onSuccess(result: Any?) {
                    camera.usrName = newLogin
                    camera.password = newPassword
                    callback.onSuccess(true)
                }
            })
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    override fun getWifiList(callback: CameraResultCallback<List<CameraWiFi>>) {
        camera?.getWiFiList(object : SdkCallback<ArrayList<DevWiFiDetail>, List<CameraWiFi>>(callback) {
            override fun onSuccess(result: ArrayList<DevWiFiDetail>) {
                val cameraWifiList = result.map { it.toCameraWiFi() }
                callback.onSuccess(cameraWifiList)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    override fun setWifiSettings(setting: WifiSetting, callback: CameraResultCallback<Boolean>) {
        // The password is encoded as UTF-8 bytes and then Base64 without line breaks, and the SDK
        // receives that key alongside the converted setting.
        val key = Base64.encodeToString(setting.password.toByteArray(), Base64.NO_WRAP)
        camera?.setWiFiSetting(setting.toDevWiFiDetail(), key, object : SdkCallback<DevWiFiDetail, Boolean>(callback) {
            override fun onSuccess(result: DevWiFiDetail) {
                callback.onSuccess(true)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Runs on the Global.es executor because it blocks on a fresh login and a raw command; the
     * callback is therefore invoked on that executor thread. A login failure is mapped and
     * reported without sending the command.
     */
    override fun isUseWifiConnection(callback: CameraResultCallback<Boolean>) {
        camera?.let { camera ->
            Global.es.execute {
                val loginResult = camera.login()
                if (loginResult != 0) {
                    callback.onError(IvyCodeMapper.ivyResultToCameraResult(loginResult))
                } else {
                    // Uses the camera's native handle directly, so the command depends on the
                    // blocking login above having succeeded.
                    val response = CmdHelper.sendCmd(camera.handle, 30021, "")
                    val result = response.result
                    if (result == 0) {
                        // Missing JSON, a missing netType or a parse exception all still report
                        // success, with false.
                        var isUseWiFi = false
                        if (response.json != null) {
                            try {
                                if (!response.json.isNull("netType") && response.json.getInt("netType") == NetType.WIFI) {
                                    isUseWiFi = true
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        callback.onSuccess(isUseWiFi)
                    } else {
                        callback.onError(IvyCodeMapper.ivyResultToCameraResult(result))
                    }
                }
            }
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    override fun getModelName(callback: CameraResultCallback<String>) {
        // A null DevInfo or product name yields an empty string, not an error.
        camera?.getDevInfo(object : SdkCallback<DevInfo, String>(callback) {
            override fun onSuccess(info: DevInfo?) {
                // The product name is returned as the model name
                callback.onSuccess(info?.productName.orEmpty())
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * IP and port are fetched one after the other; either failure goes to the caller's callback
     * and stops the chain.
     */
    override fun getRedirectAddress(callback: CameraResultCallback<String>) {
        camera?.let { camera ->
            camera.getCameraIp(callback) { ip ->
                camera.getCameraPort(callback) { port ->
                    callback.onSuccess("http://$ip:$port")
                }
            }
        } ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    override fun isMotionDetectionConfigured(callback: CameraResultCallback<Boolean>) {
        camera?.getMotionDetectConfig(object : SdkCallback<DevMotionDetect?, Boolean>(callback) {
            override fun onSuccess(result: DevMotionDetect?) {
                result?.run {
                    // Only an enable value of exactly 1 counts as configured; a null config is
                    // reported as FAIL.
                    callback.onSuccess(enable == 1)
                } ?: callback.onError(CameraResult.FAIL)
            }
        }) ?: return callback.onError(CameraResult.CLIENT_IS_NOT_INITIALIZED)
    }

    /**
     * Called before every login attempt in tryToLogin.
     */
    override fun disableLogs() {
        IxteVexSdkJni.setLog(1, "", 0)
    }

    /**
     * Read by CameraStatusThread on each loop, so setting it false stops polling within about one
     * second.
     */
    override var isStarted: Boolean
        get() = started
        set(value) {
            started = value
        }

    /**
     * Each call starts a new thread and remembers only that one, so interruptStatusThread reaches
     * just the latest. Earlier threads stop only when isStarted becomes false.
     */
    override fun startStatusThread() {
        Log.d(TAG, "LAUNCH WATCH THREAD")
        val statusThread = CameraStatusThread()
        statusThread.start()
        this.statusThread = statusThread
    }

    /**
     * Clears the reference after interrupting, so a second exit does not interrupt the same thread
     * again.
     */
    private fun interruptStatusThread() {
        statusThread?.run {
            interrupt()
            statusThread = null
        }
    }

    override fun checkState(): CameraStatus {
        // With no camera the state is null, and that null is passed to the mapper.
        val state = camera?.checkHandle()
        return IvyCodeMapper.ivyStateToCameraStatus(state)
    }

    /**
     * An empty result array is reported as INVALID_VALUE.
     */
    private class TurnIrLedModeHandler(cb: CameraResultCallback<Int>) : SdkCallback<Array<Int>, Int>(cb) {

        override fun onSuccess(result: Array<Int>) {
            callback.onSuccess(if (0 in result.indices) result[0] else INVALID_VALUE)
        }
    }

    /**
     * An interrupt during sleep throws, which clears the interrupt flag, so the loop runs one more
     * checkState and continues unless isStarted is false. That is why exit clears isStarted before
     * interrupting.
     */
    private inner class CameraStatusThread : Thread() {
        override fun run() {
            Log.d(TAG, "CameraStatusThread is started")

            while (!interrupted() && isStarted) {
                try {
                    sleep(1000L)
                } catch (e: InterruptedException) {
                    Log.d(TAG, "Listener was interrupted")
                }
                val currentCameraStatus = checkState()
                statusListener.onStatusCallback(currentCameraStatus)
            }

            Log.d(TAG, "CameraStatusThread is finished")
        }
    }

    /**
     * Maps each polled status to an event. For example, ACCESS_DENIED becomes LOGIN_ERROR, and any
     * status not listed becomes INVALID_ERROR. Events arrive on the status thread and are dropped
     * while no callback is set.
     */
    private inner class CameraStatusListener : StatusListener, Serializable {

        override fun onStatusCallback(status: CameraStatus) {
            handleMessage(status)
        }

        fun handleMessage(status: CameraStatus) {
            when (status) {
                CameraStatus.INIT -> sendEvent(CameraStatusEvent.INIT)
                CameraStatus.ONLINE -> sendEvent(CameraStatusEvent.LOGIN_SUCCESS)
                CameraStatus.CONNECTING -> sendEvent(CameraStatusEvent.CONNECTING)
                CameraStatus.USER_OR_PWD_ERROR,
                CameraStatus.ACCESS_DENIED,
                CameraStatus.MAX_NUMBER_OF_USERS,
                -> sendEvent(CameraStatusEvent.LOGIN_ERROR)
                CameraStatus.OFFLINE -> sendEvent(CameraStatusEvent.OFFLINE)
                else -> {
                    sendEvent(CameraStatusEvent.INVALID_ERROR)
                }
            }
        }

        private fun sendEvent(event: CameraStatusEvent) {
            callback?.onEvent(event)
        }
    }

    /**
     * Null data is ignored, and any other data is treated as an android Message whose what field
     * names the event.
     */
    private inner class CameraEventObserver : Observer {
        override fun update(o: Observable?, data: Any?) {
            if (data == null) return
            val msg = data as Message
            // 42046: the camera reports a change of the stream mode index
            if (msg.what == 42046) {
                streamModeIndex = msg.obj as Int
            } else {
                Log.d(TAG, "Camera event. id = ${msg.what}, data = ${msg.obj}")
            }
        }
    }

    companion object {

        /**
         * The initialized field lives in the companion so that every client instance shares it
         * through isInitialized.
         */
        const val TAG = "IvyCameraClient"
        /**
         * LOGIN_TIMEOUT is passed to setLoginTimeout, and DEFAULT_TIMEOUT to the native snapshot
         * call.
         */
        private const val LOGIN_TIMEOUT = 7000
        private const val DEFAULT_TIMEOUT = 2000
        /**
         * Returned in place of an IR LED mode or state when the SDK array is too short.
         */
        private const val INVALID_VALUE = -1
        private var initialized = false
    }
}
