/*
 * Mutable bean holding one install-code entry for a gateway: a command id, a gateway id, an IEEE
 * address string and the install code string.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

public class ListInstallCodeEvent {

    private int commandId;
    private String gatewayId;
    private String ieeeAddress;
    /**
     * Stored and returned exactly as set, with no format or length check on either string. Both
     * stay null until set.
     */
    private String installcode;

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

    public String getIeeeAddress() {
        return ieeeAddress;
    }

    public void setIeeeAddress(String ieeeAddress) {
        this.ieeeAddress = ieeeAddress;
    }

    public String getInstallcode() {
        return installcode;
    }

    public void setInstallcode(String installcode) {
        this.installcode = installcode;
    }

}
