package com.garleno.gw350sdk.directapi.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list reply. type names the list ("scenes", "group", "devices_in_group",
 * "device"); items holds totalItemsCnt entries in all, this page starting at firstItemIndex.
 */
@SuppressWarnings("unused")
public class ListResponse<T> extends CommandResponse {

    private String deviceId;
    private String type;
    private int totalItemsCnt;
    private int firstItemIndex;
    private List<T> items;

    public String getDeviceId() {
        return deviceId;
    }

    public String getType() {
        return type;
    }

    public int getTotalItemsCnt() {
        return totalItemsCnt;
    }

    public int getFirstItemIndex() {
        return firstItemIndex;
    }

    /**
     * Empty, not null, when the page has no items.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
