/*
 * Outcomes of camera operations. They are returned directly by the video and snapshot calls,
 * passed to CameraResultCallback.onError, and delivered as the success value of the login,
 * resolution and move calls.
 */
package com.garleno.foscamsdk.common.consts

enum class CameraResult {
    OK,
    FAIL,
    HANDLE_ERROR,
    USER_OR_PWD_ERROR,
    ARGUMENTS_ERROR,
    API_RUNTIME_ERROR,
    ACCESS_DENIED,
    DEVICE_IS_LOCKED,
    MAX_NUMBER_OF_USERS,
    TALK_OPENED_BY_OTHERS,
    CANCEL_BY_USER,
    TIMEOUT,
    UNSUPPORTED,
    UNKNOWN,
    OFFLINE,
    OK_ON_RESET_STATE,
    NO_PERMISSION,
    DOWNLOADING,
    RECORD_NOT_EXIST,
    RECORD_OPEN_FAIL,
    CLIENT_IS_NOT_INITIALIZED,
}
