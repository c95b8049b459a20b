/*
 * Bundles one device with its parameters, its history entries and an optional last sync-up time.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.entity.HistoryEntry
import com.garleno.cloud.db.relation.DeviceAndParameter

data class HistoryActivityModel(
    var device: DeviceAndParameter,
    var history: List<HistoryEntry>,
    var lastSyncUpTime: Optional<String>
) {
}
