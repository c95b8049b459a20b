/*
 * Events a CameraStatusCallback receives about login, connection and logout changes.
 */
package com.garleno.foscamsdk.common.consts

enum class CameraStatusEvent {
    INIT,
    LOGIN_SUCCESS,
    CONNECTING,
    ONLINE,
    INVALID_ERROR,
    OFFLINE,
    LOGIN_ERROR,
    LOGOUT
}
