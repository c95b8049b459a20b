/*
 * Updates a widget on the server and, when an id comes back, rewrites the local widget row and its
 * room and device links. Failures are emitted as errors: a 403 from the cloud becomes a
 * deleted-location error, and any other non-cloud exception is also recorded in Crashlytics first.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createWidget
import com.garleno.cloud.db.createWidgetsDevices
import com.garleno.cloud.db.createWidgetsRooms
import com.garleno.cloud.exception.DeletedLocationException
import com.garleno.cloud.network.dto.CreateWidgetDto
import com.garleno.cloud.network.exception.CloudException
import com.garleno.cloud.network.manager.CloudRestClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Single
import org.springframework.http.HttpStatus

private val db get() = UserDatabase.getInstance()

fun getUpdateWidgetSingle(context: Context, widgetId: String, locationId: String, dto: CreateWidgetDto): Single<Boolean> {
    return Single.create<Boolean> { emitter ->
        try {
            val resultId = CloudRestClient(context).updateWidget(widgetId, locationId, dto)
            // A blank id counts as a failure here and emits false; a whitespace-only id fails here
            // but would pass the check in widget creation.
            if (!resultId.isNullOrBlank()) {
                db.widgetDao().update(createWidget(resultId, locationId, dto))
                db.widgetsRoomsDao().updateWidget(createWidgetsRooms(resultId, dto))
                db.widgetsDevicesDao().updateWidget(createWidgetsDevices(resultId, dto))
                emitter.onSuccess(true)
            } else {
                emitter.onSuccess(false)
            }
        } catch (e: CloudException) {
            if (e.httpCode == HttpStatus.FORBIDDEN.value()) {
                emitter.onError(DeletedLocationException(e))
            } else {
                emitter.onError(e)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            emitter.onError(e)
        }
    }
}
