/*
 * Lists the device parameter kinds the API reports. Jackson builds entries through findValue, so a
 * null or unrecognized name becomes COMMON instead of failing. findValueOrNull does the same
 * lookup but returns null on a miss. Only COOKING_ALARM_STATUS is flagged hidden for rules.
 */
package com.garleno.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonCreator
import java.io.Serializable
import kotlin.jvm.JvmStatic

@Suppress("unused", "EnumEntryName")
enum class ParameterType : Serializable {
    TEMPERATURE,
    DOOR_STATUS,
    DOOR_LOCK_STATE,
    MOTION_STATUS,
    WATERFROZEN_STATUS,
    WATER_LEAK,
    OUTLET_STATUS,
    HUMIDITY,
    BATTERY_VOLTAGE,
    BATTERY_LEVEL,
    INSTANTANEOUS_DEMAND,
    CURRENT_SUMMATION_DELIVERED,
    LOAD_CURRENT,
    VOLTAGE,
    STATE_ON_OFF,
    LED_BULB_LEVEL,
    LED_BULB_STATE,
    LED_BULB_HUE,
    LED_BULB_SATURATION,
    MOVEMENT_STATUS,
    VALVE_STATUS,
    VIBRATION_STATUS,
    FIRE_ALARM_STATUS,
    GLASS_BREAK_ALARM_STATUS,
    PANIC_ALARM_STATUS,
    DOORBELL_STATUS,
    FACE_DETECTION_STATUS,
    PROXIMITY_STATUS,
    ILLUMINANCE,
    DEVICE_STATUS,
    CO_ALARM_STATUS,
    COOKING_ALARM_STATUS,
    ARM_MODE,
    COMMON;

    val isHiddenForRules
        get() = this == COOKING_ALARM_STATUS

    companion object {

        // Unknown or missing names fall back to COMMON
        @JsonCreator
        @JvmStatic
        fun findValue(value: String?) = try {
            // A null value throws at !!, and valueOf needs the exact, case-sensitive entry name,
            // so "temperature" throws too; both cases end in the catch.
            valueOf(value!!)
        } catch (e: Exception) {
            COMMON
        }

        @JvmStatic
        fun findValueOrNull(value: String): ParameterType? = try {
            // A miss yields null here, so callers can tell an unknown name apart from a real
            // COMMON.
            valueOf(value)
        } catch (e: Exception) {
            null
        }
    }
}
