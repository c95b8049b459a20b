package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Answer of a gateway_interaction command: the command id and the number of seconds to wait
 * for its COMMAND change on the changes long poll.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SendCommandResponseDto implements Serializable {

    private String id;
    private int timeout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

}
