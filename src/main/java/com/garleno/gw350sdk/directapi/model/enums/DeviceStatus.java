package com.garleno.gw350sdk.directapi.model.enums;

/**
 * Reachability of a device as the gateway reports it, written on the wire as a number. 0 means
 * online, like the deviceStatus parameter of the cloud.
 */
public enum DeviceStatus {
    ONLINE(0),
    OFFLINE(1),
    /**
     * The device has left the network; also used for values the SDK does not know.
     */
    OFFLINE_LEFT(2);

    private final int value;

    DeviceStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * An unlisted value yields OFFLINE_LEFT, never null.
     */
    public static DeviceStatus getByValue(int value) {
        for (DeviceStatus deviceStatus : values()) {
            if (deviceStatus.value == value) {
                return deviceStatus;
            }
        }
        return OFFLINE_LEFT;
    }
}
