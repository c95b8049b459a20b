package com.garleno.cloud.consts

import com.garleno.cloud.db.relation.DeviceAndParameterAndRoom

/**
 * Device types by the internal id the cloud sends as deviceTypeInternalId. ANY is a wildcard of
 * the add-device wizard and UNKNOWN the fallback for codes not listed here.
 */
enum class DeviceTypeInternalIds(val code: Int) {
    DOOR_WINDOW_SENSOR(10014),
    BOSCH_MOTION_DETECTOR(10016),
    LEAK_DETECTOR(10017),
    LIGHT(10018),
    MOVEMENT_SENSOR(10019),
    LCGW(10031),
    GP_TEMPERATURE_SENSOR(10033),
    HUMIDITY_SENSOR(10034),
    SMART_PLUG(10035),
    LED_BULB(10036),
    CENTRALITE_THERMOSTAT(10037),
    CENTRALITE_MOTION_DETECTOR(10038),
    EUROTRONIC_THERMOSTAT(10040),
    VALVE_CONTROLLER(10041),
    SHUTTER(10042),
    ON_OFF_SWITCH(10043),
    FIRE_SMOKE_DETECTOR(10044),
    KEY_FOB(10045),
    SIREN(10046),
    GAS_SENSOR(10047),
    POWER_METER(10048),
    DOOR_LOCK(10050),
    GLASS_BREAK_SENSOR(10053),
    IR_AC_CONTROLLER(10054),
    IR_BLASTER(10056),
    IAS_ACE_KEY_FOB(10057),
    SMART_GATEWAY(20000),
    BLOOD_PRESSURE_MONITOR(40001),
    FOSCAM_CAMERA(70002),
    ANY(0),
    UNKNOWN(-1);

    companion object {
        private const val LCGW_SERIAL_PREFIX = "LCGW"

        /**
         * Codes not listed give UNKNOWN, never null.
         */
        @JvmStatic
        fun getByCode(code: Int): DeviceTypeInternalIds {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }

        /**
         * Serials of the older gateway start with "LCGW"; every other serial is a smart gateway.
         */
        @JvmStatic
        fun getGatewayTypeBySerial(serial: String): DeviceTypeInternalIds {
            return if (serial.startsWith(LCGW_SERIAL_PREFIX)) LCGW else SMART_GATEWAY
        }

        @JvmStatic
        fun isUnknownDevice(device: DeviceAndParameterAndRoom): Boolean {
            return device.deviceTypeInternalId == UNKNOWN
        }

        /**
         * Codes of the devices that may go into a widget: all real types except the gateways.
         */
        @JvmStatic
        fun getNonWidgetsIds(): List<Int> {
            return values().filter { it != LCGW && it != SMART_GATEWAY && it != ANY && it != UNKNOWN }.map { it.code }
        }
    }
}
