/*
 * Fetches the most recent history entries across devices from the cloud, up to a given count, and
 * returns them as a list under one fixed cache key.
 */
package com.garleno.cloud.network.request

import com.garleno.cloud.network.dto.HistoryEntryWithDeviceIdDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator

class GetDevicesHistoryByLimitRequest(private val limit: Int) :
    BaseCloudRequest<List<HistoryEntryWithDeviceIdDto>>(
        List::class.java as Class<List<HistoryEntryWithDeviceIdDto>>,
        "devices/history/latest?limit={limit}"
    ), CacheKeyCreator {

    override fun loadDataFromNetwork(): List<HistoryEntryWithDeviceIdDto> {
        // The response is read as an array because List's class token carries no element type, and
        // limit fills the {limit} placeholder of the URL template.
        val httpResponse = restTemplate.getForObject(
            requestUrl,
            Array<HistoryEntryWithDeviceIdDto>::class.java,
            limit.toString()
        )
        return httpResponse.toList()
    }

    override fun createCacheKey(): String {
        return "devices history"
    }
}
