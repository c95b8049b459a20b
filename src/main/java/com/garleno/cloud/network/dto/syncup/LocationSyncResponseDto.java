/*
 * Binds SyncResponseDto to LocationDetailedDto so Jackson reads location sync responses into a
 * concrete type.
 */
package com.garleno.cloud.network.dto.syncup;

import com.garleno.cloud.network.dto.LocationDetailedDto;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationSyncResponseDto extends SyncResponseDto<LocationDetailedDto> {
}
