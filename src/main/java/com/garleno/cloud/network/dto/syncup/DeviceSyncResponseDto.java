/*
 * Binds SyncResponseDto to DeviceDetailedDto so Jackson reads device sync responses into a
 * concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.DeviceDetailedDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceSyncResponseDto extends SyncResponseDto<DeviceDetailedDto> {
}
