/*
 * Binds SyncResponseDto to RuleDto so Jackson reads rule sync responses into a concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.RuleDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleSyncResponseDto extends SyncResponseDto<RuleDto> {
}
