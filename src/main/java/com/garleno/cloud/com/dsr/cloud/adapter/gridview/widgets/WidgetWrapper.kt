/*
 * Wraps either a Widget item or a header string so one grid list can hold both kinds, with type
 * recording which constructor was used. Two wrappers are equal when item id, last value,
 * modification date, header text and type all match, so other Widget fields do not affect
 * equality.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.gridview.widgets

import com.garleno.cloud.db.entity.Widget

class WidgetWrapper {

    var type: Int = 0
        private set
    var itemValue: Widget? = null
        private set
    var headerValue: String? = null
        private set

    constructor(widget: Widget) {
        this.type = TYPE_ITEM
        itemValue = widget
    }

    constructor(value: String) {
        this.type = TYPE_HEADER
        headerValue = value
    }

    /**
     * For two headers, every item comparison sees null on both sides, so only the header text and
     * type decide.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val that = obj as WidgetWrapper

        // Items are compared by id, last value and modification date only
        if (this.itemValue?.id != that.itemValue?.id) return false
        if (this.itemValue?.lastValue != that.itemValue?.lastValue) return false
        if (this.itemValue?.lastModifiedDate != that.itemValue?.lastModifiedDate) return false
        return if (headerValue != that.headerValue) false else type == that.type

    }

    override fun hashCode(): Int {
        // Combines item, header and type with the usual multiplier 31. For example, a header with
        // hash h gives 31*h, and an item with hash i gives 961*i + 1.
        var result = if (itemValue != null) itemValue!!.hashCode() else 0
        result = 31 * result + if (headerValue != null) headerValue!!.hashCode() else 0
        result = 31 * result + type
        return result
    }

    companion object {

        /**
         * These are the values stored in type. The header value 0 is also the default held before
         * a constructor assigns it.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }


}
