/*
 * Converts between minutes since midnight and clock-time strings. Output is a fixed HH:mm:ss for
 * the server or the locale's short time format otherwise.
 */
package com.garleno.cloud.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val tag = "TimeConverter"
private const val minutesInHour = 60
private const val timeSeparator = ":"

fun makeTimeString(time: Long, forServer: Boolean): String {
    val calendar = Calendar.getInstance()
    // For example, time 615 gives hour 10 and minute 15, which the server format renders as
    // 10:15:00.
    calendar.set(Calendar.HOUR_OF_DAY, (time / minutesInHour).toInt())
    calendar.set(Calendar.MINUTE, (time % minutesInHour).toInt())
    calendar.set(Calendar.SECOND, 0)

    return if (forServer) {
        SimpleDateFormat("HH:mm:ss", Locale.US).format(calendar.time)
    } else {
        DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.time)
    }
}

/**
 * @param time String format "HH:mm:ss"
 */
fun makeTimeInMinutes(time: String): Long {
    val times = time.split(timeSeparator.toRegex())
    if (times.size != 3) {
        SLog.e(tag, String.format("Time %s has wrong format", time))
        return -1
    }

    // Seconds are ignored, so "08:30:45" yields 8*60+30 = 510. A non-numeric part throws
    // NumberFormatException.
    return times[0].toLong() * minutesInHour + times[1].toLong()
}
