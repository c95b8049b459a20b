/*
 * Builds an SSDP_DISCOVER command for the device. It sends searchTarget unchanged, and then
 * timeout as decimal text, so 5 becomes "5".
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;

public class SsdpDiscoveryCommand extends ParametersCommand {

    private static final String SEARCH_TARGET_PARAMETER = "searchTarget";
    private static final String TIMEOUT_PARAMETER = "timeout";

    public SsdpDiscoveryCommand(String deviceId, String searchTarget, int timeout) {
        super(CommandName.SSDP_DISCOVER, deviceId);
        // This two-argument super constructor leaves parameters null, so the list is created
        // before both entries are added.
        parameters = new ArrayList<>();
        parameters.add(new Parameter(SEARCH_TARGET_PARAMETER, searchTarget));
        parameters.add(new Parameter(TIMEOUT_PARAMETER, String.valueOf(timeout)));
    }

}
