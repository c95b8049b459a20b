/*
 * Plain mutable pair of a numeric group ID and its name; fields left unset read 0 and null.
 */
package com.garleno.gw350sdk.directapi.model.entity.events;

/**
 * One group of the gateway's group service.
 */
public class Group {

    private int groupId;
    private String name;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
