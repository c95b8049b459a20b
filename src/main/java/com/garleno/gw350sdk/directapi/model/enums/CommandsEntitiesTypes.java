/*
 * Maps the strings group and device to constants, with getByName as the reverse lookup.
 */
package com.garleno.gw350sdk.directapi.model.enums;

public enum CommandsEntitiesTypes {
    GROUP("group"),
    DEVICE("device");

    private String name;

    CommandsEntitiesTypes(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Exact, case-sensitive match on the stored string. getByName("Group"), any other unmatched
     * input, and null all return null.
     */
    public static CommandsEntitiesTypes getByName(String name) {
        for (CommandsEntitiesTypes commandsEntitiesTypes : values()) {
            if (commandsEntitiesTypes.name.equals(name)) {
                return commandsEntitiesTypes;
            }
        }
        return null;
    }
}
