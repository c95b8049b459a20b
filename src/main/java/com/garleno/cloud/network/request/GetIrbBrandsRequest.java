/*
 * Fetches the brands an IR blaster supports for a region and device type, returning them as a list
 * that is empty when no array comes back.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbWizardResponseDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetIrbBrandsRequest extends BaseCloudRequest<List<IrbWizardResponseDto>> implements CacheKeyCreator {

    private final String irBlasterDeviceId;
    private final String region;
    private final int typeId;

    public GetIrbBrandsRequest(String irBlasterDeviceId,
                               String region,
                               int typeId) {
        super((Class<List<IrbWizardResponseDto>>) (Class) List.class,
                "remoteble/{irBlasterDeviceId}/supported_brands?deviceId={id}&region={name}");

        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
        this.typeId = typeId;
    }

    @Override
    public List<IrbWizardResponseDto> loadDataFromNetwork() {
        // Values bind by position, so typeId must precede region to land in {id} before {name},
        // the reverse of the field order.
        IrbWizardResponseDto[] responseDtoArr = getRestTemplate()
                .getForObject(
                        requestUrl,
                        IrbWizardResponseDto[].class,
                        irBlasterDeviceId,
                        typeId,
                        region
                );
        return responseDtoArr != null ? Arrays.asList(responseDtoArr) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        return "get brands for IRB " + region + " and typeId " + typeId;
    }
}
