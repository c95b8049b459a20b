/*
 * Creates a widget on the server and, when an id comes back, writes the widget and its room and
 * device links to the local database.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createWidget
import com.garleno.cloud.db.createWidgetsDevices
import com.garleno.cloud.db.createWidgetsRooms
import com.garleno.cloud.network.dto.CreateWidgetDto
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.SLog
import io.reactivex.Single

fun getCreateWidgetCompletable(context: Context, locationId:String, createWidgetDto: CreateWidgetDto): Single<Boolean> {
    return Single.create<Boolean> { emitter ->
        try {
            val resultId = CloudRestClient(context).createNewWidget(locationId, createWidgetDto)
            // A null or empty id emits false rather than an error, so callers can tell a refused
            // create from a failed call.
            if (!resultId.isNullOrEmpty()) {
                UserDatabase.getInstance().widgetDao().insert(createWidget(resultId, locationId, createWidgetDto))
                UserDatabase.getInstance().widgetsRoomsDao().updateWidget(createWidgetsRooms(resultId, createWidgetDto))
                UserDatabase.getInstance().widgetsDevicesDao().updateWidget(createWidgetsDevices(resultId, createWidgetDto))
                emitter.onSuccess(true)
            } else {
                SLog.w("CreateWidgetTask", "No widget id came from server")
                emitter.onSuccess(false)
            }
        } catch (e: Exception) {
            // Any exception is forwarded as an error, including a database failure that happens
            // after the server call succeeded.
            emitter.onError(e)
        }
    }
}
