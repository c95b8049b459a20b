package com.garleno.cloud.network.request;

import com.garleno.cloud.network.dto.RuleDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

/**
 * Get rule request
 */
public class GetRuleRequest extends BaseCloudRequest<RuleDto> implements CacheKeyCreator {

    /**
     * Rule ID which can be used for extracting specified rule information from {@link RuleDto}
     */
    private final String ruleId;

    /**
     * Create {@link com.garleno.cloud.network.request.GetRuleRequest} instance
     *
     * @param ruleId Rule ID
     */
    public GetRuleRequest(final String ruleId) {
        // ruleId fills the single placeholder when the request runs.
        super(RuleDto.class, "regulations/rules/{ruleId}");
        this.ruleId = ruleId;
    }

    @Override
    public RuleDto loadDataFromNetwork() {
        // The result is passed through as returned, with no fallback for an empty body.
        return getRestTemplate().getForObject(requestUrl, RuleDto.class, ruleId);
    }

    @Override
    public String createCacheKey() {
        // Each rule Id gets its own key.
        return "rule request: id=" + ruleId;
    }
}
