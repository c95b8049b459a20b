/*
 * Stores a widget as a Room row and encodes the location, devices and rooms it covers in the ref
 * column. The companion's convert functions build ref strings as ';'-separated segments made of a
 * prefix (l=, d= or r=) and an id. getItemIdsFromRef and its wrappers read them back, each using
 * parseItem to strip the prefix. isAllSensorsByRooms reads the same format to find the d=all
 * marker. Properties marked @Ignore carry runtime state that is not stored, and clone copies only
 * the stored columns.
 */
package com.garleno.cloud.db.entity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.garleno.cloud.consts.WidgetType

@Entity(tableName = Widget.TABLE_NAME)
open class Widget(
        @PrimaryKey @ColumnInfo(name = COLUMN_ID)  override var id: String,
        @ColumnInfo(name = COLUMN_ORDER)           override var order: Int? = null,
        @ColumnInfo(name = COLUMN_ICON_ID)          override var iconId: Int? = null,
        @ColumnInfo(name = COLUMN_LAST_VALUE)      override var lastValue: String? = null,
        @ColumnInfo(name = COLUMN_PARAMETER)        override var parameter: String? = null,
        @ColumnInfo(name = COLUMN_REF)             override var ref: String? = null,
        @ColumnInfo(name = COLUMN_TYPE)             override var type: WidgetType = WidgetType.UNKNOWN,
        @ColumnInfo(name = COLUMN_LABEL)            override var label: String? = null,
        @ColumnInfo(name = COLUMN_MANAGED_BY_SERVER) override var managedByServer: Boolean? = null,
        @ColumnInfo(name = COLUMN_LAST_MODIFIED_DATE) override var lastModifiedDate: String? = null,
        @ColumnInfo(name = COLUMN_LOCATION) override var locationId: String? = null)
        : IWidget {
    @Ignore
    override var backgroundResource: Drawable? = null
    @Ignore
    override var iconResource: Drawable? = null
    @Ignore
    override var textColorResource = 0
    @Ignore
    override var hasDevices: Boolean = false
    @Ignore
    override var hasOfflineDevice: Boolean = false

    /**
     * Copies only the eleven stored columns. backgroundResource, iconResource, textColorResource
     * and the device flags are not copied and start at their defaults.
     */
    constructor(widget: Widget) : this(widget.id, widget.order, widget.iconId, widget.lastValue, widget.parameter, widget.ref, widget.type, widget.label, widget.managedByServer, widget.lastModifiedDate, widget.locationId)

    fun clone(): Widget {
        return Widget(this)
    }

    fun isAllSensorsByRooms(): Boolean {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // checks below.
        val ref = this.ref
        if (ref == null || TextUtils.isEmpty(ref)) {
            return false
        }

        // A ref with no ';' returns false even when it is exactly d=all, because only segmented
        // refs are scanned.
        if (ref.contains(";")) {
            val refs = ref.split(";".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

            for (item in refs) {
                val device = parseDevice(item)
                if (device.isNotEmpty() && device == REF_ALL_DEVICES) {
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val TABLE_NAME = "Widget"
        const val COLUMN_ID = "id"
        const val COLUMN_ORDER = "order"
        const val COLUMN_ICON_ID = "icon_id"
        const val COLUMN_LAST_VALUE = "last_value"
        const val COLUMN_PARAMETER = "parameter"
        const val COLUMN_REF = "ref"
        const val COLUMN_TYPE = "type"
        const val COLUMN_LABEL = "label"
        const val COLUMN_LOCATION = "location_id"
        const val COLUMN_MANAGED_BY_SERVER = "managed_by_server"
        const val COLUMN_LAST_MODIFIED_DATE = "last_modified_date"
        const val REF_ALL_DEVICES = "all"

        fun getSensorIdsFromRef(widgetRef: String?): List<String> {
            val keyword = "d="
            return getItemIdsFromRef(widgetRef, keyword)
        }

        fun getRoomsIdsFromRef(widgetRef: String?): List<String> {
            val keyword = "r="
            return getItemIdsFromRef(widgetRef, keyword)
        }

        fun getLocationIdFromRef(ref: String?): String {
            val keyword = "l="

            val items = getItemIdsFromRef(ref, keyword)
            return if (items.isEmpty()) "" else items.first()
        }

        /**
         * For example, l=L1;d=A;d=B with prefix d= splits into l=L1, d=A and d=B and yields [A,
         * B]. Segments with another prefix parse to empty strings and are dropped.
         */
        fun getItemIdsFromRef(widgetRef: String?, itemPrefix: String): List<String> {
            val result = arrayListOf<String>()

            if (widgetRef != null && widgetRef.isNotEmpty()) {
                // A ref without ';' is read with itemPrefix, and that result is returned even when
                // empty.
                if (!widgetRef.contains(";")) {
                    return listOf(parseItem(widgetRef, itemPrefix))
                }

                widgetRef.split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                        .forEach {
                            val item = parseItem(it, itemPrefix)
                            if (item.isNotEmpty()) {
                                result.add(item)
                            }
                        }
            }
            return result
        }

        private fun parseDevice(item: String): String {
            return parseItem(item, "d=")
        }

        /**
         * Compares the first prefix.length characters with prefix and returns the rest: r=R1 with
         * r= gives R1. A shorter item such as d, an item with another prefix, or an item equal to
         * the prefix all give an empty string.
         */
        private fun parseItem(item: String, prefix: String): String {
            val keyword = item.substring(0, Math.min(item.length, prefix.length))
            return if (keyword == prefix) item.substring(prefix.length, item.length) else ""
        }

        fun convertSelectedSensorsToWidgetRef(locationId: String, sensors: List<Device>): String {
            // With location L1 and devices A and B this yields l=L1;d=A;d=B. With no devices it
            // yields just l=L1;.
            return getLocationPart(locationId) + getDevicesPart(sensors)
        }

        fun convertAllSensorsByRoomToWidgetRef(locationId: String, rooms: List<Room>): String {
            // With location L1 and rooms R1 and R2 this yields l=L1;d=all;r=R1;r=R2.
            // isAllSensorsByRooms reports that ref as true, and getRoomsIdsFromRef reads it as
            // [R1, R2].
            return getLocationPart(locationId) + getAllDevicesPart() + getRoomsPart(rooms)
        }

        private fun getRoomsPart(rooms: List<Room>): String {
            val iterator = rooms.iterator()
            if (!iterator.hasNext()) {
                return ""
            }

            // Taking the first id before the loop puts ';' only between room segments, so the
            // result has no trailing separator. The location and all-devices parts end in ';', so
            // concatenation leaves single separators.
            val sb = StringBuilder("r=" + iterator.next().id)
            while (iterator.hasNext()) {
                sb.append(";r=" + iterator.next().id)
            }

            return sb.toString()
        }

        private fun getAllDevicesPart(): String {
            return "d=all;"
        }

        private fun getDevicesPart(sensors: List<Device>): String {
            val iterator = sensors.iterator()

            if (!iterator.hasNext()) {
                return ""
            }
            // we know that there is at least one element
            val sb = StringBuilder("d=" + iterator.next().id)

            while (iterator.hasNext()) {
                val device = iterator.next()
                sb.append(";d=" + device.id)
            }
            return sb.toString()
        }

        private fun getLocationPart(locationId: String): String {
            return "l=" + locationId + ";"
        }
    }
}
