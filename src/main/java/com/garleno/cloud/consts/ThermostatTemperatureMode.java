/*
 * Maps heat and cool to the integer codes 0 and 1, and derives them from a ThermostatSystemMode.
 */
package com.garleno.cloud.consts;

/* Temperature modes HEAT and COOL of a thermostat */
public enum ThermostatTemperatureMode {
    HEAT(0),
    COOL(1);

    private final int code;

    ThermostatTemperatureMode(int code) {
        this.code = code;
    }

    /**
     * Linear scan over both modes; any code other than 0 or 1, such as 2, gives null.
     */
    public static ThermostatTemperatureMode getByCode(int code) {
        for (ThermostatTemperatureMode thermostatTemperatureMode : ThermostatTemperatureMode.values()) {
            if (thermostatTemperatureMode.code == code) {
                return thermostatTemperatureMode;
            }
        }

        return null;
    }

    /**
     * Only the COOL and HEAT system modes map across and other modes give null. A null argument
     * throws NullPointerException from the switch.
     */
    public static ThermostatTemperatureMode getByThermostatSystemMode(ThermostatSystemMode thermostatSystemMode) {
        return switch (thermostatSystemMode) {
            case COOL -> COOL;
            case HEAT -> HEAT;
            default -> null;
        };
    }

    public static boolean isContainCode(int code) {
        return getByCode(code) != null;
    }

    public int getCode() {
        return code;
    }

}
