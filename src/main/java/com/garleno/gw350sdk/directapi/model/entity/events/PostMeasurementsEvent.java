/*
 * Mutable bean bundling a command id, a gateway id, a data-loss time string and a list of
 * Measurements entries.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

import java.util.List;

public class PostMeasurementsEvent {

    private int commandId;
    private String gatewayId;
    /**
     * Kept as a plain string, with no parsing or time format applied here.
     */
    private String dataLossTime;
    /**
     * The list reference is stored and returned without copying, so callers share it. Null until
     * set.
     */
    private List<Measurements> measurements;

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

    public String getDataLossTime() {
        return dataLossTime;
    }

    public void setDataLossTime(String dataLossTime) {
        this.dataLossTime = dataLossTime;
    }

    public List<Measurements> getMeasurements() {
        return measurements;
    }

    public void setMeasurements(List<Measurements> measurements) {
        this.measurements = measurements;
    }
}
