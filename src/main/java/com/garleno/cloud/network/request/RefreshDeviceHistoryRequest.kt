/*
 * Re-downloads one device's history from the cloud and replaces the locally stored copy.
 * loadDataFromNetwork passes the request's RestTemplate to saveHistoryEntries. That method runs an
 * inner history request, clears the device's stored entries, records the sync time and then stores
 * the new entries. A failure that signals expired server data removes the device itself locally
 * instead of failing the request.
 */
package com.garleno.cloud.network.request

import com.garleno.cloud.consts.CloudResultCode
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createHistoryEntry
import com.garleno.cloud.db.entity.DeviceHistoryLastSyncUpTime
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.util.humanreadable.DateFormatUtil

import java.util.Date

import org.springframework.http.HttpStatus
import org.springframework.web.client.RestTemplate

class RefreshDeviceHistoryRequest(private var deviceId: String) :
    BaseRequestWithContext<Boolean>(Boolean::class.java), CacheKeyCreator {

    companion object {
        private const val TAG = "RefreshDeviceHistoryRequest"
        /**
         * Count passed to the inner history request on every refresh.
         */
        const val PER_DEVICE_LIMIT = 30
    }

    private val db
        get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): Boolean {
        return saveHistoryEntries(deviceId, restTemplate!!)
    }

    private fun saveHistoryEntries(deviceId: String, restTemplate: RestTemplate): Boolean {
        try {
            val historyEntries =
                GetDeviceHistoryByLimitRequest(deviceId, null, PER_DEVICE_LIMIT, 0).apply {
                    this.restTemplate = restTemplate
                }.loadDataFromNetwork()

            // Old entries are deleted only after the fetch returns, so a failed fetch leaves
            // stored history and sync time untouched.
            db.historyEntryDao().deleteByDeviceId(deviceId)

            val now = DateFormatUtil.formatCloudDate(Date())
            db.deviceHistoryLastSyncUpTimeDao().insertOrUpdate(
                DeviceHistoryLastSyncUpTime(deviceId, now)
            )

            // If the response carries no data, nothing is inserted, yet the old entries are
            // already deleted and the sync time is already updated.
            historyEntries.data?.map { createHistoryEntry(it!!, deviceId) }
                ?.also { db.historyEntryDao().insertOrUpdate(it) }
        } catch (t: Exception) {
            // The exception is converted to read its HTTP and result codes. Only HTTP 410 with
            // EXPIRED_DATA is absorbed; every other failure is rethrown unchanged.
            val cloudException = CloudRestClient.convertException(t)
            val resultCode = CloudResultCode.getByCode(cloudException.resultCode)
            // Expired data on the server means the device is gone: drop it locally
            if (cloudException.httpCode == HttpStatus.GONE.value()
                && resultCode != null
                && resultCode === CloudResultCode.EXPIRED_DATA
            ) {
                db.deviceDao().deleteById(deviceId)
            } else {
                throw t
            }
        }
        // True is returned both after a normal refresh and after the device was dropped.
        return true
    }

    /**
     * The key includes deviceId, so refreshes of different devices are cached apart.
     */
    override fun createCacheKey() = "sync up history $deviceId"
}
