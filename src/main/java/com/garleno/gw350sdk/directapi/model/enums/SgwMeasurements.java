/*
 * Names the gateway property keys as strings through getName. There is no reverse lookup, so this
 * enum only converts from constant to key.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum SgwMeasurements {

    /**
     * Capitalization differs between keys: Manufacturer, Model and Firmware start upper-case while
     * the rest are camelCase, so the strings must be matched exactly.
     */
    MANUFACTURER("Manufacturer"),
    MODEL("Model"),
    FIRMWARE("Firmware"),
    MAC_DEV_VERSION("macDevVersion"),
    PERMIT_JOINING("permitJoining"),
    NUMBER_OF_CHILDREN("numberOfChildren"),
    ETH_MAC_ADDR("ethMacAddr"),
    IP_ADDRESS("ipAddress"),
    ZB_CHANNEL("zbChannel"),
    CHAN_MASK("chanMask"),
    EXT_PAN_ID("extPanID"),
    SHORT_PAN_ID("shortPanID"),
    NWK_KEY("nwkKey"),
    SYSTEM_VERSION("systemVersion"),
    INTERNET_SOURCES("internetSources"),
    ACTIVE_INTERNET_SOURCE("activeInternetSource"),
    GSM_STATUS("gsmStatus");

    private String name;

    SgwMeasurements(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
