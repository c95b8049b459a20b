/*
 * Maps each gateway command constant to the string returned by getName. There is no reverse
 * lookup, so this enum only converts from constant to string.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum CommandName {
    /**
     * The strings mix styles, such as get_measurements, setParameter and delete_all, so each must
     * be kept exactly as listed rather than derived from the constant name.
     */
    LIST("list"),
    SET_PARAMETER("setParameter"),
    GET_MEASUREMENTS("get_measurements"),
    DELETE("delete"),
    DELETE_ALL("delete_all"),
    IDENTIFY("identify"),
    RESET("reset"),
    SET_TIME("setTime"),
    UPGRADE("upgrade"),
    SSDP_DISCOVER("ssdpDiscover"),

    CHANNEL_CHANGE("channelChange"),

    /**
     * Dotted prefixes such as ha., ic., wcc. and qmwcc. are part of the literal string, not built
     * from separate parts.
     */
    HA_ADD_BIND("ha.addBind"),
    HA_REMOVE_BIND("ha.removeBind"),
    HA_ADD_TO_GROUP("ha.addToGroup"),
    HA_REMOVE_FROM_GROUP("ha.removeFromGroup"),

    /**
     * Java names and strings diverge here: REX_GET_GROUP_LIST sends rexList and REX_ADD_TO_GROUP
     * sends rexAddDevice.
     */
    REX_GET_GROUP_LIST("rexList"),
    REX_ADD_TO_GROUP("rexAddDevice"),
    REX_REMOVE_FROM_GROUP("rexRemoveDevice"),
    REX_DEVICES_IN_GROUP("rexGetDevicesInGroup"),
    REX_SEND_TO_GROUP("rexSendToGroup"),

    IC_ADD("ic.add"),
    IC_DELETE("ic.del"),
    IC_LIST("ic.list"),

    SET_ON_OFF("setOnOff"),

    GET_ACTIVE_SCENE("rexGetScene"),
    SET_ACTIVE_SCENE("rexSetScene"),
    GET_SCENES("rexGetSceneList"),

    SET_MQTT_BRIDGE("mqtt.set_br"),

    GO_TO_LIFT_PERCENTAGE("wcc.goToLiftPercentage"),
    SET_LOWER_LIMIT("qmwcc.setLowerLimit"),
    SET_UPPER_LIMIT("qmwcc.setUpperLimit");

    private String name;

    CommandName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
