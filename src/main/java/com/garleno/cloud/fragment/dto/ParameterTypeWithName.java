package com.garleno.cloud.fragment.dto;

import com.garleno.cloud.network.dto.ParameterType;

/**
 * A parameter type with the localized name shown for it.
 */
public class ParameterTypeWithName {

    public final ParameterType type;
    public final String name;

    public ParameterTypeWithName(ParameterType type, String name) {
        this.type = type;
        this.name = name;
    }

    public ParameterType getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
