/*
 * Binds SyncResponseDto to RuleTemplateDto so Jackson reads rule template sync responses into a
 * concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.RuleTemplateDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RuleTemplateSyncResponseDto extends SyncResponseDto<RuleTemplateDto> {
}
