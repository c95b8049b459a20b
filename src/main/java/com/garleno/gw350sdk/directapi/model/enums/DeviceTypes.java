/*
 * Maps numeric device type codes to constants, with UNKNOWN (-1) as the fallback for codes not
 * listed.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum DeviceTypes {
    DOOR_WINDOW_SENSOR(10014),
    DOOR_LOCK(10050),
    GLASS_BREAK_SENSOR(10053),
    BOSCH_MOTION_DETECTOR(10016),
    CENTRALITE_MOTION_DETECTOR(10038),
    LEAK_DETECTOR(10017),
    LCGW(10031),
    SMART_GATEWAY(20000),
    GP_TEMPERATURE_SENSOR(10033),
    HUMIDITY_SENSOR(10034),
    SMART_PLUG(10035),
    SIREN(10046),
    ON_OFF_SWITCH(10043),
    FIRE_SMOKE_DETECTOR(10044),
    LED_BULB(10036),
    MOVEMENT_SENSOR(10019),
    CENTRALITE_THERMOSTAT(10037),
    EUROTRONIC_THERMOSTAT(10040),
    FOSCAM_CAMERA(70002),
    POWER_METER(10048),
    VALVE_CONTROLLER(10041),
    IR_AC_CONTROLLER(10054),
    SHUTTER(10042),
    KEY_FOB(10045),
    LIGHT(10018),
    GAS_SENSOR(10047),
    IR_BLASTER(10056),
    IAS_ACE_KEY_FOB(10057),
    UNKNOWN(-1);

    /**
     * Codes are not in declaration order. Most are in the 10000s, but SMART_GATEWAY is 20000 and
     * FOSCAM_CAMERA is 70002.
     */
    private final int code;

    DeviceTypes(int codeType) {
        this.code = codeType;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear scan over values() that returns the first constant with an equal code. For example,
     * getByCode(10035) gives SMART_PLUG, while getByCode(12345) and getByCode(-1) both give
     * UNKNOWN, so this never returns null.
     */
    public static DeviceTypes getByCode(int code) {
        for (DeviceTypes deviceType : values()) {
            if (deviceType.code == code) {
                return deviceType;
            }
        }
        return UNKNOWN;
    }
}
