/*
 * Lists the possible command outcomes, each with a matching string name.
 */
package com.garleno.gw350sdk.directapi.model.enums;

import com.google.gson.annotations.SerializedName;

public enum CommandStatus {
    COMPLETED("COMPLETED"),
    /**
     * Gson reads and writes this constant as ERR instead of ERROR, and UNKNOWN_COMMAND is handled
     * as UNKNOWN_CMD in the same way. The other constants match their JSON text by constant name.
     */
    @SerializedName("ERR") ERROR("ERR"),
    UNKNOWN("UNKNOWN"),
    BUSY("BUSY"),
    @SerializedName("UNKNOWN_CMD") UNKNOWN_COMMAND("UNKNOWN_CMD"),
    UNKNOWN_DEVICE("UNKNOWN_DEVICE"),
    UNSUP_DEVICE("UNSUP_DEVICE"),
    INVALID_PARAM("INVALID_PARAM");

    private String name;

    CommandStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
