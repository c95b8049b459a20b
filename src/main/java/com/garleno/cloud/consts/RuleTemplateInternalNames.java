/*
 * Holds the string names of rule templates, grouped by what they watch: door and window, motion
 * and movement, alarms, temperature, humidity, battery, online status, door lock, arm mode, valve,
 * power demand, illuminance, light, doorbell and gas. Each value is a camelCase string. Constant
 * names mostly mirror their values, with the exceptions noted below.
 */
package com.garleno.cloud.consts;

public final class RuleTemplateInternalNames {
    /**
     * Door and window templates cover the opened, closed, changed, remained and has-been-closed
     * states.
     */
    public static final String DOOR_WINDOW_IS_OPENED = "doorWindowIsOpened";
    public static final String DOOR_WINDOW_IS_CLOSED = "doorWindowIsClosed";
    public static final String DOOR_WINDOW_STATE_IS_CHANGED = "doorWindowStateIsChanged";
    public static final String DOOR_WINDOW_STATE_IS_REMAINED = "doorWindowStateIsRemained";
    public static final String DOOR_WINDOW_HAS_BEEN_CLOSED = "doorWindowHasBeenClosed";

    /**
     * Motion and movement have separate template names, just as DeviceGroupType keeps
     * MOTION_DETECTOR and MOVEMENT_SENSOR as separate groups.
     */
    public static final String MOTION_IS_PRESENT = "motionIsPresent";
    public static final String MOTION_IS_NOT_PRESENT = "motionIsNotPresent";
    public static final String MOTION_IS_PRESENT_FOR_A_PERIOD = "motionIsPresentForAPeriod";
    public static final String MOTION_IS_NOT_PRESENT_FOR_A_PERIOD = "motionIsNotPresentForAPeriod";
    public static final String MOVEMENT_IS_PRESENT = "movementIsPresent";
    public static final String MOVEMENT_IS_NOT_PRESENT = "movementIsNotPresent";
    public static final String FACE_DETECTED = "faceDetected";

    public static final String WATER_LEAK_IS_PRESENT = "waterLeakIsPresent";
    public static final String WATER_LEAK_IS_NO_LONGER_PRESENT = "waterLeakIsNoLongerPresent";
    public static final String WATER_IS_THAWED = "waterIsThawed";
    public static final String FIRE_DETECTED = "fireDetected";
    public static final String PANIC_IS_TRIGGERED = "panicIsTriggered";
    public static final String GLASS_BREAK_DETECTED = "glassBreakDetected";

    /**
     * Temperature and humidity follow the same five patterns: at or above a value, at or below a
     * value, changed by an amount, outside a range and inside a range.
     */
    public static final String TEMPERATURE_IS_GREATER_THAN_OR_EQUAL_TO = "temperatureIsGreaterThanOrEqualTo";
    public static final String TEMPERATURE_IS_LESS_THAN_OR_EQUAL_TO = "temperatureIsLessThanOrEqualTo";
    public static final String TEMPERATURE_IS_CHANGED_BY = "temperatureIsChangedBy";
    public static final String TEMPERATURE_IS_OUTSIDE_THE_RANGE = "temperatureIsOutsideTheRange";
    public static final String TEMPERATURE_IS_IN_THE_RANGE = "temperatureIsInTheRange";

    public static final String HUMIDITY_IS_GREATER_THAN_OR_EQUAL_TO = "humidityIsGreaterThanOrEqualTo";
    public static final String HUMIDITY_IS_LESS_THAN_OR_EQUAL_TO = "humidityIsLessThanOrEqualTo";
    public static final String HUMIDITY_IS_CHANGED_BY = "humidityIsChangedBy";
    public static final String HUMIDITY_IS_OUTSIDE_THE_RANGE = "humidityIsOutsideTheRange";
    public static final String HUMIDITY_IS_IN_THE_RANGE = "humidityIsInTheRange";

    public static final String PROXIMITY_DETECTED = "proximityDetected";
    public static final String BATTERY_LEVEL_IS_LESS_THAN_OR_EQUAL_TO = "batteryLevelIsLessThanOrEqualTo";

    /**
     * These two values add "Is", which the constant names leave out; DEVICE_STATUS_ONLINE holds
     * "deviceStatusIsOnline".
     */
    public static final String DEVICE_STATUS_ONLINE = "deviceStatusIsOnline";
    public static final String DEVICE_STATUS_OFFLINE = "deviceStatusIsOffline";

    public static final String DOOR_LOCK_IS_UNLOCKED = "doorLockIsUnlocked";
    public static final String DOOR_LOCK_IS_LOCKED = "doorLockIsLocked";

    /**
     * Unlike the two lock templates above it, this value has no "Is".
     */
    public static final String DOOR_LOCK_NOT_FULLY_LOCKED = "doorLockNotFullyLocked";

    /**
     * Four arm mode templates: all zones armed, disarmed, night or sleep zones armed, and day or
     * home zones armed.
     */
    public static final String ARM_MODE_IS_ALL_ZONES_ARMED = "armModeIsAllZonesArmed";
    public static final String ARM_MODE_IS_DISARMED = "armModeIsDisarmed";
    public static final String ARM_MODE_IS_NIGHT_SLEEP_ZONES_ARMED = "armModeIsNightSleepZonesArmed";
    public static final String ARM_MODE_IS_DAY_HOME_ZONES_ARMED = "armModeIsDayHomeZonesArmed";
    public static final String VALVE_IS_OPENED = "valveIsOpened";
    public static final String VALVE_IS_CLOSED = "valveIsClosed";
    /**
     * Demand and illuminance each have one at-or-below and one at-or-above threshold template.
     */
    public static final String INSTANTANEOUS_DEMAND_IS_LESS_THAN_OR_EQUAL_TO = "instantaneousDemandIsLessThanOrEqualTo";
    public static final String INSTANTANEOUS_DEMAND_IS_GREATER_THAN_OR_EQUAL_TO = "instantaneousDemandIsGreaterThanOrEqualTo";
    public static final String ILLUMINANCE_IS_GREATER_THAN_OR_EQUAL_TO = "illuminanceIsGreaterThanOrEqualTo";
    public static final String ILLUMINANCE_IS_LESS_THAN_OR_EQUAL_TO = "illuminanceIsLessThanOrEqualTo";
    public static final String LIGHT_IS_ON = "lightIsOn";
    public static final String LIGHT_IS_OFF = "lightIsOff";
    /**
     * The value spells doorbell as one lowercase word, unlike the DOOR_BELL split in the constant
     * name.
     */
    public static final String DOOR_BELL_IS_TRIGGERED = "doorbellIsTriggered";

    /**
     * The gas values drop the gas and alarm words, holding only "cookingDetected" and
     * "coDetected".
     */
    public static final String GAS_SENSOR_COOKING_ALARM_DETECTED = "cookingDetected";
    public static final String GAS_SENSOR_CO_ALARM_DETECTED = "coDetected";
}
