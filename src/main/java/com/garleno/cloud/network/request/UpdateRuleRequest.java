/*
 * Updates a rule by PUTting an UpdateRuleDto to "regulations/rules/{ruleId}". It returns null,
 * since the response type is Void.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.UpdateRuleDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

import java.util.UUID;

public class UpdateRuleRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final UpdateRuleDto ruleEditDto;
    private final String ruleId;

    public UpdateRuleRequest(String ruleId, UpdateRuleDto ruleEditDto) {
        super(Void.class, "regulations/rules/{ruleId}");
        this.ruleId = ruleId;
        this.ruleEditDto = ruleEditDto;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().put(requestUrl, ruleEditDto, ruleId);
        return null;
    }

    @Override
    public String createCacheKey() {
        // Each call makes a random UUID, so every request gets a distinct key regardless of the
        // rule id.
        return UUID.randomUUID().toString();
    }
}
