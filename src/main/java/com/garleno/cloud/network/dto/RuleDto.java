package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Adds id, lastModifiedDate and managedByServer to the fields inherited from UpdateRuleDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleDto extends UpdateRuleDto {

    private String id;
    private String lastModifiedDate;
    private boolean managedByServer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Flag if the rule is managed on the server side.
     *
     * @return {@code true} if the rule is managed by the server
     */
    public boolean getManagedByServer() {
        return managedByServer;
    }

    public void setManagedByServer(boolean managedByServer) {
        this.managedByServer = managedByServer;
    }

    /**
     * Get last modified date
     */
    public String getLastModifiedDate() {
        // Raw string from JSON; no date parsing is done here.
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
