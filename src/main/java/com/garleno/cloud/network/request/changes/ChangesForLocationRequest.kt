/*
 * Applies one server change notice about a location to the local database. A delete removes the
 * location by id. Otherwise three nested requests fetch the location, its rooms and its widgets.
 * The location row is then upserted and its widgets are reconciled. Reconciliation deletes stored
 * widgets absent from the fresh set, upserts the rest, then updates the widget-to-room and
 * widget-to-device link tables.
 */
package com.garleno.cloud.network.request.changes

import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.createLocation
import com.garleno.cloud.db.createWidget
import com.garleno.cloud.db.createWidgetsDevices
import com.garleno.cloud.db.createWidgetsRooms
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.entity.helpers.WidgetsDevices
import com.garleno.cloud.db.entity.helpers.WidgetsRooms
import com.garleno.cloud.network.dto.ChangesDto
import com.garleno.cloud.network.dto.LocationDetailedDto
import com.garleno.cloud.network.dto.WidgetDto
import com.garleno.cloud.network.interfaces.CacheKeyCreator
import com.garleno.cloud.network.request.GetLocationRequest
import com.garleno.cloud.network.request.GetRoomsByLocationRequest
import com.garleno.cloud.network.request.GetWidgetsByLocationRequest
import com.garleno.cloud.network.request.syncup.BaseRequestWithContext

import org.springframework.web.client.RestTemplate

class ChangesForLocationRequest(private val changes: ChangesDto) :
    BaseRequestWithContext<ChangesDto>(ChangesDto::class.java), CacheKeyCreator {

    private val db
        get() = UserDatabase.getInstance()

    override fun loadDataFromNetwork(): ChangesDto {
        if (changes.objectType != ChangesDto.ObjectType.LOCATION) {
            throw IllegalArgumentException("Wrong change object type")
        }

        if (changes.operationType == ChangesDto.OperationType.DELETE) {
            db.locationDao().delete(listOf(changes.id))
        } else {
            // A null location skips all writes. Missing widgets are treated as an empty list,
            // which deletes every stored widget of that location.
            getLocationDetailInfo(changes.id, restTemplate)?.also { locationInfo ->
                db.locationDao().insertOrUpdate(createLocation(locationInfo))
                saveWidgets(locationInfo.id, locationInfo.widgets ?: emptyList())
            }
        }

        return changes
    }

    private fun getLocationDetailInfo(
        locationId: String,
        restTemplate: RestTemplate
    ): LocationDetailedDto? {
        // The three calls share this request's RestTemplate and run in sequence. Rooms and widgets
        // are attached to the fetched location object, so the caller receives one object holding
        // all three.
        val locationInfo =
            GetLocationRequest(locationId).apply { this.restTemplate = restTemplate }.loadDataFromNetwork()
        locationInfo.rooms = GetRoomsByLocationRequest(locationId).apply { this.restTemplate = restTemplate }.loadDataFromNetwork()
        locationInfo.widgets = GetWidgetsByLocationRequest(locationId).apply { this.restTemplate = restTemplate }.loadDataFromNetwork()
        return locationInfo
    }

    private fun saveWidgets(locationId: String, widgetsDtos: List<WidgetDto>) {
        val widgets = ArrayList<Widget>()
        val widgetsRoomsList = ArrayList<WidgetsRooms>()
        val widgetsDevicesList = ArrayList<WidgetsDevices>()
        // Each DTO yields one widget plus its room and device link rows, gathered into three lists
        // so each table is written in a single call.
        widgetsDtos.forEach { widgetDto ->
            widgets.add(createWidget(widgetDto))
            widgetsRoomsList.addAll(createWidgetsRooms(widgetDto))
            widgetsDevicesList.addAll(createWidgetsDevices(widgetDto))
        }
        db.widgetDao().apply {
            // For example, stored ids {w1,w2,w3} and fresh widgets {w2,w4} delete w1 and w3, then
            // w2 and w4 are upserted.
            delete(
                getIdsByLocation(locationId).subtract(widgets.map { it.id }).toList()
            )
            insertOrUpdate(widgets)
        }
        db.widgetsRoomsDao().apply {
            updateWidget(widgetsRoomsList)
        }
        db.widgetsDevicesDao().apply {
            updateWidget(widgetsDevicesList)
        }
    }

    override fun createCacheKey() = "changes for location ${changes.id}"
}
