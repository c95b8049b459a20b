/*
 * Builds a seven-day chart for one device parameter from two histories, its measured values and an
 * online/offline status parameter. Cached rows from the last DAYS_COUNT days are read from the
 * database, and newer rows are fetched from the server starting at the latest cached date. If
 * nothing falls on the first day, older pages are fetched until an earlier entry turns up. The
 * rows are saved, anything older than the limit date is pruned, and the full history is re-read.
 * Each day then becomes a daily average or a value carried forward according to the statuses. The
 * day keys are whole days since the epoch, and the grouping helpers share one Calendar instance.
 */
package com.garleno.cloud.fragment.devicedetail

import android.content.Context

import butterknife.BindView

import com.garleno.cloud.R
import com.garleno.cloud.async.AppSubscriber
import com.garleno.cloud.comparator.EntryByDateComparator
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createChartHistoryEntries
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.db.relation.DeviceAndParameterAndLocation
import com.garleno.cloud.network.dto.HistoryResponseDto
import com.garleno.cloud.network.exception.CloudException
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.async
import com.garleno.cloud.util.historychart.findFirstPreviousValue
import com.garleno.cloud.util.historychart.getCountOfValuesForDay
import com.garleno.cloud.util.historychart.getDateByDay
import com.garleno.cloud.util.historychart.getDayForEntry
import com.garleno.cloud.util.historychart.getFirstDateOfPeriod
import com.garleno.cloud.util.historychart.groupValuesHistoryByDayAverage
import com.garleno.cloud.util.historychart.isOfflineOnly
import com.garleno.cloud.util.historychart.isOnline
import com.garleno.cloud.util.historychart.isOnlineOnce
import com.garleno.cloud.util.location.LocationUtil
import com.garleno.cloud.widget.historychart.HistoryLineChartView

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Subclasses start the whole load-and-draw sequence by calling showParameterHistory, and the chart
 * view is bound by ButterKnife.
 */
abstract class HistoryChartFragment : BaseDeviceDetailFragment<DeviceAndParameterAndLocation>() {

    @JvmField
    @BindView(R.id.devices_detail_history_chart)
    var historyChartView: HistoryLineChartView? = null

    /**
     * Created once in the default time zone and reused by every grouping and day-to-date
     * conversion in prepareChartHistory and its handlers.
     */
    private val calendar = Calendar.getInstance()

    private val db: UserDatabase
        get() = UserDatabase.getInstance()

    fun showParameterHistory(
        deviceId: String,
        parameterId: String,
        statusParameterId: String,
        deviceLocationTimezone: String
    ) {
        // The order matters here. The cached snapshot is read first, both server loads then run
        // through mergeArray and append to the snapshot's lists, and only after both complete is
        // the database re-read for the chart.
        tasksManager!!.subscribe(
            getLastDataFromDB(deviceId, parameterId, statusParameterId).flatMap { valuesAndStatuses ->
                Completable.mergeArray(
                    loadValueHistoryFromServer(deviceId, parameterId, valuesAndStatuses.values),
                    loadStatusHistoryFromServer(deviceId, statusParameterId, valuesAndStatuses.statuses)
                ).andThen(getAllHistoryAndShowChart(deviceId, parameterId, statusParameterId))
            }.async(),
            ShowChartHistorySubscriber(context, deviceLocationTimezone)
        )
    }

    /**
     * combineLatest pairs the two cached query results, and first() keeps only the first combined
     * emission, so this yields a single snapshot. The lists are copied into mutable ones because
     * the loaders append to them and sort them in place.
     */
    private fun getLastDataFromDB(deviceId: String, parameterId: String, statusParameterId: String): Single<ChartHistoryWithStatus> {
        val firstDateOfPeriod = getFirstDateOfPeriod(DAYS_COUNT)
        return Flowable.combineLatest(
            db.chartHistoryEntryDao().getParameterHistoryEntriesFromDate(deviceId, parameterId, firstDateOfPeriod),
            db.chartHistoryEntryDao().getParameterHistoryEntriesFromDate(deviceId, statusParameterId, firstDateOfPeriod),
            BiFunction<List<ChartHistoryEntry>, List<ChartHistoryEntry>, ChartHistoryWithStatus> { values, statuses ->
                ChartHistoryWithStatus(
                    values.toMutableList(),
                    statuses.toMutableList()
                )
            }).first(ChartHistoryWithStatus(ArrayList<ChartHistoryEntry>(), ArrayList<ChartHistoryEntry>()))
    }

    /**
     * The freshly loaded rows are appended to the cached list before getLimitDate runs. That way
     * the limit is computed over cached and new rows together, and the last entry before the
     * period start survives pruning as the carry-forward source for the first day.
     */
    private fun loadValueHistoryFromServer(deviceId: String, parameterId: String, values: MutableList<ChartHistoryEntry>): Completable {
        return Completable.fromAction {
            val loadedHistory = loadHistoryFromServerForward(deviceId, parameterId, getEntriesLastDate(values))
            tryToLoadPreviousHistory(loadedHistory, deviceId, parameterId)
            values.addAll(loadedHistory)
            updateDbEntries(loadedHistory, deviceId, parameterId, getLimitDate(values))
        }
    }

    /**
     * Runs the same sequence as the value loader, but for the status parameter and the status
     * list.
     */
    private fun loadStatusHistoryFromServer(deviceId: String, parameterId: String, statuses: MutableList<ChartHistoryEntry>): Completable {
        return Completable.fromAction {
            val loadedHistory = loadHistoryFromServerForward(deviceId, parameterId, getEntriesLastDate(statuses))
            tryToLoadPreviousHistory(loadedHistory, deviceId, parameterId)
            statuses.addAll(loadedHistory)
            updateDbEntries(loadedHistory, deviceId, parameterId, getLimitDate(statuses))
        }
    }

    /**
     * Has no date filter, so it returns every stored row, including the one pre-period entry that
     * updateDbEntries kept.
     */
    private fun getAllHistoryAndShowChart(deviceId: String, parameterId: String, statusParameterId: String): Single<ChartHistoryWithStatus> {
        return Flowable.combineLatest(
            db.chartHistoryEntryDao().getParameterHistoryEntries(deviceId, parameterId),
            db.chartHistoryEntryDao().getParameterHistoryEntries(deviceId, statusParameterId),
            BiFunction { values: List<ChartHistoryEntry>, statuses: List<ChartHistoryEntry> ->
                ChartHistoryWithStatus(values.toMutableList(), statuses.toMutableList())
            })
            .first(ChartHistoryWithStatus(ArrayList<ChartHistoryEntry>(), ArrayList<ChartHistoryEntry>()))
    }

    @Throws(CloudException::class)
    private fun tryToLoadPreviousHistory(currentHistory: MutableList<ChartHistoryEntry>, deviceId: String, parameterId: String) {
        val firstDateOfPeriod = getFirstDateOfPeriod(DAYS_COUNT)
        // Backward paging is needed only when no loaded entry falls on the period's first day.
        if (currentHistory.getCountOfValuesForDay(firstDateOfPeriod) != 0) return
        var lastEntryResponse: ChartHistoryEntry? = null
        var offset = 0
        // Page backward until an entry before the period start is found or the server has no more data
        while (lastEntryResponse == null) {
            // Each page holds up to HISTORY_BACKWARD_LIMIT entries ending at the period start.
            // With a page of 30 and no earlier entry found, the next request uses offset 30, then
            // 60, and so on.
            val newHistory = loadHistoryFromServerBackward(deviceId, parameterId, firstDateOfPeriod, offset)
            // An empty page means the server has nothing older, so the loop ends with no previous
            // value.
            if (newHistory.isEmpty()) break
            lastEntryResponse = newHistory.findFirstPreviousValue(firstDateOfPeriod)
            offset += HISTORY_BACKWARD_LIMIT
            currentHistory.addAll(newHistory)
        }
    }

    private fun updateDbEntries(entries: MutableList<ChartHistoryEntry>, deviceId: String, parameterId: String, limitDate: Date) {
        // Rows are inserted before the delete runs, and the delete removes only this parameter's
        // rows older than limitDate.
        db.chartHistoryEntryDao().insertOrUpdate(entries)
        db.chartHistoryEntryDao().deleteOldParameterHistory(deviceId, parameterId, limitDate)
    }

    @Throws(CloudException::class)
    private fun loadHistoryFromServerForward(deviceId: String, parameterId: String, startDate: Date): MutableList<ChartHistoryEntry> {
        // Requests entries from startDate onward with no end date, up to 2000 rows at offset 0. A
        // null response fails at the !! and is reported through the subscriber.
        val parameterHistory: HistoryResponseDto? = CloudRestClient(requireContext()).getParameterHistory(deviceId, parameterId, startDate, null, HISTORY_FORWARD_LIMIT, 0)
        return createChartHistoryEntries(parameterHistory!!, deviceId).toMutableList()
    }

    @Throws(CloudException::class)
    private fun loadHistoryFromServerBackward(deviceId: String, parameterId: String, endDate: Date, offset: Int): MutableList<ChartHistoryEntry> {
        // Requests entries up to endDate with no start date, one page of HISTORY_BACKWARD_LIMIT at
        // the given offset.
        val parameterHistory: HistoryResponseDto? = CloudRestClient(requireContext()).getParameterHistory(deviceId, parameterId, null, endDate, HISTORY_BACKWARD_LIMIT, offset)
        return createChartHistoryEntries(parameterHistory!!, deviceId).toMutableList()
    }

    private fun getEntriesLastDate(entries: MutableList<ChartHistoryEntry>): Date {
        return if (entries.isNotEmpty()) {
            // Sorts the caller's list in place and returns the date of whichever element
            // EntryByDateComparator(false) puts last. An empty list, or a null date on that
            // element, falls back to the period start.
            entries.sortWith(EntryByDateComparator(false))
            entries[entries.size - 1].parsedDate ?: getFirstDateOfPeriod(DAYS_COUNT)
        } else {
            getFirstDateOfPeriod(DAYS_COUNT)
        }
    }

    private fun getLimitDate(entries: MutableList<ChartHistoryEntry>): Date {
        val firstDateOfPeriod = getFirstDateOfPeriod(DAYS_COUNT)
        // The limit is the latest entry before the period start, or the period start itself when
        // there is none.
        val lastPreviousRecord = entries.findFirstPreviousValue(firstDateOfPeriod)
        return lastPreviousRecord?.parsedDate ?: getFirstDateOfPeriod(DAYS_COUNT)
    }

    private fun showHistoryChart(wholeHistory: ChartHistoryWithStatus, deviceLocationTimeZone: String) {
        val chartEntries = prepareChartHistory(wholeHistory, deviceLocationTimeZone)
        // The chart always spans DAYS_COUNT days, and the time zone falls back to the default when
        // the device's zone string cannot be used.
        historyChartView?.setData(
            DAYS_COUNT,
            chartEntries,
            LocationUtil.getTimezoneOrDefault(deviceLocationTimeZone),
            false
        )
        historyChartView?.hideProgressBar()
    }

    /**
     * A day with values gets their average. Otherwise its statuses decide. Offline-only statuses,
     * or no statuses at all, go to handleEmptyStatus, while a single online status carries the
     * last earlier value forward. A day whose statuses match none of the three checks gets no key
     * at all, which differs from a key mapped to null.
     */
    private fun prepareChartHistory(wholeHistory: ChartHistoryWithStatus, deviceLocationTimeZone: String): Map<Long, Double?> {
        val result: HashMap<Long, Double?> = hashMapOf()
        val averageValuesByDays = wholeHistory.values.groupValuesHistoryByDayAverage(calendar)
        val groupedByDayValueAndStatus = groupValuesAndStatusByDay(wholeHistory.values, wholeHistory.statuses)
        // Timeline keys must match the day keys produced by groupValuesHistoryByDayAverage and
        // getDayForEntry, or lookups miss.
        val timeTable = generateTimeLine(DAYS_COUNT, LocationUtil.getTimezoneOrDefault(deviceLocationTimeZone))
        timeTable.forEach {
            val averageValue = averageValuesByDays[it]
            if (averageValue == null) {
                val valueEntry = groupedByDayValueAndStatus[it]
                val statusesForDay = valueEntry?.statuses
                when {
                    statusesForDay.isOfflineOnly() -> handleEmptyStatus(result, it, wholeHistory)
                    statusesForDay.isOnlineOnce() -> handleOnlineStatus(result, it, wholeHistory)
                    statusesForDay.isNullOrEmpty() -> handleEmptyStatus(result, it, wholeHistory)
                }
            } else {
                result[it] = averageValue
            }
        }
        return result
    }

    private fun handleOnlineStatus(result: HashMap<Long, Double?>, day: Long, wholeHistory: ChartHistoryWithStatus) {
        // Looks up the latest value recorded before the start of this day, and yields null when
        // there is none.
        val value = wholeHistory.values.findFirstPreviousValue(calendar.getDateByDay(day))
        if (value != null) {
            result[day] = value.value?.toDouble()
        } else {
            result[day] = null
        }
    }

    /**
     * Compares the latest value and the latest status before this day. A newer value is used as
     * is. A newer offline status gives null, shown as a gap. An online status gives the value. For
     * example, a value at 10:00 and an offline status at 12:00 the day before give null. If the
     * dates are equal and the status is offline, no key is written.
     */
    private fun handleEmptyStatus(result: HashMap<Long, Double?>, day: Long, wholeHistory: ChartHistoryWithStatus) {
        val status = wholeHistory.statuses.findFirstPreviousValue(calendar.getDateByDay(day))
        val value = wholeHistory.values.findFirstPreviousValue(calendar.getDateByDay(day))
        if (status != null && value != null) {
            if (value.parsedDate!!.after(status.parsedDate)) {
                result[day] = value.value?.toDouble()
            } else if (!status.isOnline && status.parsedDate!!.after(value.parsedDate)) {
                result[day] = null
            } else if (status.isOnline) {
                result[day] = value.value?.toDouble()
            }
        } else result[day] = null
    }

    /**
     * Returns DAYS_COUNT day numbers, newest first. If now converts to day 19000, the keys are
     * 19000 down to 18994.
     */
    private fun generateTimeLine(daysCount: Int, timeZone: TimeZone): MutableList<Long> {
        val result: MutableList<Long> = arrayListOf()
        var calendar = Calendar.getInstance(timeZone)
        for (i in 0 until daysCount) {
            result.add(TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis))
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return result
    }

    /**
     * Builds the union of days from both lists. A day with only statuses gets an empty value list,
     * so prepareChartHistory can still read its statuses.
     */
    private fun groupValuesAndStatusByDay(valueEntries: MutableList<ChartHistoryEntry>, statusEntries: MutableList<ChartHistoryEntry>): Map<Long, ChartHistoryWithStatus> {
        val valuesByDays = valueEntries
            .groupBy { calendar.getDayForEntry(it) }
            .mapValues { entry: Map.Entry<Long, List<ChartHistoryEntry>> ->
                entry.value.toMutableList()
            }

        val statusesByDays = statusEntries
            .groupBy { calendar.getDayForEntry(it) }
            .mapValues { entry: Map.Entry<Long, List<ChartHistoryEntry>> ->
                entry.value.toMutableList()
            }

        val result: HashMap<Long, ChartHistoryWithStatus> = hashMapOf()

        for (key in valuesByDays.keys) {
            result[key] = ChartHistoryWithStatus(
                valuesByDays[key].orEmpty().toMutableList(),
                statusesByDays[key].orEmpty().toMutableList()
            )
        }

        for (key in statusesByDays.keys) {
            if (valuesByDays[key] == null) {
                result[key] = ChartHistoryWithStatus(
                    arrayListOf(),
                    statusesByDays[key].orEmpty().toMutableList()
                )
            }
        }

        return result
    }


    private inner class ShowChartHistorySubscriber(context: Context?, private val deviceLocationTimezone: String) :
        AppSubscriber<ChartHistoryWithStatus>(context, null, false) {

        /**
         * Draws the chart after the base subscriber has handled the emission.
         */
        override fun onNext(historyEntries: ChartHistoryWithStatus) {
            super.onNext(historyEntries)
            showHistoryChart(historyEntries, deviceLocationTimezone)
        }
    }

    /**
     * Holds the paired lists as mutable because the server loaders append to them and
     * getEntriesLastDate sorts them in place.
     */
    private inner class ChartHistoryWithStatus(
        internal val values: MutableList<ChartHistoryEntry>,
        internal val statuses: MutableList<ChartHistoryEntry>
    )

    companion object {

        const val TAG = "HistoryChartFragment"
        /**
         * Sets both the number of chart points and the length of the period that cache reads and
         * pruning are measured from.
         */
        const val DAYS_COUNT = 7
        /**
         * Caps the single forward request made per parameter.
         */
        const val HISTORY_FORWARD_LIMIT = 2000
        /**
         * Sets the backward page size, which is also the step by which the paging offset grows.
         */
        const val HISTORY_BACKWARD_LIMIT = 30
    }
}
