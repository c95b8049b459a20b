/*
 * Binds SyncResponseDto to RoomDto so Jackson reads room sync responses into a concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.RoomDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomSyncResponseDto extends SyncResponseDto<RoomDto> {
}
