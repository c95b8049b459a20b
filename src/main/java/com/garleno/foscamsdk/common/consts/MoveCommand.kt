/*
 * Commands passed to CameraClient.sendMoveCommand: eight directions plus MOVE_STOP.
 */
package com.garleno.foscamsdk.common.consts

enum class MoveCommand {
    MOVE_UP,
    MOVE_DOWN,
    MOVE_LEFT,
    MOVE_RIGHT,
    MOVE_UP_LEFT,
    MOVE_UP_RIGHT,
    MOVE_DOWN_LEFT,
    MOVE_DOWN_RIGHT,
    MOVE_STOP;
}
