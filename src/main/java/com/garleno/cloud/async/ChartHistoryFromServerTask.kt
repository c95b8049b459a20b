/*
 * Builds the chart series for a device from the server: the previous-consumption history sorted by
 * date, followed by exactly one entry holding the current value stamped with the present time. The
 * history request is skipped when onlyCurrent is set or its parameter id is blank, and the current
 * value is still fetched. Network calls run inside fromCallable, so they block whichever scheduler
 * the caller subscribes on.
 */
package com.garleno.cloud.async

import com.annimon.stream.Optional
import com.garleno.cloud.comparator.EntryByDateComparator
import com.garleno.cloud.db.createChartHistoryEntries
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.network.dto.ParameterValueDto
import com.garleno.cloud.network.manager.CloudRestTemplate
import com.garleno.cloud.network.request.GetDeviceParameterRequest
import com.garleno.cloud.network.request.GetParameterHistoryRequest
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.Date

fun getChartHistoryFromServerTask(deviceId: String, previousConsumptionParameterId: String?, currentConsumptionParameterId: String?, startDate: Date, limit: Int, offset: Int, onlyCurrent: Boolean): Single<List<ChartHistoryEntry>> {
    return Single.just(onlyCurrent)
            .flatMap {
                if (onlyCurrent) {
                    Single.just(emptyList<ChartHistoryEntry>())
                } else getPreviousConsumptionTask(previousConsumptionParameterId, deviceId, startDate, limit, offset).map { it.sortedWith(EntryByDateComparator()) }
            }
            .zipWith(getCurrentConsumption(currentConsumptionParameterId, deviceId), BiFunction { previous: List<ChartHistoryEntry>, current: ChartHistoryEntry -> previous.toMutableList() + current })
}

fun getPreviousConsumptionTask(previousConsumptionParameterId: String? = null, deviceId: String, startDate: Date, limit: Int, offset: Int): Single<List<ChartHistoryEntry>> {
    return if (!previousConsumptionParameterId.isNullOrBlank()) {
        Single.fromCallable {
            val dto = GetParameterHistoryRequest(deviceId, previousConsumptionParameterId, startDate,
                    null, limit, offset).apply { restTemplate = CloudRestTemplate.getInstance() }.loadDataFromNetwork()!!
            createChartHistoryEntries(dto, deviceId)
        }
    } else {
        Single.just(emptyList())
    }
}

fun getCurrentConsumption(currentConsumptionParameterId: String? = null, deviceId: String):  Single<ChartHistoryEntry> {
    // RxJava 2 treats a null from fromCallable as an error, so the possibly-null response is
    // wrapped in an Optional; a blank parameter id still yields an entry, with a null value.
    return Single.fromCallable {
        if (!currentConsumptionParameterId.isNullOrBlank()) {
            return@fromCallable  Optional.ofNullable(GetDeviceParameterRequest(deviceId, currentConsumptionParameterId).apply {
                restTemplate = CloudRestTemplate.getInstance()
            }.loadDataFromNetwork())
        } else {
            return@fromCallable Optional.empty<ParameterValueDto>()
        }
    }.map {
        ChartHistoryEntry("").apply {
            value = it.orElse(null)?.lastValue
            parameterId = currentConsumptionParameterId
            this.deviceId = deviceId
            parsedDate = Date()
        }
    }
}
