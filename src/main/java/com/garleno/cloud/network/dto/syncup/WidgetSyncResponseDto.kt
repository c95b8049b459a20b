/*
 * Binds the sync response to WidgetDto so Jackson can type changedObjects as widgets.
 */
package com.garleno.cloud.network.dto.syncup

import com.garleno.cloud.network.dto.WidgetDto
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class WidgetSyncResponseDto : SyncResponseDto<WidgetDto>()
