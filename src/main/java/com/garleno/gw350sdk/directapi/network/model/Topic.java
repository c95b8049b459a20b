/*
 * Enum of message topic patterns, where the two device topics hold a %s slot for a device id.
 * getTopic fills that slot to build a topic string, and getByName maps a concrete topic string
 * back to its constant.
 */
package com.garleno.gw350sdk.directapi.network.model;

public enum Topic {
    DEVICE_MEASUREMENTS("device/%s/measurements"),
    DEVICE_STATUS("device/%s/status"),
    COMMANDS("commands"),
    COMMANDS_STATUS("commands/status"),
    EVENTS("events");

    private String name;

    Topic(String name) {
        this.name = name;
    }

    public static String getTopic(Topic type, String deviceId) {
        // A null id becomes "+", so getTopic(DEVICE_STATUS) yields "device/+/status"; patterns
        // without %s ignore the argument.
        if (deviceId == null) {
            deviceId = "+";
        }
        return String.format(type.name, deviceId);
    }

    public static String getTopic(Topic type) {
        return getTopic(type, null);
    }

    public static Topic getByName(String name) {
        // Device patterns are tested by putting a regex for one non-empty segment with no slash or
        // whitespace in place of %s, and matches needs the whole string to fit, so
        // "device/abc/status" matches but "device/a/b/status" does not. Names matching nothing
        // return null, and a null name throws.
        if (name.matches(String.format(DEVICE_MEASUREMENTS.name, "[^/\\s]+"))) {
            return DEVICE_MEASUREMENTS;
        } else if (name.matches(String.format(DEVICE_STATUS.name, "[^/\\s]+"))) {
            return DEVICE_STATUS;
        } else if (name.equals(COMMANDS.name)) {
            return COMMANDS;
        } else if (name.equals(COMMANDS_STATUS.name)) {
            return COMMANDS_STATUS;
        } else if (name.equals(EVENTS.name)) {
            return EVENTS;
        } else {
            return null;
        }
    }
}
