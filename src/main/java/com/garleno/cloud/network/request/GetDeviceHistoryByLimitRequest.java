/*
 * Fetches one page of a device's history, chosen by limit and offset and optionally bounded by an
 * end date, as a HistoryResponseDto.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.HistoryResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.CloudDateFormat;

import java.util.Date;

public class GetDeviceHistoryByLimitRequest extends BaseCloudRequest<HistoryResponseDto> implements CacheKeyCreator {
    private final String deviceId;
    private final int limit;
    private final int offset;
    private final String endDate;

    public GetDeviceHistoryByLimitRequest(String deviceId, Date endDate, int limit, int offset) {
        super(HistoryResponseDto.class, "devices/{deviceId}/history?limit=%s&offset=%s");
        this.deviceId = deviceId;
        this.limit = limit;
        this.offset = offset;
        // A null endDate is stored as an empty string, which later means no endDate parameter;
        // otherwise the CloudDateFormat text is kept.
        this.endDate = endDate != null ? (new CloudDateFormat()).format(endDate) : "";
    }

    @Override
    public HistoryResponseDto loadDataFromNetwork() {
        // For limit 20 and offset 40 this gives "...history?limit=20&offset=40"; {deviceId} stays
        // for getForObject to fill.
        String url = String.format(requestUrl, limit, offset);

        if (!endDate.isEmpty()) {
            url = url + String.format("&endDate=%s", endDate);
        }

        return getRestTemplate().getForObject(url, HistoryResponseDto.class, this.deviceId);
    }

    @Override
    public String createCacheKey() {
        // With a null end date the key ends in a trailing dot, for example "history .d1.20.40.".
        return "history ." + deviceId + "." + limit + "." + offset + "." + endDate;
    }
}
