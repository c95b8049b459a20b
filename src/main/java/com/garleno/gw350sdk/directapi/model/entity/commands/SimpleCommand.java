package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;

/**
 * Command without parameters, addressed to one entity: a device ID, the gateway ID, or a service
 * entity such as "rex.&lt;gatewayId&gt;". Serialized as {"name":…,"deviceId":…}.
 */
public class SimpleCommand extends Command {

    private String deviceId;

    public SimpleCommand(String name, String deviceId) {
        super(name);
        this.deviceId = deviceId;
    }

    public SimpleCommand(CommandName commandName, String deviceId) {
        super(commandName);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
