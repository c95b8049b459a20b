/*
 * Sends a PUT of an UpdatePrivacyPolicyVersionDto to a fixed users/privacy_policy path with no URL
 * variables. It returns true once the call completes.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdatePrivacyPolicyVersionDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class UpdatePrivacyPolicyVersionRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private final UpdatePrivacyPolicyVersionDto dto;

    public UpdatePrivacyPolicyVersionRequest(UpdatePrivacyPolicyVersionDto dto) {
        super(Boolean.class, "/users/privacy_policy");
        this.dto = dto;
    }

    @Override
    public Boolean loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, this.dto);
        return true;
    }

    @Override
    public String createCacheKey() {
        // The key follows the version stored in the DTO, so requests for different versions get
        // different keys.
        return "update privacy policy version " + dto.getPrivacyPolicyVersion();
    }
}
