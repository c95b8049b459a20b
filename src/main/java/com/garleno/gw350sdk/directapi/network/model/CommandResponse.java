package com.garleno.gw350sdk.directapi.network.model;

/**
 * Common head of the messages on the events topic. The event name is in "event"; replies that name
 * the command they answer carry it in "command" instead.
 */
@SuppressWarnings("unused")
public class CommandResponse {

    private String event;
    private String command;
    private int commandId;
    private int clientId;
    private String gatewayId;

    public String getEvent() {
        return event;
    }

    public String getCommand() {
        return command;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getClientId() {
        return clientId;
    }

    public String getGatewayId() {
        return gatewayId;
    }
}
