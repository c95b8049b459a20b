/*
 * Binds SyncResponseDto to ScheduleIntervalDto so Jackson reads schedule sync responses into a
 * concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.ScheduleIntervalDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScheduleSyncResponseDto extends SyncResponseDto<ScheduleIntervalDto> {
}
