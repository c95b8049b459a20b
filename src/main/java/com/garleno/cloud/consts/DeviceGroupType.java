/*
 * Groups device types into coarser categories and converts between the two enums.
 * getGroupByTypeInternalId folds several DeviceTypeInternalIds into one group. convertToDeviceType
 * goes back from a group to one type. isGroupTypePreferred flags exactly the two groups that fold
 * more than one type. The mappings are not inverses: some groups convert back to
 * DeviceTypeInternalIds.UNKNOWN, and LIGHT_SWITCH converts to a type that groups as LED_BULB.
 */
package com.garleno.cloud.consts;

public enum DeviceGroupType {
    DOOR_WINDOW_SENSOR,
    DOOR_LOCK,
    MOTION_DETECTOR,
    LEAK_DETECTOR,
    GP_TEMPERATURE_SENSOR,
    HUMIDITY_SENSOR,
    SMART_PLUG,
    LED_BULB,
    MOVEMENT_SENSOR,
    THERMOSTAT,
    CAMERA,
    POWER_METER,
    FIRE_SMOKE_DETECTOR,
    GLASS_BREAK_SENSOR,
    SIREN,
    VALVE_CONTROLLER,
    ON_OFF_SWITCH,
    IR_AC_CONTROLLER,
    SHUTTER,
    KEY_FOB,
    LIGHT_SENSOR,
    GAS_SENSOR,
    IR_BLASTER,
    IAS_ACE_KEY_FOB,
    LIGHT_SWITCH,
    /**
     * UNKNOWN is the fallback result of getGroupByTypeInternalId, which never returns ANY or
     * LIGHT_SWITCH; ANY has no case in convertToDeviceType and so yields null there.
     */
    UNKNOWN,
    ANY;

    /**
     * Maps a concrete device type to its group. Any type without a case here becomes UNKNOWN
     * rather than failing. A null type throws NullPointerException from the enum switch.
     */
    public static DeviceGroupType getGroupByTypeInternalId(DeviceTypeInternalIds type) {
        switch (type) {
            case DOOR_WINDOW_SENSOR:
                return DeviceGroupType.DOOR_WINDOW_SENSOR;
            case DOOR_LOCK:
                return DeviceGroupType.DOOR_LOCK;
            // Both motion detector types land in one group, so the group alone no longer tells
            // which was meant; the two thermostat types below are folded the same way.
            case BOSCH_MOTION_DETECTOR:
            case CENTRALITE_MOTION_DETECTOR:
                return DeviceGroupType.MOTION_DETECTOR;
            case LEAK_DETECTOR:
                return DeviceGroupType.LEAK_DETECTOR;
            case GP_TEMPERATURE_SENSOR:
                return DeviceGroupType.GP_TEMPERATURE_SENSOR;
            case HUMIDITY_SENSOR:
                return DeviceGroupType.HUMIDITY_SENSOR;
            case SMART_PLUG:
                return DeviceGroupType.SMART_PLUG;
            case LED_BULB:
                return DeviceGroupType.LED_BULB;
            case MOVEMENT_SENSOR:
                return DeviceGroupType.MOVEMENT_SENSOR;
            case VALVE_CONTROLLER:
                return DeviceGroupType.VALVE_CONTROLLER;
            case POWER_METER:
                return DeviceGroupType.POWER_METER;
            case FIRE_SMOKE_DETECTOR:
                return DeviceGroupType.FIRE_SMOKE_DETECTOR;
            case SIREN:
                return DeviceGroupType.SIREN;
            case ON_OFF_SWITCH:
                return DeviceGroupType.ON_OFF_SWITCH;
            case IR_AC_CONTROLLER:
                return DeviceGroupType.IR_AC_CONTROLLER;
            case GLASS_BREAK_SENSOR:
                return GLASS_BREAK_SENSOR;
            case SHUTTER:
                return SHUTTER;
            case KEY_FOB:
                return KEY_FOB;
            case LIGHT:
                // LIGHT maps to LIGHT_SENSOR, one of the few cases where the group name differs
                // from the type name.
                return LIGHT_SENSOR;
            case CENTRALITE_THERMOSTAT:
            case EUROTRONIC_THERMOSTAT:
                return THERMOSTAT;
            case IR_BLASTER:
                return IR_BLASTER;
            case FOSCAM_CAMERA:
                return CAMERA;
            case GAS_SENSOR:
                return GAS_SENSOR;
            case IAS_ACE_KEY_FOB:
                return DeviceGroupType.IAS_ACE_KEY_FOB;
            default:
                return UNKNOWN;
        }
    }

    /**
     * True only for MOTION_DETECTOR and THERMOSTAT, the two groups that several device types fold
     * into in getGroupByTypeInternalId.
     */
    public boolean isGroupTypePreferred() {
        switch (this) {
            case MOTION_DETECTOR:
            case THERMOSTAT:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps a group back to a single device type. MOTION_DETECTOR and THERMOSTAT have no single
     * type and give DeviceTypeInternalIds.UNKNOWN. CAMERA gives UNKNOWN too, even though
     * FOSCAM_CAMERA is the only type mapped to it.
     */
    public DeviceTypeInternalIds convertToDeviceType() {
        switch (this) {
            case DOOR_WINDOW_SENSOR:
                return DeviceTypeInternalIds.DOOR_WINDOW_SENSOR;
            case SHUTTER:
                return DeviceTypeInternalIds.SHUTTER;
            case DOOR_LOCK:
                return DeviceTypeInternalIds.DOOR_LOCK;
            case MOTION_DETECTOR:
                return DeviceTypeInternalIds.UNKNOWN;
            case LEAK_DETECTOR:
                return DeviceTypeInternalIds.LEAK_DETECTOR;
            case GP_TEMPERATURE_SENSOR:
                return DeviceTypeInternalIds.GP_TEMPERATURE_SENSOR;
            case HUMIDITY_SENSOR:
                return DeviceTypeInternalIds.HUMIDITY_SENSOR;
            case SMART_PLUG:
                return DeviceTypeInternalIds.SMART_PLUG;
            case LED_BULB:
            // Two groups share LED_BULB, so LIGHT_SWITCH does not survive a round trip: it
            // converts to LED_BULB, which getGroupByTypeInternalId maps to the LED_BULB group.
            case LIGHT_SWITCH:
                return DeviceTypeInternalIds.LED_BULB;
            case MOVEMENT_SENSOR:
                return DeviceTypeInternalIds.MOVEMENT_SENSOR;
            case THERMOSTAT:
                return DeviceTypeInternalIds.UNKNOWN;
            case POWER_METER:
                return DeviceTypeInternalIds.POWER_METER;
            case CAMERA:
                return DeviceTypeInternalIds.UNKNOWN;
            case FIRE_SMOKE_DETECTOR:
                return DeviceTypeInternalIds.FIRE_SMOKE_DETECTOR;
            case SIREN:
                return DeviceTypeInternalIds.SIREN;
            case VALVE_CONTROLLER:
                return DeviceTypeInternalIds.VALVE_CONTROLLER;
            case ON_OFF_SWITCH:
                return DeviceTypeInternalIds.ON_OFF_SWITCH;
            case IR_AC_CONTROLLER:
                return DeviceTypeInternalIds.IR_AC_CONTROLLER;
            case GLASS_BREAK_SENSOR:
                return DeviceTypeInternalIds.GLASS_BREAK_SENSOR;
            case UNKNOWN:
                return DeviceTypeInternalIds.UNKNOWN;
            case KEY_FOB:
                return DeviceTypeInternalIds.KEY_FOB;
            case LIGHT_SENSOR:
                return DeviceTypeInternalIds.LIGHT;
            case GAS_SENSOR:
                return DeviceTypeInternalIds.GAS_SENSOR;
            case IAS_ACE_KEY_FOB:
                return DeviceTypeInternalIds.IAS_ACE_KEY_FOB;
            case IR_BLASTER:
                return DeviceTypeInternalIds.IR_BLASTER;
        }
        // Reached only by ANY, the one constant without a case, so callers get null for it.
        return null;
    }
}
