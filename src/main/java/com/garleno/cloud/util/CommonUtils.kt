/*
 * Small helpers: running code with exceptions only logged, API level checks, a cast to
 * ProgressBarOwner, parsing scanned barcode text into a map, and formatting a hex string as a
 * colon-separated MAC.
 */
package com.garleno.cloud.util

import android.app.Activity
import android.os.Build
import com.garleno.cloud.activity.ProgressBarOwner
import com.google.zxing.Result

fun doOrLog(tag: String, customMessage: String? = null, action: () -> Unit) {
    try {
        action()
    } catch (e: Exception) {
        // Exceptions are logged at debug level and not rethrown, and a custom message replaces the
        // exception's own.
        SLog.d(tag, customMessage ?: e.message)
    }
}

fun Activity.asProgressOwnerOrNull(): ProgressBarOwner? = this as? ProgressBarOwner

fun isAtLeastAndroid10(): Boolean =
    isAtLeastApiLevel(Build.VERSION_CODES.Q)

fun isAtLeastApiLevel(apiLevel: Int): Boolean {
    return Build.VERSION.SDK_INT >= apiLevel
}

/**
 * Collects "key:value" pairs separated by '$' from the scanned text.
 */
fun Result.parse(): Map<String, String?> {
    val text = this.toString()
    val result = mutableMapOf<String, String?>()
    val lines = text.split("$")
    for (line in lines) {
        if (line.contains(":")) {
            val split = line.split(":")
            // Keeps only the text before the first colon and after the last, so "a:b:c" maps a to
            // c. A repeated key keeps the later value.
            result[split.first()] = split.last()
        }
    }
    return result.toMap()
}

fun String.toMacAddress(): String {
    // split("") adds empty strings at both ends, so "AABBCC" groups into "", "AA", "BB", "CC", ""
    // and becomes "AA:BB:CC" once the outer colons are trimmed.
    return this.split("")
        .withIndex()
        .groupBy ({ (it.index + 1) / 2}, { it.value })
        .map { it.value.joinToString("") }
        .joinToString(":")
        .removePrefix(":")
        .removeSuffix(":")
}
