package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Gets a list of models available for each brand Id which is supported for specific signature and keyId
 */
public class GetModelsBySignatureRequest extends BaseCloudRequest<List<IrbRemoteModels>> implements CacheKeyCreator {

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
     * Signature of specified key
     */
    private final String signature;

    /**
     * Specified key Id
     */
    private final int keyId;

    /**
     * Constructor
     *
     * @param irBlasterDeviceId IR blaster device Id
     * @param region            Region
     * @param typeId            Devce Id
     * @param brandId           Brand Id
     * @param signature         Signature of specified key
     * @param keyId             Specified key Id
     */
    public GetModelsBySignatureRequest(String irBlasterDeviceId, String region, int typeId, int brandId, String
            signature, int keyId) {
        // A generic class literal cannot be written, so the raw List class is cast twice. The
        // element type is kept by reading an array in loadDataFromNetwork.
        super((Class<List<IrbRemoteModels>>) (Class<?>) List.class,
                "remoteble/{irBlasterDeviceId}/codes_by_signature?region={region}&deviceId={typeId}&brandId=" +
                        "{brandId}&s={signature}&keyId={keyId}");
        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
        this.typeId = typeId;
        this.brandId = brandId;
        this.signature = signature;
        this.keyId = keyId;
    }

    @Override
    public List<IrbRemoteModels> loadDataFromNetwork() {
        // RestTemplate fills URL placeholders by position. The arguments must stay in the order
        // their placeholders appear in the template.
        final IrbRemoteModels[] remotebles = getRestTemplate()
                .getForObject(requestUrl, IrbRemoteModels[].class, irBlasterDeviceId, region, typeId, brandId,
                        signature, keyId);
        // A null body becomes an empty list. Arrays.asList returns a fixed-size list backed by the
        // array.
        return remotebles != null ? Arrays.asList(remotebles) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The signature and every filter go into the key, so requests that differ in region, type,
        // brand or key Id get different keys.
        return "get models for IRB remote by signature " + signature + " region " + region + " type " + typeId
                + " brand " + brandId + " key " + keyId;
    }
}
