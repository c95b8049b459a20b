/*
 * One page of notifications: the entries in data, plus hasMore, which reports whether more entries
 * exist past this page.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationResponseDto {

    private List<NotificationEntryDto> data;
    /**
     * Primitive, so a response that omits it reads as false; Jackson takes the property name
     * "hasMore" from isHasMore and setHasMore.
     */
    private boolean hasMore;

    public List<NotificationEntryDto> getData() {
        return data;
    }

    public void setData(List<NotificationEntryDto> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
