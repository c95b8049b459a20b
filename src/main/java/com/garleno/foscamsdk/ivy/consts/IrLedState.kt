/*
 * On or off state of the IR LED.
 */
package com.garleno.foscamsdk.ivy.consts

enum class IrLedState {
    OFF,
    ON
}
