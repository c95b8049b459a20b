/*
 * Binds the sync response to SceneDto so Jackson can type changedObjects as scenes.
 */
package com.garleno.cloud.network.dto.syncup

import com.garleno.cloud.network.dto.SceneDto
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SceneSyncResponseDto : SyncResponseDto<SceneDto>()
