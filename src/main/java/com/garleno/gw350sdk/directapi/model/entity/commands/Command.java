/*
 * Abstract base that holds the command name. getJson serializes the runtime object with Gson, so
 * subclass fields are included, while static constants and null fields are left out.
 */
package com.garleno.gw350sdk.directapi.model.entity.commands;

import com.garleno.gw350sdk.directapi.model.enums.CommandName;
import com.google.gson.Gson;

public abstract class Command {

    private String name;

    public Command(String name) {
        this.name = name;
    }

    public Command(CommandName commandName) {
        this.name = commandName.getName();
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
