/*
 * Builds a CHANNEL_CHANGE command for the device with one parameter named channel. The channel is
 * passed as a string exactly as the caller gave it.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class ChannelChangeCommand extends ParametersCommand {

    private static final String CHANNEL_PARAMETER = "channel";

    public ChannelChangeCommand(String deviceId, String channel) {
        super(CommandName.CHANNEL_CHANGE, deviceId);
        parameters = new ArrayList<>();
        parameters.add(new Parameter(CHANNEL_PARAMETER, channel));
    }

}
