/*
 * Fetches device info, abilities, resolutions, IP and port from an IvyCamera. Each value goes to
 * an onResult lambda, and failures go to the shared outerCallback. Info and ability requests go
 * through SdkCallback, which maps SDK error codes. The IP and port requests run on Global.es: they
 * log in, send a numbered command and read one JSON field.
 */
package com.garleno.foscamsdk.ivy.util

import com.garleno.foscamsdk.common.CameraResultCallback
import com.garleno.foscamsdk.common.consts.CameraResult
import com.dordato.ipclibrary.common.Global
import com.dordato.ipclibrary.model.DevAbility
import com.dordato.ipclibrary.model.DevInfo
import com.dordato.ipclibrary.model.EDefinitionItem
import com.dordato.ipclibrary.model.IvyCamera
import com.dordato.ipclibrary.sdk.CmdHelper
import com.dordato.ipclibrary.sdk.SDKResponse
import com.dordato.ipclibrary.util.CommonUtil

internal fun <T> IvyCamera.getCameraInfo(outerCallback: CameraResultCallback<T>, onResult: (info: DevInfo) -> Unit) {

    getDevInfo(object : SdkCallback<DevInfo, T>(outerCallback) {
        override fun onSuccess(info: DevInfo?) {
            // A successful call with no payload is still reported as CameraResult.FAIL, so
            // onResult only ever receives a non-null DevInfo.
            if (info == null) {
                outerCallback.onError(CameraResult.FAIL)
                return
            }

            onResult(info)
        }
    })
}

internal fun <T> IvyCamera.getCameraAbility(outerCallback: CameraResultCallback<T>, onResult: (ability: DevAbility) -> Unit) {

    getDevAbility(object : SdkCallback<DevAbility, T>(outerCallback) {
        override fun onSuccess(ability: DevAbility?) {
            if (ability == null) {
                outerCallback.onError(CameraResult.FAIL)
                return
            }

            onResult(ability)
        }
    })
}

internal fun <T> IvyCamera.getCameraResolutions(outerCallback: CameraResultCallback<T>, onResult: (resolutions: Array<EDefinitionItem.EResolutionMode>) -> Unit) {

    // Info is fetched before ability because getDefinitionItems needs info.sensorType. A null
    // payload in either step ends the chain with FAIL before onResult is reached.
    getCameraInfo(outerCallback) { info ->
        getCameraAbility(outerCallback) { ability ->
            onResult(getDefinitionItems(ability, info.sensorType)!!)
        }
    }
}

fun isStreamMode(definitions: Array<EDefinitionItem.EResolutionMode>, ability: DevAbility): Boolean {
    // Returns true only for exactly two modes on a device where CommonUtil.is313EPlatform is
    // false. For example, [FHD, SD] gives true, but three modes give false.
    return (definitions.size == 2) && !CommonUtil.is313EPlatform(ability)
}

internal fun <T> IvyCamera.getCameraIp(outerCallback: CameraResultCallback<T>, onResult: (ip: String) -> Unit) {

    Global.es.execute {
        val result: Int = login()
        // Any non-zero login code is mapped before it is reported, so 3 becomes USER_OR_PWD_ERROR,
        // and the command is never sent.
        if (result != 0) {
            val cause = IvyCodeMapper.ivyResultToCameraResult(result)
            outerCallback.onError(cause)
            return@execute
        }

        val cmdResult: SDKResponse = CmdHelper.sendCmd(handle, 30021, "")
        if (cmdResult.result != 0) {
            val cause = IvyCodeMapper.ivyResultToCameraResult(cmdResult.result)
            outerCallback.onError(cause)
            return@execute
        }

        // ip keeps its initial empty value when the response has no JSON, the key is absent or
        // null, or reading it throws. Those cases still reach onResult, not onError.
        var ip = ""
        if (cmdResult.json != null) {
            try {
                if (!cmdResult.json.isNull("ip")) {
                    ip = cmdResult.json.getString("ip")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        onResult(ip)
    }
}

internal fun <T> IvyCamera.getCameraPort(outerCallback: CameraResultCallback<T>, onResult: (Int) -> Unit) {

    Global.es.execute {
        val result: Int = login()
        if (result != 0) {
            val cause = IvyCodeMapper.ivyResultToCameraResult(result)
            outerCallback.onError(cause)
            return@execute
        }

        val cmdResult: SDKResponse = CmdHelper.sendCmd(handle, 30035, "")
        if (cmdResult.result != 0) {
            val cause = IvyCodeMapper.ivyResultToCameraResult(cmdResult.result)
            outerCallback.onError(cause)
            return@execute
        }

        // Uses the same fallback as getCameraIp, so onResult receives -1 when no port can be read.
        var port = -1
        if (cmdResult.json != null) {
            try {
                if (!cmdResult.json.isNull("port")) {
                    port = cmdResult.json.getInt("port")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        onResult(port)
    }
}
