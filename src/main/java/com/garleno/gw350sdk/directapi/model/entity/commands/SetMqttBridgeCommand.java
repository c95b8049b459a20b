/*
 * Builds a SET_MQTT_BRIDGE command for the device. It carries the bridge address as ipv4, passed
 * through unchanged, and the port as tcpPort text, so 1883 becomes "1883".
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class SetMqttBridgeCommand extends ParametersCommand {

    private static final String IPV4_PARAMETER = "ipv4";
    private static final String TCP_PORT_PARAMETER = "tcpPort";

    public SetMqttBridgeCommand(String deviceId, String ip, int port) {
        super(CommandName.SET_MQTT_BRIDGE, deviceId);
        // The field is null after the super call, so this list must be created first.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(IPV4_PARAMETER, ip));
        parameters.add(new Parameter(TCP_PORT_PARAMETER, String.valueOf(port)));
    }

}
