package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.NotificationResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.CloudDateFormat;
import com.garleno.cloud.util.SLog;

import java.util.Date;

/**
 * GET and build notifications request with limit {@link NotificationResponseDto}
 */
public class GetNotificationsByLimitRequest extends BaseCloudRequest<NotificationResponseDto> implements
        CacheKeyCreator {

    private static final String TAG = "GetNotificationsByLimitRequest";

    /**
     * Limit that is used for limiting responded items count
     */
    private final int limit;
    /**
     * Offset that is used for skipping items from the beginning
     */
    private final int offset;
    /**
     * Start date for the search to start, can be null
     */
    private final String startDate;
    /**
     * End date for the seache to end, can be null
     */
    private final String endDate;
    /**
     * Order of the records ascending or descending
     */
    private final Order order;

    /**
     * Field initializers run after super() and before the constructor body, so dateFormat is ready
     * when the dates are formatted below.
     */
    private final CloudDateFormat dateFormat = new CloudDateFormat();

    /**
     * Create instance of {@link GetNotificationsByLimitRequest}
     *
     * @param startDate Start date for the search to start, can be null
     * @param endDate   End date for the seache to end, can be null
     * @param limit     Limit that is used for limiting responded items count
     * @param offset    Offset that is used for skipping items from the beginning
     * @param order     Order of the records ascending or descending
     */
    public GetNotificationsByLimitRequest(final Date startDate, final Date endDate, final int limit, final int
            offset, final Order order) {
        // This URL uses %s slots filled by String.format, not {name} template variables.
        super(NotificationResponseDto.class, "notifications/?limit=%s&offset=%s&start_date=%s&end_date=%s&order=%s");
        this.limit = limit;
        this.offset = offset;
        // A null date becomes "", which loadDataFromNetwork treats as no filter.
        this.startDate = startDate != null ? dateFormat.format(startDate) : "";
        this.endDate = endDate != null ? dateFormat.format(endDate) : "";
        this.order = order;
    }

    @Override
    public NotificationResponseDto loadDataFromNetwork() {
        // Replacing the pair with a bare %s keeps five slots for the five format arguments, and
        // the empty date fills it with nothing. For example, limit 10, offset 0, no dates and DESC
        // give "notifications/?limit=10&offset=0&order=DESC". The rewrite is stored back in
        // requestUrl, so a later call finds nothing to replace.
        if (startDate.isEmpty()) {
            requestUrl = requestUrl.replace("&start_date=%s", "%s");
        }
        if (endDate.isEmpty()) {
            requestUrl = requestUrl.replace("&end_date=%s", "%s");
        }
        // order prints as its enum name, ASC or DESC.
        final String url = String.format(requestUrl, limit, offset, startDate, endDate, order);
        SLog.d(TAG, "url=" + url);
        return getRestTemplate().getForObject(url, NotificationResponseDto.class);
    }

    @Override
    public String createCacheKey() {
        return "notifications" + "_" + limit + "_" + offset + "_" + startDate + "_" + endDate + "_" + order;
    }

    /**
     * Ascending or descending direction of the order
     */
    public static enum Order {
        ASC, DESC
    }
}
