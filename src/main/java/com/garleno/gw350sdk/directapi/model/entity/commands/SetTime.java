/*
 * Builds a SET_TIME command whose parameter list holds only the time fields that are non-null,
 * kept in the order time, timeZone, dsrStart, dstEnd, dstShift.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.enums.CommandName;

import java.util.ArrayList;
import java.util.List;

public class SetTime extends ParametersCommand {

    public SetTime(String deviceId, String time, String timeZone, String dsrStart, String dstEnd, String dstShift) {
        // The null list lasts only for the super call, because the filtered list replaces it on
        // the next line.
        super(CommandName.SET_TIME, deviceId, null);
        parameters = getParameters(time, timeZone, dsrStart, dstEnd, dstShift);
    }

    private List<Parameter> getParameters(String time, String timeZone, String dsrStart, String dstEnd, String dstShift) {
        List<Parameter> parameters = new ArrayList<>();
        // Each null argument is skipped rather than sent; if only time and timeZone are given, the
        // list has two entries. If all arguments are null, the list is empty and Gson writes it as
        // [].
        if (time != null) {
            parameters.add(new Parameter("time", time));
        }
        if (timeZone != null) {
            parameters.add(new Parameter("timeZone", timeZone));
        }
        if (dsrStart != null) {
            parameters.add(new Parameter("dsrStart", dsrStart));
        }
        if (dstEnd != null) {
            parameters.add(new Parameter("dstEnd", dstEnd));
        }
        if (dstShift != null) {
            parameters.add(new Parameter("dstShift", dstShift));
        }
        return parameters;
    }

}
