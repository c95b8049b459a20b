/*
 * Three ways the IR LED can be driven: automatic, manual or scheduled.
 */
package com.garleno.foscamsdk.ivy.consts

enum class IrLedMode {
    AUTO,
    MANUAL,
    SCHEDULE
}
