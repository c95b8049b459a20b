/*
 * Maps gateway event name strings to constants, with getByName as the reverse lookup.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum EventName {
    READY_TO_WORK("readyToWork"),
    GET_TIME("getTime"),
    ADD_DEVICE("addDevice"),
    LIST_DEVICE("listDevice"),
    LIST_DEVICE_LAST("listDeviceLast"),
    DEVICE_STATUS("deviceStatus"),
    SSDP_DISCOVER_RESULT("ssdpDiscoverResult"),

    LIST_INSTALL_CODE("listInstallcode"),
    LIST_INSTALL_CODE_LAST("listInstallcodeLast"),
    REMOVED_DEVICE("removedDevice"),
    /**
     * Uses the same string list as CommandName.LIST, but the two enums are separate types and
     * neither refers to the other.
     */
    LIST("list"),

    REX_SCENE("rexScene"),
    REX_LIST("rexListResp");

    private String name;

    EventName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Case-sensitive exact match, so listDevice and listDeviceLast are distinct entries. Any
     * unknown string or null returns null, so callers must check the result.
     */
    public static EventName getByName(String name) {
        for (EventName eventName : values()) {
            if (eventName.name.equals(name)) {
                return eventName;
            }
        }
        return null;
    }

}
