/*
 * Loads consumption history for one device parameter and draws it on the chart view. Cached rows
 * are read from the database once, the server is asked for the same parameter, and its answer
 * replaces part or all of the cache before both lists are merged. A server or write failure does
 * not fail the load: the server side becomes an empty Optional and the merge keeps the cached
 * rows. The merged list reaches the subscriber, which draws the chart and hides the progress bar.
 */
package com.garleno.cloud.fragment.devicedetail

import android.content.Context

import butterknife.BindView

import com.annimon.stream.Optional
import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.async.getChartHistoryFromServerTask
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation
import com.garleno.cloud.util.async
import com.garleno.cloud.util.flatMapIgnoreResult
import com.garleno.cloud.util.device.findParameterByName
import com.garleno.cloud.util.device.smartplug.ConsumptionUtils
import com.garleno.cloud.util.location.LocationUtil
import com.garleno.cloud.widget.consumptionchart.ConsumptionChartView

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

abstract  class ConsumptionChartFragment : BaseDeviceDetailFragment<DeviceAndParameterAndLocation>() {

    @BindView(R.id.consumption_chart)
    @JvmField
    var consumptionChartView: ConsumptionChartView? = null


    internal val db: UserDatabase
        get() = UserDatabase.getInstance()

    fun showConsumptionHistory(period: ConsumptionUtils.Period, device: DeviceAndParameter,
                                         deviceLocationTimezone: String) {
        val tasksManager = tasksManager!!
        // firstOrError uses only the first emission of the cache query, so later table changes do
        // not reload the chart.
        val getSingleEntity = db.chartHistoryEntryDao().getParameterHistoryEntries(device.id, period.getParameterId(device))
                .firstOrError()
        tasksManager.subscribe(getSingleEntity
                .flatMap {
                    // This flag steers every later step: when true the cached history is fully
                    // replaced and the server list is shown alone; when false only the newest
                    // cached row is swapped.
                    val periodElapsed = ConsumptionUtils.periodElapsed(it, period)
                    val startDate = ConsumptionUtils.getStartDateByPeriod(period)
                    val currentConsumptionParameter = device.parameters.findParameterByName(
                            period.getCurrentConsumptionParameterName())

                    // If no current-consumption parameter is found, a null id is passed on to the
                    // server request.
                    val loadChartHistoryFromServer = getLoadChartHistoryFromServerAndUpdateInDbTask(device.id,
                            period.getParameterId(device), periodElapsed, startDate!!,
                            currentConsumptionParameter?.parameterId)

                    val singleChartHistoryEntries = Single.just(it)
                    // zip waits for both sides; the server side never errors because of
                    // onErrorReturnItem, so only the database read can end in an error.
                    Single.zip(
                            loadChartHistoryFromServer,
                            singleChartHistoryEntries)
                    { historyFromServer, historyFromDb ->
                        filterHistoryEntries(historyFromServer, historyFromDb, periodElapsed)
                    }
                }.async()
                , ShowChartHistorySubscriber(context, deviceLocationTimezone, period))
    }

    private fun getLoadChartHistoryFromServerTask(deviceId: String, parameterId: String,
                                                  periodElapsed: Boolean, startDate: Date, currentConsumptionParameterId: String?): Single<List<ChartHistoryEntry>> {
        // Every request asks for up to 2000 entries from offset 0, with the negated periodElapsed
        // as the last flag.
        return getChartHistoryFromServerTask(deviceId, parameterId, currentConsumptionParameterId,
                startDate, HISTORY_LOAD_LIMIT, HISTORY_LOAD_OFFSET, !periodElapsed)
    }


    /**
     * When newDataReceived is true the whole cached history of the parameter is deleted; otherwise
     * only the newest row goes, then the server rows are inserted or updated. E.g. cached [a,b,c]
     * with false becomes [a,b] plus the server rows.
     */
    private fun getUpdateDbEntriesTask(newChartHistoryEntries: List<ChartHistoryEntry>,
                newDataReceived: Boolean, deviceId:String, parameterId: String): Completable {
        return Completable.fromAction {
                    if (newDataReceived) {
                        db.chartHistoryEntryDao().deleteParameterHistory(deviceId, parameterId)
                    } else {
                        db.chartHistoryEntryDao().deleteNewestEntry(deviceId, parameterId)
                    }
                    db.chartHistoryEntryDao().insertOrUpdate(newChartHistoryEntries) }
    }

    private fun getLoadChartHistoryFromServerAndUpdateInDbTask(deviceId: String, parameterId: String, periodElapsed: Boolean,
                  startDate: Date, currentConsumptionParameterId: String?) : Single<Optional<List<ChartHistoryEntry>>> {

                    return getLoadChartHistoryFromServerTask(deviceId, parameterId, periodElapsed,
                                    startDate, currentConsumptionParameterId)
                                    .flatMapIgnoreResult {
                                        // onErrorComplete turns a failed database write into
                                        // completion instead of an error.
                                        getUpdateDbEntriesTask(it, periodElapsed, deviceId, parameterId)
                                                .onErrorComplete()
                                    }.map {
                                        // Any server failure becomes Optional.empty() instead of
                                        // an error, so the merge falls back to the cached rows.
                                        Optional.of(it)
                                    }.onErrorReturnItem(Optional.empty())

    }

    /**
     * First matching case wins: an elapsed period with a server result uses the server list alone,
     * even if empty; a nonempty server list otherwise overwrites the last cached entry; else the
     * cached list is kept with its last value cleared.
     */
    private fun filterHistoryEntries(
            historyFromServer: Optional<List<ChartHistoryEntry>>,
            historyFromDb: List<ChartHistoryEntry>,
            periodElapsed: Boolean): List<ChartHistoryEntry> {
        val filteredEntries: MutableList<ChartHistoryEntry> = arrayListOf()
        when {
            periodElapsed && historyFromServer.isPresent ->
                filteredEntries.addAll(historyFromServer.get())

            // the newest entry from db is replaced with the one from server
            historyFromServer.isPresent && !historyFromServer.get().isEmpty() -> {
                filteredEntries.addAll(historyFromDb)
                // Only the first server entry is used. E.g. cached [a,b,c] and server [x,y] give
                // [a,b,x].
                filteredEntries[historyFromDb.size - 1] = historyFromServer.get().first()
            }

            else -> {
                filteredEntries.addAll(historyFromDb)
                if (!filteredEntries.isEmpty()) {
                    // This changes the entry object taken from the database list itself, so the
                    // newest point carries no value when the server gave nothing.
                    filteredEntries.last().value = null
                }
            }
        }
        return filteredEntries
    }

    private inner class ShowChartHistorySubscriber (
        context: Context?,
        private val deviceLocationTimezone: String,
        private val period: ConsumptionUtils.Period) : AppSubscriber<List<ChartHistoryEntry>>(context) {

        override fun onNext(entries: List<ChartHistoryEntry>) {
            super.onNext(entries)
            showChartView(period, entries)
        }

        private fun showChartView(period: ConsumptionUtils.Period,
                                  chartHistoryEntries: List<ChartHistoryEntry>) {
            // Skipped entirely when the chart view is null, leaving the progress bar as it is.
            consumptionChartView?.run {
                setData(period, chartHistoryEntries,
                        LocationUtil.getTimezoneOrDefault(deviceLocationTimezone), true)
                hideProgressBar()
            }
        }
    }

    companion object {

        /**
         * Paging values sent with every history request: at most 2000 entries starting from offset
         * 0.
         */
        const val HISTORY_LOAD_LIMIT = 2000
        const val HISTORY_LOAD_OFFSET = 0
    }
}
