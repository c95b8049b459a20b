/*
 * Sends the generic SET_PARAMETER command to the device with a single parameter named
 * permitJoining. This reuses the shared set-parameter command name instead of a dedicated one.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.util.ConvertUtil;

public class PermitJoiningCommand extends ParameterCommand {

    private static final String PARAMETER_NAME = "permitJoining";

    /**
     * The permitJoining value is sent as text, converted by ConvertUtil.getString.
     */
    public PermitJoiningCommand(String deviceId, boolean permitJoining) {
        super(CommandName.SET_PARAMETER, deviceId, PARAMETER_NAME, ConvertUtil.getString(permitJoining));
    }

}
