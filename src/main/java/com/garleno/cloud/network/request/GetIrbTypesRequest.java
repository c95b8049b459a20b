/*
 * Fetches the device types an IR blaster supports in a region and returns them as a list, empty
 * when no array comes back.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbWizardResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetIrbTypesRequest extends BaseCloudRequest<List<IrbWizardResponseDto>> implements CacheKeyCreator {

    private final String irBlasterDeviceId;
    private final String region;

    public GetIrbTypesRequest(String irBlasterDeviceId, String region) {
        super((Class<List<IrbWizardResponseDto>>) (Class) List.class,
                "remoteble/{irBlasterDeviceId}/supported_devices?region={name}");
        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
    }

    @Override
    public List<IrbWizardResponseDto> loadDataFromNetwork() {
        IrbWizardResponseDto[] responseDtoArr = getRestTemplate()
                .getForObject(
                        requestUrl,
                        IrbWizardResponseDto[].class,
                        irBlasterDeviceId,
                        region
                );
        return responseDtoArr != null ? Arrays.asList(responseDtoArr) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // For region "EU" the key is "get types for IRB EU"; it varies only with region.
        return "get types for IRB " + region;
    }
}
