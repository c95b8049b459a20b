/*
 * Rule action that names a scene to switch, added to the fields inherited from RuleActionDto;
 * sceneId stays null if absent.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleSceneSwitchDto extends RuleActionDto {

    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

}
