/*
 * Creates a rule from an UpdateRuleDto by posting it to the rules resource and returns the new id.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.dto.IdResponseDto;
import com.garleno.cloud.network.dto.UpdateRuleDto;
import com.garleno.cloud.network.interfaces.CacheKeyCreator;

public class CreateRuleRequest extends BaseCloudRequest<String> implements CacheKeyCreator {

    private final UpdateRuleDto ruleDto;

    public CreateRuleRequest(@NonNull UpdateRuleDto rule) {
        super(String.class, "regulations/rules");
        this.ruleDto = rule;
    }

    @Nullable
    @Override
    public String loadDataFromNetwork() {

            // The server's IdResponseDto is unwrapped to the id string that the request declares
            // as its result.
            IdResponseDto result = getRestTemplate().postForObject(requestUrl, ruleDto, IdResponseDto.class);
            return result.getId();
    }

    @Override
    public String createCacheKey() {
        // Keyed by rule name with the prefix "scene.", the same prefix CreateSceneRequest uses, so
        // a rule and a scene with one name share a key.
        return "scene." + ruleDto.getName();
    }
}
