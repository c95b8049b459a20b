/*
 * Produces the first "template N" name, counting from 1, that no existing device name contains,
 * ignoring case. An empty template yields null.
 */
package com.garleno.cloud.util

import android.text.TextUtils
import com.garleno.cloud.util.collections.isNullOrEmpty

private const val START_INDEX = 1

private const val NAME_FORMAT_PATTERN = "%s %d"
private const val NAME_FORMAT_PATTERN_FOR_2DIGITS_NAMES = "%s %d"

fun generateDeviceName(nameTemplate: String, devicesWithSameNames: List<String>): String? {
    var counter = START_INDEX
    if (TextUtils.isEmpty(nameTemplate)) return null

    var name: String
    // Matching is by substring, so an existing "Lamp 10" also blocks "Lamp 1", and the loop moves
    // on to "Lamp 2".
    do {
        name = generateName(nameTemplate, counter++)
    } while (isSameName(name, devicesWithSameNames))
    return name
}

private fun generateName(nameTemplate: String, deviceIndex: Int): String {
    return String.format(NAME_FORMAT_PATTERN, nameTemplate, deviceIndex)
}

private fun isSameName(generatedName: String, devicesWithSameNames: List<String>): Boolean {
    if(devicesWithSameNames.isNullOrEmpty()) return false

    for (deviceName in devicesWithSameNames) {
        // Empty existing names are skipped and never block a candidate.
        if (!TextUtils.isEmpty(deviceName)) {
            if (deviceName.contains(generatedName,ignoreCase = true)) return true
        }
    }

    return false
}
