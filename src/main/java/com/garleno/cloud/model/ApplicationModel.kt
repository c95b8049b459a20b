/*
 * Process-wide holder, reached through the single companion instance, for the current location,
 * gateway, login response and a location-loaded flag. Setting a location can carry lists over from
 * the one it replaces, and clearInstance resets every field.
 */
package com.garleno.cloud.model

import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter
import com.garleno.cloud.network.dto.LoginResponseDto
import com.garleno.cloud.util.collections.replaceAll

class ApplicationModel private constructor() {
    var currentLocation: LocationAndDeviceAndParameter? = null
    var currentGateway: Device? = null
    var loginResponseDto: LoginResponseDto? = null
    var isLocationLoaded = false

    fun setCurrentLocationWithSavingLists(newLocation: LocationAndDeviceAndParameter?) {
        setCurrentLocationWithSavingLists(newLocation, true, true, true)
    }

    fun setCurrentLocationWithSavingLists(newLocation: LocationAndDeviceAndParameter?,
                                          reloadWidgets: Boolean,
                                          reloadRooms: Boolean,
                                          reloadScenes: Boolean) {
        // Lists carry over only when the new location has the same id as the current one; each
        // requested list that arrived empty is refilled from the old location, e.g. an old
        // location with 3 rooms and a new one with 0, with reloadRooms true, ends with those 3
        // rooms.
        if (newLocation != null && currentLocation != null && newLocation.id == currentLocation?.id) {
            if (reloadWidgets && newLocation.widgets.isEmpty()) newLocation.widgets.replaceAll(currentLocation?.widgets.orEmpty())
            if (reloadRooms && newLocation.rooms.isEmpty()) newLocation.rooms.replaceAll(currentLocation?.rooms.orEmpty())
            if (reloadScenes && newLocation.scenes.isEmpty()) newLocation.scenes.replaceAll(currentLocation?.scenes.orEmpty())
        }

        currentLocation = newLocation
    }

    fun clearInstance() {
        currentGateway = null
        currentLocation = null
        loginResponseDto = null
        isLocationLoaded = false
    }

    companion object {
        val instance = ApplicationModel()
    }
}
