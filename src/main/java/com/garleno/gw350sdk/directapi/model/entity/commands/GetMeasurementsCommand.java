/*
 * Builds a GET_MEASUREMENTS command with a single extConfig flag, turned into text by
 * ConvertUtil.getString.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.garleno.gw350sdk.directapi.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class GetMeasurementsCommand extends ParametersCommand {

    private static final String PARAMETER_NAME = "extConfig";

    public GetMeasurementsCommand(String deviceId, boolean extConfig) {
        super(CommandName.GET_MEASUREMENTS, deviceId);
        parameters = getParameters(extConfig);
    }

    /**
     * Defaults to requesting the extended form by passing true to the main constructor.
     */
    public GetMeasurementsCommand(String deviceId) {
        this(deviceId, true);
    }

    /**
     * Private helper that returns a new one-element list. It overloads, rather than overrides, the
     * inherited no-argument getParameters.
     */
    private List<Parameter> getParameters(boolean extConfig) {
        List<Parameter> parameters = new ArrayList<>();
        parameters.add(new Parameter(PARAMETER_NAME, ConvertUtil.getString(extConfig)));
        return parameters;
    }

}
