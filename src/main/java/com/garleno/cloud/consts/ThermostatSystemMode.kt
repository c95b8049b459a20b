/*
 * Links thermostat system mode codes to constants and string resources, and works out which modes
 * to offer. Callers go through getAvailableModesBySequence, which first checks the control
 * sequence number and only then falls back to a fixed list for the device's internal type.
 * toString is overridden to the numeric code, so string conversion gives the code rather than the
 * name.
 */
package com.garleno.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.core.R
import com.garleno.cloud.db.entity.IDevice

enum class ThermostatSystemMode(val code: Int) {
    OFF(0x00),
    AUTO(0x01),

    // 0x02 is not defined
    COOL(0x03),
    HEAT(0x04),
    EMERGENCY_HEATING(0x05),
    PRECOOLING(0x06),
    FAN_ONLY(0x07),
    DRY(0x08),
    SLEEP(0x09),

    ;

    @StringRes
    fun getResourceId(): Int = when (this) {
        AUTO -> R.string.device_detail_param_val_auto
        COOL -> R.string.device_detail_param_val_cool
        DRY -> R.string.device_detail_param_val_dry
        EMERGENCY_HEATING -> R.string.device_detail_param_val_emergency_heating
        FAN_ONLY -> R.string.device_detail_param_val_fan_only
        HEAT -> R.string.device_detail_param_val_heat
        OFF -> R.string.device_detail_param_val_off
        PRECOOLING -> R.string.device_detail_param_val_precooling
        SLEEP -> R.string.device_detail_param_val_sleep
    }

    /**
     * String templates and concatenation therefore give the code, so COOL prints as "3". Use name
     * when the constant name is needed.
     */
    override fun toString(): String {
        return code.toString()
    }

    companion object {

        /**
         * Unknown codes, 0x02 among them, return null, which isContainCode reports as false.
         */
        fun getByCode(code: Int): ThermostatSystemMode? {
            for (systemMode in values()) {
                if (systemMode.code == code) {
                    return systemMode
                }
            }

            return null
        }

        /**
         * Unlisted device types get OFF, COOL, HEAT and EMERGENCY_HEATING, the same as the
         * CENTRALITE_THERMOSTAT list. Each call builds a new array.
         */
        fun getAvailableValues(deviceInternalTypeId: DeviceTypeInternalIds): Array<ThermostatSystemMode> {
            return when (deviceInternalTypeId) {
                DeviceTypeInternalIds.CENTRALITE_THERMOSTAT -> arrayOf(
                    OFF,
                    COOL,
                    HEAT,
                    EMERGENCY_HEATING
                )
                DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT -> arrayOf(OFF, HEAT)
                DeviceTypeInternalIds.IR_AC_CONTROLLER -> arrayOf(
                    OFF,
                    COOL,
                    HEAT,
                    AUTO,
                    DRY,
                    FAN_ONLY,
                    SLEEP
                )
                else -> arrayOf(OFF, COOL, HEAT, EMERGENCY_HEATING)
            }
        }

        fun isContainCode(newSystemModeCode: Int): Boolean = getByCode(newSystemModeCode) != null

        fun getModesBySequence(
            deviceInternalTypeId: DeviceTypeInternalIds,
            sequence: Int
        ): Array<ThermostatSystemMode> {
            // Sequences 0 and 1 allow only cooling, and 2 and 3 only heating, whatever the device
            // type. Any other value, for example 4 on an IR_AC_CONTROLLER, uses the device type's
            // list, which gives seven modes in that case.
            return when (sequence) {
                0,
                1 -> arrayOf(OFF, COOL)
                2,
                3 -> arrayOf(OFF, HEAT)
                else -> getAvailableValues(deviceInternalTypeId)
            }
        }

        /**
         * Reads the device's internal type id and copies the resulting array into a list.
         */
        fun getAvailableModesBySequence(
            device: IDevice,
            sequence: Int
        ): List<ThermostatSystemMode> = getModesBySequence(device.deviceTypeInternalId, sequence).toList()

    }
}
