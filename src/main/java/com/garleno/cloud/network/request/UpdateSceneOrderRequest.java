/*
 * Sends a new scene order as one PUT of the whole SceneUpdateOrderDto list to a fixed path and
 * returns null. Because the class is not a CacheKeyCreator, it supplies no cache key.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.SceneUpdateOrderDto;

import java.util.List;

public class UpdateSceneOrderRequest extends BaseCloudRequest<Void> {

    private final List<SceneUpdateOrderDto> dtos;

    public UpdateSceneOrderRequest(List<SceneUpdateOrderDto> dtos) {
        super(Void.class, "/scenes/order_update");
        this.dtos = dtos;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, dtos);
        return null;
    }
}
