/*
 * Fetches IR remote models for an IR blaster, filtered by region, type, brand, device model and
 * remote model, and returns them as a list. The filters travel as query parameters of one GET, and
 * a null array becomes an empty list.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.IrbRemoteModels;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetCodesRequest extends BaseCloudRequest<List<IrbRemoteModels>> implements CacheKeyCreator {

    private final String irBlasterDeviceId;
    private final String region;
    private final int typeId;
    private final int brandId;
    private final String devModelNum;
    private final String remoteModelNum;

    public GetCodesRequest(String irBlasterDeviceId,
                           String region,
                           int typeId,
                           int brandId,
                           String devModelNum,
                           String remoteModelNum) {
        super(
                (Class<List<IrbRemoteModels>>) (Class) List.class,
                "remoteble/{irBlasterDeviceId}/codes?region={region}&deviceId={id}&brandId={id}&devModelNum={devModelNum}&remoteModelNum={remoteModelNum}");

        this.irBlasterDeviceId = irBlasterDeviceId;
        this.region = region;
        this.typeId = typeId;
        this.brandId = brandId;
        this.devModelNum = devModelNum;
        this.remoteModelNum = remoteModelNum;
    }

    @Override
    public List<IrbRemoteModels> loadDataFromNetwork() {
        // Argument order must match the slot order in the template: irBlasterDeviceId, region,
        // typeId, brandId, devModelNum, remoteModelNum; reordering either list shifts every later
        // value.
        IrbRemoteModels[] remoteModelsArr = getRestTemplate().getForObject(
                requestUrl,
                IrbRemoteModels[].class,
                irBlasterDeviceId,
                region,
                typeId,
                brandId,
                devModelNum,
                remoteModelNum
        );
        return remoteModelsArr != null ? Arrays.asList(remoteModelsArr) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key reflects the device id and every filter value.
        return "get codes for IRB remote"
                + "|" + irBlasterDeviceId
                + "|" + region
                + "|" + typeId
                + "|" + brandId
                + "|" + devModelNum
                + "|" + remoteModelNum;
    }
}
