/*
 * Groups DeviceTypeInternalIds values into broader device categories, each with a lowercase string
 * name. getByDeviceType asks each constant in turn whether isCorrespondsTo accepts the id, so one
 * category can cover several ids. Both thermostat ids, for example, map to THERMOSTAT. A null id,
 * or an id that no case accepts, yields UNKNOWN.
 */
package com.garleno.cloud.consts;

public enum  CommonDeviceType {
    TEMPERATURE_SENSOR("temperature_sensor"),
    THERMOSTAT("thermostat"),
    LCGW("gateway"),
    LEAK("leak"),
    POWER("power"),
    DOOR_WINDOW("door_window"),
    MOTION("motion"),
    HUMIDITY("humidity"),
    MOVEMENT("movement"),
    /**
     * The name "light" belongs to LED_BULB, while LIGHT uses "light_sensor"; lookups by name must
     * not mix the two.
     */
    LED_BULB("light"),
    CAMERA("camera"),
    VALVE_CONTROLLER("valve_controller"),
    POWER_METER("power_meter"),
    FIRE_SMOKE("fire_smoke"),
    SIREN("siren"),
    ON_OFF_SWITCH("on_off_switch"),
    IR_AC_CONTROLLER("ir_ac_controller"),
    DOOR_LOCK("door_lock"),
    GLASS_BREAK("glass_break"),
    GAS_SENSOR("gas_sensor"),
    SHUTTER("shutter"),
    KEY_FOB("key_fob"),
    IAS_ACE_KEY_FOB("ias_ace_key_fob"),
    LIGHT("light_sensor"),
    IR_BLASTER("ir_blaster"),
    BLOOD_PRESSURE_MONITOR("blood_pressure_monitor"),
    UNKNOWN("unknown");
    /**
     * Fixed at construction and returned unchanged by both toString and getName.
     */
    private final String commonDeviceTypename;

    CommonDeviceType(String name) {
        commonDeviceTypename = name;
    }

    /**
     * The null check is needed because isCorrespondsTo calls equals on its argument, so without it
     * a null id would throw. Each id appears in only one case, so the order of the scan never
     * changes the result.
     */
    public static CommonDeviceType getByDeviceType(DeviceTypeInternalIds internalId) {
        if (internalId != null) {
            for (CommonDeviceType type : CommonDeviceType.values()) {
                if (type.isCorrespondsTo(internalId)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * Gives the lowercase name rather than the constant name; for example, CAMERA prints as
     * "camera".
     */
    @Override
    public String toString() {
        return commonDeviceTypename;
    }

    public String getName() {
        return commonDeviceTypename;
    }

    /**
     * Calls equals on internalIds, so a null argument throws NullPointerException here;
     * getByDeviceType screens out null before calling it.
     */
    public boolean isCorrespondsTo(DeviceTypeInternalIds internalIds) {
        switch (this) {
            case POWER:
                return internalIds.equals(DeviceTypeInternalIds.SMART_PLUG);
            case THERMOSTAT:
                // THERMOSTAT, MOTION and LCGW each accept two ids; every other case accepts
                // exactly one.
                return internalIds.equals(DeviceTypeInternalIds.CENTRALITE_THERMOSTAT) || internalIds.equals(DeviceTypeInternalIds.EUROTRONIC_THERMOSTAT);
            case TEMPERATURE_SENSOR:
                return internalIds.equals(DeviceTypeInternalIds.GP_TEMPERATURE_SENSOR);
            case POWER_METER:
                return internalIds.equals(DeviceTypeInternalIds.POWER_METER);
            case DOOR_WINDOW:
                return internalIds.equals(DeviceTypeInternalIds.DOOR_WINDOW_SENSOR);
            case LEAK:
                return internalIds.equals(DeviceTypeInternalIds.LEAK_DETECTOR);
            case MOTION:
                return internalIds.equals(DeviceTypeInternalIds.BOSCH_MOTION_DETECTOR) || internalIds.equals(DeviceTypeInternalIds.CENTRALITE_MOTION_DETECTOR);
            case HUMIDITY:
                return internalIds.equals(DeviceTypeInternalIds.HUMIDITY_SENSOR);
            case MOVEMENT:
                return internalIds.equals(DeviceTypeInternalIds.MOVEMENT_SENSOR);
            case LED_BULB:
                return internalIds.equals(DeviceTypeInternalIds.LED_BULB);
            case CAMERA:
                return internalIds.equals(DeviceTypeInternalIds.FOSCAM_CAMERA);
            case LCGW:
                return internalIds.equals(DeviceTypeInternalIds.LCGW) || internalIds.equals(DeviceTypeInternalIds.SMART_GATEWAY);
            case VALVE_CONTROLLER:
                return internalIds.equals(DeviceTypeInternalIds.VALVE_CONTROLLER);
            case FIRE_SMOKE:
                return internalIds.equals(DeviceTypeInternalIds.FIRE_SMOKE_DETECTOR);
            case GLASS_BREAK:
                return internalIds.equals(DeviceTypeInternalIds.GLASS_BREAK_SENSOR);
            case SIREN:
                return internalIds.equals(DeviceTypeInternalIds.SIREN);
            case DOOR_LOCK:
                return internalIds.equals(DeviceTypeInternalIds.DOOR_LOCK);
            case IR_AC_CONTROLLER:
                return internalIds.equals(DeviceTypeInternalIds.IR_AC_CONTROLLER);
            case ON_OFF_SWITCH:
                return internalIds.equals(DeviceTypeInternalIds.ON_OFF_SWITCH);
            case SHUTTER:
                return internalIds.equals(DeviceTypeInternalIds.SHUTTER);
            case KEY_FOB:
                return internalIds.equals(DeviceTypeInternalIds.KEY_FOB);
            case LIGHT:
                return internalIds.equals(DeviceTypeInternalIds.LIGHT);
            case GAS_SENSOR:
                return internalIds.equals(DeviceTypeInternalIds.GAS_SENSOR);
            case IAS_ACE_KEY_FOB:
                return internalIds.equals(DeviceTypeInternalIds.IAS_ACE_KEY_FOB);
            case IR_BLASTER:
                return internalIds.equals(DeviceTypeInternalIds.IR_BLASTER);
            case BLOOD_PRESSURE_MONITOR:
                return internalIds.equals(DeviceTypeInternalIds.BLOOD_PRESSURE_MONITOR);
            // UNKNOWN reaches this default and matches nothing, so getByDeviceType returns it only
            // as the fallback. A new constant added without a case also lands here and is never
            // matched.
            default:
                return false;
        }
    }

}
