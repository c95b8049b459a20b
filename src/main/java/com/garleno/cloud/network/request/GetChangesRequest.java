/*
 * Fetches the changes list with a GET on changes and returns it as a list of ChangesDto, empty
 * when no array comes back.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GetChangesRequest extends BaseCloudRequest<List<ChangesDto>> implements CacheKeyCreator {

    public GetChangesRequest() {
        super((Class<List<ChangesDto>>) (Class) List.class, "changes");
    }

    @Override
    public List<ChangesDto> loadDataFromNetwork() {
        ChangesDto[] changesDtoArr = getRestTemplate().getForObject(
                requestUrl,
                ChangesDto[].class
        );
        return changesDtoArr != null ? Arrays.asList(changesDtoArr) : Collections.emptyList();
    }

    @Override
    public String createCacheKey() {
        // The key embeds the current time in milliseconds, so keys built in different milliseconds
        // never match.
        return "changes " + System.currentTimeMillis();
    }
}
