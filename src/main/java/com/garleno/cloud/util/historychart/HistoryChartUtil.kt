/*
 * Helpers for chart history entries: they filter out blank values, find the latest earlier value,
 * count and average values per day, and classify online state. Day grouping turns a date into
 * whole days since the epoch through a caller-supplied Calendar, and getDateByDay turns such a day
 * back into a Date. The two Calendar helpers change that Calendar's time.
 */
package com.garleno.cloud.util.historychart

import com.garleno.cloud.comparator.EntryByDateComparator
import com.garleno.cloud.db.entity.ChartHistoryEntry
import com.garleno.cloud.util.DateUtil
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns local midnight of the day `daysCount` days before today.
 */
fun getFirstDateOfPeriod(daysCount: Int): Date = getStartDateByDays(daysCount)

/**
 * A null or empty list gives null. An entry with a null parsedDate throws. The result is the last
 * entry in the order that EntryByDateComparator(true) gives.
 */
fun List<ChartHistoryEntry>?.findFirstPreviousValue(lastDate: Date): ChartHistoryEntry? {
    return orEmpty()
        .filter { it.parsedDate!! < lastDate }
        .filter { !it.value.isNullOrBlank() }
        .sortedWith(EntryByDateComparator(true))
        .lastOrNull()
}

fun List<ChartHistoryEntry>.getCountOfValuesForDay(day: Date): Int {
    return filter { DateUtil.isSameDay(it.parsedDate, day) }
            .filter { !it.value.isNullOrBlank() }
            .size
}

/**
 * The key is the day since the epoch, and the value is the mean of that day's values. A
 * non-numeric value throws NumberFormatException.
 */
fun List<ChartHistoryEntry>.groupValuesHistoryByDayAverage(calendar: Calendar): Map<Long, Double> {
    return filter { !it.value.isNullOrBlank() }
            .groupBy { calendar.getDayForEntry(it) }
            .mapValues { getAverageChartHistoryValue(it.value) }
}

private fun getAverageChartHistoryValue(values: List<ChartHistoryEntry>) = values
        .map(::getValueForEntry)
        .average()

private fun getValueForEntry(entry: ChartHistoryEntry): Float {
    return entry.value!!.toFloat()
}

/**
 * The day is counted in UTC, so 129,600,000 ms (1.5 days) gives 1. An entry without a date falls
 * on day 0.
 */
fun Calendar.getDayForEntry(entry: ChartHistoryEntry): Long {
    time = entry.parsedDate ?: Date(0)
    return TimeUnit.MILLISECONDS.toDays(timeInMillis)
}

/**
 * Returns midnight UTC of the given day since the epoch.
 */
fun Calendar.getDateByDay(day: Long): Date {
    timeInMillis = TimeUnit.DAYS.toMillis(day)
    return time
}

/**
 * Null or empty gives false, so "offline only" needs at least one entry and no online entries.
 */
fun List<ChartHistoryEntry>?.isOfflineOnly(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }

    return none { it.isOnline }
}

fun List<ChartHistoryEntry>?.isOnlineOnce(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }

    return any { it.isOnline }
}

/**
 * Only the value "0" counts as online. A null value becomes -1, and a non-integer value throws
 * NumberFormatException.
 */
val ChartHistoryEntry.isOnline: Boolean get() {
    val intValue = Integer.parseInt(value ?: "-1")
    return intValue == 0
}

private fun getStartDateByDays(days: Int): Date {
    val calendar = Calendar.getInstance()
    // Milliseconds are not reset.
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar.add(Calendar.DAY_OF_YEAR, -days)

    return calendar.time
}
