package com.garleno.cloud.consts

/**
 * Lock state of a door lock by the code of its lockState parameter. isLocked is null when the
 * state is neither locked nor unlocked. toString() gives the code, the form stored as lastValue.
 */
enum class DoorLockState(val code: Int, val isLocked: Boolean?) {
    NOT_FULLY_LOCKED(0, null),
    LOCKED(1, true),
    UNLOCKED(2, false),
    UNDEFINED(0xFF, null);

    override fun toString(): String = code.toString()

    companion object {
        /**
         * Unknown codes give UNDEFINED, never null.
         */
        @JvmStatic
        fun getByCode(code: Int): DoorLockState {
            return values().firstOrNull { it.code == code } ?: UNDEFINED
        }
    }
}
