package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbSupportedKeysDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Get supported keys by infrared blaster
 */
public class GetSupportedKeysRequest extends BaseCloudRequest<List<IrbSupportedKeysDto>> implements CacheKeyCreator {

    /**
     * Infrared blaster device Id
     */
    private final String irBlasterDeviceId;
    /**
     * Region
     */
    private final String region;
    /**
     * Device ID
     */
    private final int typeId;
    /**
     * Code Id
     */
    private final int codeNum;

    /**
     * Constructor
     *
     * @param irBlasterDeviceId Infrared blaster Id
     * @param region            Region
     * @param typeId            Device ID
     * @param codeNum           Code Id
     */
    public GetSupportedKeysRequest(String irBlasterDeviceId, String region, int typeId, int codeNum) {
        // Values bind by position, so typeId fills {id} even though the names differ.
        super((Class<List<IrbSupportedKeysDto>>) (Class<?>) List.class, "remoteble/{irBlasterDeviceId}" +
                "/supported_keys?region={region}&deviceId={id}&codeNum={codeNum}");
        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
        this.typeId = typeId;
        this.codeNum = codeNum;
    }

    @Override
    public List<IrbSupportedKeysDto> loadDataFromNetwork() {
        // The argument order must follow the placeholder order in the template.
        final IrbSupportedKeysDto[] dto = getRestTemplate()
                .getForObject(requestUrl, IrbSupportedKeysDto[].class, irBlasterDeviceId, region, typeId, codeNum);
        // A null body becomes an empty list, so callers never get null.
        return dto != null ? Arrays.asList(dto) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key includes every request parameter.
        return "get supported keys for IRB remote" + "_" + irBlasterDeviceId + "_" + region + "_" + typeId + "_" + codeNum;
    }
}
