/*
 * Uploads a LogsDto of client diagnostic information by POSTing it as the request body; the
 * server's reply is read and discarded.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.dto.LogsDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class SendLogsRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {
    private final LogsDto logs;

    public SendLogsRequest(LogsDto logs) {
        super(Void.class, "/users/client_diagnostic_info");
        this.logs = logs;
    }

    @Override
    public Void loadDataFromNetwork() {
        // The reply is parsed as IdResponseDto but never used; null is returned because the type
        // is Void.
        getRestTemplate().postForEntity(requestUrl, logs, IdResponseDto.class);
        return null;
    }

    @Override
    public String createCacheKey() {
        return "send logs to server";
    }
}
