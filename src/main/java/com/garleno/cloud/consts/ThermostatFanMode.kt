/*
 * Links thermostat fan mode codes to constants and string resources. It also lists which modes a
 * device offers for a given fan mode sequence number, so the UI can limit its choices.
 */
package com.garleno.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.core.R

enum class ThermostatFanMode(val code: Int) {
    OFF(0x00),
    LOW(0x01),
    MEDIUM(0x02),
    HIGH(0x03),
    ON(0x04),
    AUTO(0x05),
    SMART(0x06);

    @StringRes
    fun getResourceId(): Int = when (this) {
        AUTO -> R.string.fan_mode_auto
        HIGH -> R.string.fan_mode_high
        LOW -> R.string.fan_mode_low
        MEDIUM -> R.string.fan_mode_medium
        OFF -> R.string.fan_mode_off
        ON -> R.string.fan_mode_on
        SMART -> R.string.fan_mode_smart
    }

    companion object {
        /**
         * Linear scan in declaration order; an unknown code returns null, and isContainCode
         * reports that as false.
         */
        fun getByCode(code: Int): ThermostatFanMode? {
            for (thermostatFanMode in values()) {
                if (thermostatFanMode.code == code) {
                    return thermostatFanMode
                }
            }

            return null
        }

        fun isContainCode(code: Int): Boolean = getByCode(code) != null

        /**
         * Each sequence number picks a fixed subset. For example, sequence 3 offers LOW, HIGH and
         * AUTO, so OFF, MEDIUM, ON and SMART are not offered.
         */
        fun getAvailableModesBySequence(sequence: Int): Array<ThermostatFanMode> {
            return when (sequence) {
                0 -> arrayOf(LOW, MEDIUM, HIGH)
                1 -> arrayOf(LOW, HIGH)
                2 -> arrayOf(LOW, MEDIUM, HIGH, AUTO)
                3 -> arrayOf(LOW, HIGH, AUTO)
                4 -> arrayOf(ON, AUTO)
                // Sequence 5 and any unknown sequence return all seven constants, OFF and SMART
                // included.
                5 -> values()
                else -> values()
            }
        }
    }
}
