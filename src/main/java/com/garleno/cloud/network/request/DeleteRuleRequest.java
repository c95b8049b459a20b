/*
 * Deletes one rule by id with an HTTP DELETE on regulations/rules/{ruleId}, returning null as its
 * Void result.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class DeleteRuleRequest extends BaseCloudRequest<Void> implements CacheKeyCreator {

    private final String ruleId;

    public DeleteRuleRequest(String ruleId) {
        super(Void.class, "regulations/rules/{ruleId}");
        this.ruleId = ruleId;
    }

    @Override
    public Void loadDataFromNetwork() {
        getRestTemplate().delete(requestUrl, ruleId);
        return null;
    }

    @Override
    public String createCacheKey() {
        // The key is fixed text plus ruleId, so for ruleId "r7" it is "delete rule r7".
        return "delete rule " + ruleId;
    }
}
