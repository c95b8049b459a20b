package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.HistoryResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.CloudDateFormat;

import java.util.Date;
import java.util.Locale;

/**
 * GET and build a history of the parameter for the specified device request {@link HistoryResponseDto}
 */
public class GetParameterHistoryRequest extends BaseCloudRequest<HistoryResponseDto> implements CacheKeyCreator {

    /**
     * Device ID for the device which parameters are to be shown
     */
    private final String deviceId;
    /**
     * Parameter ID to the specified parameter which history is to be shown
     */
    private final String parameterId;
    /**
     * Limit of the items to be responded
     */
    private final int limit;
    /**
     * Offset of responded items (how far from the beginning to head)
     */
    private final int offset;
    /**
     * Start date for criteria (lower limit)
     */
    private final String startDate;
    /**
     * End date for criteria (upper limit)
     */
    private final String endDate;

    /**
     * Create instance of {@link GetParameterHistoryRequest}
     *
     * @param deviceId    Device ID for the device which parameters are to be shown
     * @param parameterId Parameter ID to the specified parameter which history is to be shown
     * @param startDate   Start date for criteria (lower limit). Can be null
     * @param endDate     End date for criteria (upper limit). Can be null
     * @param limit       Limit of the items to be responded
     * @param offset      Offset of responded items (how far from the beginning to head)
     */
    public GetParameterHistoryRequest(final String deviceId, final String parameterId, final Date startDate,
                                final Date endDate, final int limit, final int offset) {
        // This mixes {name} variables, filled later by RestTemplate, with %d slots filled by
        // String.format beforehand.
        super(HistoryResponseDto.class, "devices/{deviceId}/parameter_values/{parameterId}/history?limit=%d&offset" +
                "=%d");
        this.deviceId = deviceId;
        this.parameterId = parameterId;
        this.limit = limit;
        this.offset = offset;
        // A null date becomes "", and its query parameter is then left out.
        this.startDate = startDate != null ? new CloudDateFormat().format(startDate) : "";
        this.endDate = endDate != null ? new CloudDateFormat().format(endDate) : "";
    }

    @Override
    public HistoryResponseDto loadDataFromNetwork() {
        // Only limit and offset are formatted here. {deviceId} and {parameterId} contain no % and
        // pass through unchanged. For example, limit 20 and offset 40 give
        // "...history?limit=20&offset=40".
        String url = String.format(Locale.US, requestUrl, limit, offset);
        // Dates are appended after formatting, so their text is never read as a format pattern.
        if (!startDate.isEmpty()) {
            url += String.format("&startDate=%s", startDate);
        }
        if (!endDate.isEmpty()) {
            url += String.format("&endDate=%s", endDate);
        }
        // deviceId and parameterId fill the two placeholders in order of appearance.
        return getRestTemplate().getForObject(url, HistoryResponseDto.class, deviceId, parameterId);
    }

    @Override
    public String createCacheKey() {
        // The key combines device, parameter, the page and the date range.
        return "parameter history." + deviceId + "." + parameterId + "." + limit + "." + offset + "." + startDate
                + "." + endDate;
    }
}
