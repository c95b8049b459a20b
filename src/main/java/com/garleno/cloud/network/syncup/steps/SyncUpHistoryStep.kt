/*
 * Sync-up step that fetches up to ten history entries per device and rebuilds the local history.
 * Inside one transaction it clears all entries, stamps each device seen in the response with the
 * current time as its last sync-up time, then inserts the received entries.
 */
package com.garleno.cloud.network.syncup.steps

import com.garleno.cloud.db.createHistoryEntry
import com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime
import com.garleno.cloud.network.dto.HistoryEntryWithDeviceIdDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetDevicesHistoryByLimitRequest
import com.garleno.cloud.util.humanreadable.DateFormatUtil
import java.util.Date

class SyncUpHistoryStep : SyncUpStep<List<HistoryEntryWithDeviceIdDto>>(NAME) {
    override fun loadDataFromNetwork(): List<HistoryEntryWithDeviceIdDto> {
        val request = GetDevicesHistoryByLimitRequest(PER_DEVICE_ENTRIES_LIMIT)
        request.restTemplate = CloudRestTemplate.getInstance()
        return request.loadDataFromNetwork()
    }

    override fun writeChangesToDb(responseDto: List<HistoryEntryWithDeviceIdDto>) {
        // Ids repeat once per entry, so a device with 10 entries yields 10 stamps for the same id;
        // devices with no entries get no stamp.
        val receivedDevicesIds = responseDto.map { it.deviceId }

        userDb.runInTransaction {
            // History of devices missing from the response is removed and not replaced.
            userDb.historyEntryDao().deleteAll()
            userDb.deviceHistoryLastSyncUpTimeDao().insertOrUpdate(receivedDevicesIds
                    .map { DeviceHistoryLastSyncUpTime(it, DateFormatUtil.formatCloudDate(Date())) })
            userDb.historyEntryDao().insertOrUpdate(responseDto.map { createHistoryEntry(it, it.deviceId) })
        }
    }

    companion object {
        const val NAME = "Sync up history"
        /**
         * Per-device cap passed to the history request.
         */
        const val PER_DEVICE_ENTRIES_LIMIT = 10
    }
}
