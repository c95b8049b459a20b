/*
 * Models a widget whose ref string packs several items separated by ";", each tagged with a
 * prefix: "d=" for a device, "r=" for a room and "l=" for a location. The getters split that
 * string and strip one prefix to get device ids, room ids, a location id or the all-devices flag.
 * Every path goes through getItemIdsFromRef or parseItem, and an item whose prefix does not match
 * comes back as "".
 */
package com.garleno.cloud.db.entity

import android.graphics.drawable.Drawable
import com.garleno.cloud.consts.WidgetType
import kotlin.math.min

interface IWidget : Syncable {
    var type: WidgetType
    val isSpecialAllSensorsTag: Boolean
        get() {
            // The flag is only looked for when ref holds the separator, so "d=all;r=5" gives true
            // but a lone "d=all" gives false.
            return if (!ref.isNullOrEmpty() && ref?.contains(REF_ITEM_SEPARATOR) != false) {
                ref
                    ?.split(REF_ITEM_SEPARATOR.toRegex())
                    ?.any { item ->
                        val device = parseDevice(item)
                        device.isNotEmpty() && device == ALL_DEVICES_TAG
                    } ?: false
            } else {
                false
            }
        }
    val bunchSensorIdsFromRef: List<String>
        get() = ref?.let(::getSensorIdsFromRef).orEmpty()
    var hasDevices: Boolean
    var hasOfflineDevice: Boolean
    var label: String?
    var lastValue: String?
    var locationId: String?
    var managedByServer: Boolean?
    var order: Int?
    var parameter: String?
    var ref: String?
    var backgroundResource: Drawable?
    var iconResource: Drawable?
    var textColorResource: Int
    var iconId: Int?
    val roomsIdsFromRef: List<String>
        get() = ref?.let { getItemIdsFromRef(it, ROOM_PREFIX) }.orEmpty()

    /**
     * Returns null only when ref is null; a single item with no "l=" prefix gives "" rather than
     * null.
     */
    fun getLocationIdFromRef(ref: String?): String? =
        ref?.let { getItemIdsFromRef(it, LOCATION_PREFIX) }?.firstOrNull()

    fun parseDevice(item: String): String = parseItem(item, DEVICE_PREFIX)

    /**
     * Cutting at min(length, prefix length) keeps a short item such as "d" from throwing; it just
     * fails the match and gives "".
     */
    private fun parseItem(item: String, prefix: String): String = if (item.substring(0, min(item.length, prefix.length)) == prefix) {
        item.substring(prefix.length, item.length)
    } else {
        ""
    }

    private fun getSensorIdsFromRef(widgetRef: String): List<String> {
        return getItemIdsFromRef(widgetRef, DEVICE_PREFIX)
    }

    /**
     * Holds at most one element per ";"-separated item in widgetRef; an empty widgetRef gives an
     * empty list.
     */
    fun getItemIdsFromRef(widgetRef: String, itemPrefix: String): List<String> {
        val itemIdsList = mutableListOf<String>()
        if (widgetRef.isNotEmpty()) {
            // A ref with no separator always adds one entry, even when it is empty, so "r=1" read
            // with "d=" gives [""]. Multi-item refs drop the empty results.
            if (!widgetRef.contains(REF_ITEM_SEPARATOR)) {
                itemIdsList.addAll(listOf(parseItem(widgetRef, itemPrefix)))
            } else {
                itemIdsList.addAll(
                    widgetRef
                        .split(REF_ITEM_SEPARATOR.toRegex())
                        .map { item -> parseItem(item, itemPrefix) }
                        .filter { it.isNotEmpty() }
                )
            }
        }
        return itemIdsList
    }

    companion object {
        const val REF_ITEM_SEPARATOR = ";"
        const val DEVICE_PREFIX = "d="
        const val ROOM_PREFIX = "r="
        const val LOCATION_PREFIX = "l="
        const val ALL_DEVICES_TAG = "all"
    }
}
