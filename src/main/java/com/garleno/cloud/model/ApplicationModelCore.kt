/*
 * Shared single-instance holder of the current location, reset to null by clearInstance.
 */
package com.garleno.cloud.model

import com.garleno.cloud.db.entity.ILocation

class ApplicationModelCore private constructor() {
    var currentLocation: ILocation? = null

    fun clearInstance() {
        currentLocation = null
    }

    companion object {
        val instance = ApplicationModelCore()
    }
}
