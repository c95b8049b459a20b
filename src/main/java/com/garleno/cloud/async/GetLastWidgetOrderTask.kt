/*
 * Takes the first emission of the location's last widget order query and yields -1 when its list
 * is empty.
 */
package com.garleno.cloud.async

import com.garleno.cloud.db.UserDatabase
import io.reactivex.Single

private const val EMPTY_WIDGET_ORDER = -1

fun getLastWidgetOrderId(locationId: String): Single<Int> {
    return UserDatabase.getInstance().widgetDao().getLastWidgetOrderId(locationId).firstOrError().map {
        it.firstOrNull() ?: EMPTY_WIDGET_ORDER
    }
}
