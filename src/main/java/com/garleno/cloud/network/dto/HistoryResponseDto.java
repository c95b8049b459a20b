/*
 * One page of history entries. data stays null when the JSON has no data field.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoryResponseDto {

    private List<HistoryEntryDto> data;
    private boolean hasMore;

    public List<HistoryEntryDto> getData() {
        return data;
    }

    public void setData(List<HistoryEntryDto> data) {
        this.data = data;
    }

    /**
     * For a boolean named hasMore the bean getter is isHasMore, which Jackson maps to the JSON
     * property hasMore; it is false when that property is absent.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
