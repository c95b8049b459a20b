/*
 * Holds the outcome of a gateway command in a mutable bean: a command id, a gateway id and a
 * CommandStatus value, each stored by its setter and returned as-is by its getter.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import com.garleno.gw350sdk.directapi.model.enums.CommandStatus;

public class CommandResultEvent {

    private int commandId;
    private String gatewayId;
    /**
     * Null until set.
     */
    private CommandStatus resultCode;

    public int getCommandId() {
        return commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public CommandStatus getResultCode() {
        return resultCode;
    }

    public void setResultCode(CommandStatus resultCode) {
        this.resultCode = resultCode;
    }

}
