/*
 * Fetches the regions supported by one IR blaster with a GET on
 * remoteble/{irBlasterDeviceId}/supported_regions and returns them as a list.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbRegionResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetIrbRegionRequest extends BaseCloudRequest<List<IrbRegionResponseDto>> implements CacheKeyCreator {

    private final String irBlasterDeviceId;

    public GetIrbRegionRequest(String irBlasterDeviceId) {
        // Raw List.class is cast to the generic type because a class literal cannot carry type
        // arguments.
        super((Class<List<IrbRegionResponseDto>>) (Class) List.class,
                "remoteble/{irBlasterDeviceId}/supported_regions");

        this.irBlasterDeviceId = irBlasterDeviceId;
    }

    @Override
    public List<IrbRegionResponseDto> loadDataFromNetwork() {
        IrbRegionResponseDto[] responseDtoArr = getRestTemplate()
                .getForObject(
                        requestUrl,
                        IrbRegionResponseDto[].class,
                        irBlasterDeviceId
                );
        // A null array yields an empty immutable list; otherwise the list is a fixed-size view of
        // the array.
        return responseDtoArr != null ? Arrays.asList(responseDtoArr) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "get region for IRB";
    }
}
