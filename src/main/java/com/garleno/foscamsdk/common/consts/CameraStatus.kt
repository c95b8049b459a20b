/*
 * Connection states returned by CameraClient.checkState and passed to
 * StatusListener.onStatusCallback.
 */
package com.garleno.foscamsdk.common.consts

enum class CameraStatus {
    INIT,
    CONNECTING,
    ONLINE,
    OFFLINE,
    MAX_NUMBER_OF_USERS,
    DEVICE_IS_LOCKED,
    USER_OR_PWD_ERROR,
    ACCESS_DENIED,
    UNKNOWN,
    INVALID_HANDLE,
    CANCEL_BY_USER,
    ON_RESET_STATE,
}
