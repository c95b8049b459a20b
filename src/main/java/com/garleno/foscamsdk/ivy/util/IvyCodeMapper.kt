/*
 * Holds two independent lookup tables: result codes from SDK calls and login map to CameraResult,
 * and connection state codes map to CameraStatus. The same number means different things in each
 * table. For example, 3 is USER_OR_PWD_ERROR as a result but OFFLINE as a state.
 */
package com.garleno.foscamsdk.ivy.util

import com.garleno.foscamsdk.common.consts.CameraResult
import com.garleno.foscamsdk.common.consts.CameraStatus

// Maps raw Ivy SDK result and device state codes to the common enums.
object IvyCodeMapper {

    /**
     * Null, any code outside 0..19, and 13 itself all map to UNKNOWN, so UNKNOWN alone does not
     * identify the original code. 0 is the only code that yields OK.
     */
    fun ivyResultToCameraResult(resultCode: Int?): CameraResult = when (resultCode) {
        0 -> CameraResult.OK
        1 -> CameraResult.FAIL
        2 -> CameraResult.HANDLE_ERROR
        3 -> CameraResult.USER_OR_PWD_ERROR
        4 -> CameraResult.ARGUMENTS_ERROR
        5 -> CameraResult.API_RUNTIME_ERROR
        6 -> CameraResult.ACCESS_DENIED
        7 -> CameraResult.DEVICE_IS_LOCKED
        8 -> CameraResult.MAX_NUMBER_OF_USERS
        9 -> CameraResult.TALK_OPENED_BY_OTHERS
        10 -> CameraResult.CANCEL_BY_USER
        11 -> CameraResult.TIMEOUT
        12 -> CameraResult.UNSUPPORTED
        13 -> CameraResult.UNKNOWN
        14 -> CameraResult.OFFLINE
        15 -> CameraResult.OK_ON_RESET_STATE
        16 -> CameraResult.NO_PERMISSION
        17 -> CameraResult.DOWNLOADING
        18 -> CameraResult.RECORD_NOT_EXIST
        19 -> CameraResult.RECORD_OPEN_FAIL
        else -> CameraResult.UNKNOWN
    }

    /**
     * Null, 8 and anything outside 0..11 all map to UNKNOWN.
     */
    fun ivyStateToCameraStatus(stateCode: Int?): CameraStatus = when (stateCode) {
        0 -> CameraStatus.INIT
        1 -> CameraStatus.CONNECTING
        2 -> CameraStatus.ONLINE
        3 -> CameraStatus.OFFLINE
        4 -> CameraStatus.MAX_NUMBER_OF_USERS
        5 -> CameraStatus.DEVICE_IS_LOCKED
        6 -> CameraStatus.USER_OR_PWD_ERROR
        7 -> CameraStatus.ACCESS_DENIED
        8 -> CameraStatus.UNKNOWN
        9 -> CameraStatus.INVALID_HANDLE
        10 -> CameraStatus.CANCEL_BY_USER
        11 -> CameraStatus.ON_RESET_STATE
        else -> CameraStatus.UNKNOWN
    }
}
