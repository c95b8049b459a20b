/*
 * Holds the data sent to update an automation rule: name, location, condition, scene ids, a list
 * of typed actions and a scheduler. Jackson serializes it and ignores unknown properties when
 * reading. The three @JsonIgnore accessors each scan actions for the first entry whose type string
 * matches, cast it to the concrete action class and read from it, and none of them appear in the
 * JSON.
 */
package com.garleno.cloud.network.dto;

import com.annimon.stream.Stream;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateRuleDto {

    private String name;
    private String locationId;
    private RuleConditionDto condition;
    /**
     * Both lists start empty so addAction and the lookups work on a fresh instance; a null passed
     * to the setters would make them throw NullPointerException.
     */
    private List<String> sceneIds = new ArrayList<>();
    private List<RuleActionDto> actions = new ArrayList<>();
    private RuleSchedulerDto ruleScheduler;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public RuleConditionDto getCondition() {
        return condition;
    }

    public void setCondition(RuleConditionDto condition) {
        this.condition = condition;
    }

    public RuleSchedulerDto getRuleScheduler() {
        return ruleScheduler;
    }

    public void setRuleScheduler(RuleSchedulerDto ruleScheduler) {
        this.ruleScheduler = ruleScheduler;
    }

    public List<String> getSceneIds() {
        return sceneIds;
    }

    public void setSceneIds(List<String> sceneIds) {
        this.sceneIds = sceneIds;
    }

    public List<RuleActionDto> getActions() {
        return actions;
    }

    public void setActions(List<RuleActionDto> actions) {
        this.actions = actions;
    }

    /**
     * Appends to whatever list is held now, including one passed earlier to setActions.
     */
    public void addAction(RuleActionDto action) {
        actions.add(action);
    }

    /**
     * Picks the first action of type "command". With no match, a new RuleCommandDto supplies the
     * result instead of an exception. An action typed "command" must be a RuleCommandDto or the
     * cast throws ClassCastException, and an action with a null type throws because equals is
     * called on it.
     */
    @JsonIgnore
    public List<CommandDto> getCommands() {
        return ((RuleCommandDto) Stream.of(actions)
                .filter(dto -> dto.getType()
                        .equals("command"))
                .findFirst()
                .orElse(new RuleCommandDto()))
                .getCommands();
    }

    /**
     * Same lookup for type "notification"; with no match a fresh RuleNotificationDto is returned
     * rather than null.
     */
    @JsonIgnore
    public RuleNotificationDto getNotification() {
        return (RuleNotificationDto) Stream.of(actions)
                .filter(dto -> dto.getType()
                        .equals("notification"))
                .findFirst()
                .orElse(new RuleNotificationDto());

    }

    /**
     * Same lookup for type "scene", returning the scene id of the first match or of a fresh
     * RuleSceneSwitchDto.
     */
    @JsonIgnore
    public String getSwitchSceneId() {
        return ((RuleSceneSwitchDto) Stream.of(actions)
                .filter(dto -> dto.getType()
                        .equals("scene"))
                .findFirst()
                .orElse(new RuleSceneSwitchDto())).getSceneId();
    }
}
