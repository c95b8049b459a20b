/*
 * Applies one server change record for a control widget to the local database, with debug log
 * lines around the work. A delete removes the widget row by id. Any other operation fetches the
 * widget through GetWidgetByIdRequest. It then writes the widget row and refreshes its room links
 * and device links from the same DTO. These three writes are separate DAO calls, and no
 * transaction is opened here. The same ChangesDto object is returned, and its id forms the cache
 * key.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createWidget
import com.garleno.cloud.db.createWidgetsDevices
import com.garleno.cloud.db.createWidgetsRooms
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.ChangesDto.ObjectType.WIDGET
import com.garleno.cloud.network.dto.ChangesDto.OperationType.DELETE
import com.garleno.cloud.network.dto.WidgetDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetWidgetByIdRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext
import com.garleno.cloud.util.SLog
import org.springframework.web.client.RestTemplate

/**
 * Получает информацию об изменённом виджете управления
 *
 * Cache-key используется "changes for widget"
 */
internal class ChangesForWidgetRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    companion object {
        private const val TAG = "ChangesForWidgetRequest"
    }

    private val db: UserDatabase get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        SLog.d(TAG, "sync START")
        // START is already logged when this check throws for a non-widget change.
        if (changes.objectType != WIDGET) {
            throw IllegalArgumentException("Wrong change object type")
        }

        // An if/else is used rather than when, but the split is the same: DELETE stays local, and
        // everything else fetches.
        if (changes.operationType == DELETE) {
            deleteWidget(changes.id)
        } else {
            // On a null fetch result, nothing is written. Otherwise the widget row goes first,
            // then the room links, then the device links.
            getWidgetInfo(changes.id, getRestTemplate())?.let { newState ->
                db.widgetDao().insertOrUpdate(createWidget(newState))
                db.widgetsRoomsDao().updateWidget(createWidgetsRooms(newState))
                db.widgetsDevicesDao().updateWidget(createWidgetsDevices(newState))
            }
        }

        SLog.d(TAG, "sync END")
        return changes
    }

    /**
     * Accepts a nullable id and does nothing when it is null, so no delete is attempted.
     */
    private fun deleteWidget(widgetId: String?) {
        if (widgetId != null) {
            db.widgetDao().delete(widgetId)
        }
    }

    /**
     * Creates a GetWidgetByIdRequest for the id, hands it the given template and returns its
     * result directly.
     */
    private fun getWidgetInfo(widgetId: String, restTemplate: RestTemplate): WidgetDto? {
        val actualRequest = GetWidgetByIdRequest(widgetId)
        actualRequest.setRestTemplate(restTemplate)
        return actualRequest.loadDataFromNetwork()
    }

    override fun createCacheKey(): String {
        // For id "w5" the key is "changes for widget w5".
        return "changes for widget ${changes.id}"
    }
}
