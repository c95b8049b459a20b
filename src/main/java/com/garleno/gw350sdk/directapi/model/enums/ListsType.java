/*
 * Maps list type strings to constants, with getByName as the reverse lookup.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum ListsType {

    SCENES("scenes"),
    GROUP("group"),
    DEVICES_IN_GROUP("devices_in_group");

    private String name;

    ListsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Case-sensitive match, so devices_in_group must use the underscore form. Unmatched input or
     * null yields null.
     */
    public static ListsType getByName(String name) {
        for (ListsType listsType : values()) {
            if (listsType.name.equals(name)) {
                return listsType;
            }
        }
        return null;
    }
}
