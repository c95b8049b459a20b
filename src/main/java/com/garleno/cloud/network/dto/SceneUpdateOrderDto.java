/*
 * Pairs a scene id with its position number, for example sceneId "s1" with order 2.
 */
package com.garleno.cloud.network.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SceneUpdateOrderDto {

    private String sceneId;
    /**
     * Boxed Integer, so it stays null until set, instead of defaulting to 0.
     */
    private Integer order;

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

}
