package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Gets a list of supported models for each brand Id
 */
public class GetModelsRequest extends BaseCloudRequest<List<IrbRemoteModels>> implements CacheKeyCreator {

    /**
     * IR blaster device Id
     */
    private final String irBlasterDeviceId;
    /**
     * Region
     */
    private final String region;
    /**
     * Devce Id
     */
    private final int typeId;
    /**
     * Brand Id
     */
    private final int brandId;

    /**
     * Constructor
     *
     * @param irBlasterDeviceId IR blaster device Id
     * @param region            Region
     * @param typeId            Devce Id
     * @param brandId           Brand Id
     */
    public GetModelsRequest(String irBlasterDeviceId, String region, int typeId, int brandId) {
        // Raw List cast, as in the other list requests. The element type comes from the array read
        // below.
        super((Class<List<IrbRemoteModels>>) (Class<?>) List.class,
                "remoteble/{irBlasterDeviceId}/supported_models?region={region}&deviceId={typeId}&brandId={brandId}");
        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
        this.typeId = typeId;
        this.brandId = brandId;
    }

    @Override
    public List<IrbRemoteModels> loadDataFromNetwork() {
        // Values bind by position: device Id, region, typeId, brandId, in template order.
        final IrbRemoteModels[] remotebles = getRestTemplate()
                .getForObject(requestUrl, IrbRemoteModels[].class, irBlasterDeviceId, region, typeId, brandId);
        // A null body becomes an empty list, so callers never get null.
        return remotebles != null ? Arrays.asList(remotebles) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key includes every request parameter, so different requests never share a key.
        return "get model for IRB remote" + "_" + irBlasterDeviceId + "_" + region + "_" + typeId + "_" + brandId;
    }
}
