/*
 * Mutable carrier for one SSDP search hit, tagged with the gateway that ran the search and the
 * command ID of its message.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * One UPnP device found by an SSDP search of the gateway.
 */
public class SsdpDiscoveryEvent {

    private int commandId;
    private String gatewayId;
    /**
     * searchTarget, location and usn match SSDP's ST, LOCATION and USN values: the searched type,
     * the device description URL and the unique service name.
     */
    private String searchTarget;
    private String location;
    private String usn;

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

    public String getSearchTarget() {
        return searchTarget;
    }

    public void setSearchTarget(String searchTarget) {
        this.searchTarget = searchTarget;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUsn() {
        return usn;
    }

    public void setUsn(String usn) {
        this.usn = usn;
    }

}
