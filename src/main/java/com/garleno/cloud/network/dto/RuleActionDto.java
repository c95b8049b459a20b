/*
 * Abstract base for rule actions that Jackson reads polymorphically: the JSON "type" value picks
 * the subclass, notification, command or scene, and visible = true also copies that value into the
 * type field.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        visible = true
)
@JsonSubTypes({
        @JsonSubTypes.Type(value = RuleNotificationDto.class, name = RuleActionDto.NOTIFICATION),
        @JsonSubTypes.Type(value = RuleCommandDto.class, name = RuleActionDto.COMMAND),
        @JsonSubTypes.Type(value = RuleSceneSwitchDto.class, name = RuleActionDto.SCENE)
})
public abstract class RuleActionDto {

    // These constants are the type names in the JsonSubTypes mapping; changing one changes which
    // JSON maps to that subclass.
    public static final String NOTIFICATION = "notification";
    public static final String COMMAND = "command";
    public static final String SCENE = "scene";

    // WRITE_ONLY lets Jackson set the field from JSON but keeps it out of output as a plain
    // property.
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
