/*
 * Null-tolerant string helpers: blank and case-insensitive substring checks, SQL quote doubling,
 * US-locale number formatting, and title casing that splits on spaces and slashes.
 */
package com.garleno.cloud.util

import java.util.Locale

import org.apache.commons.text.WordUtils

private const val SQL_SINGLE_QUOTE = "\'"
private const val SQL_ESCAPED_SINGLE_QUOTE = "\'\'"

fun String?.isBlank(): Boolean = this == null || this.trim { it <= ' ' }.isEmpty()


fun format(valueFormat: String, value: Double?) = String.format(Locale.US, valueFormat, value)

fun takeOrEmpty(str: String?): String = str ?: ""



// Doubles single quotes so the value can be embedded in an SQL string literal
fun String?.escapeSingleQuote(): String? =

        if (this != null && contains(SQL_SINGLE_QUOTE)) {
            replace(SQL_SINGLE_QUOTE, SQL_ESCAPED_SINGLE_QUOTE)
        } else {
            this
        }


fun String?.containsIgnoreCase(searchStr: String?): Boolean {
    if (this == null || searchStr == null) {
        return false
    }
    val len = searchStr.length
    if (len == 0) {
        return true
    }
    // This is the last start index where searchStr fits. If searchStr is longer than the receiver,
    // it is negative, the loop never runs and the result is false; for "Hello" and "LO" it is 3,
    // and the match is found there at once.
    val max = this.length - len
    for (i in max downTo 0) {
        if (this.regionMatches(i, searchStr, 0, len, ignoreCase = true)) {
            return true
        }
    }
    return false
}

fun String.toTitleStyle() = WordUtils.capitalize(this, ' ', '/')
