/*
 * Single-parameter SET_ON_OFF command. It sends the switchOn flag under that name, turned into
 * text by ConvertUtil.getString.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.util.ConvertUtil;

public class SetOnOffCommand extends ParameterCommand {

    private static final String PARAMETER_NAME = "switchOn";

    public SetOnOffCommand(String deviceId, boolean switchOn) {
        super(CommandName.SET_ON_OFF, deviceId, PARAMETER_NAME, ConvertUtil.getString(switchOn));
    }

}
