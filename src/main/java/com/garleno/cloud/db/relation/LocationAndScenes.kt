/*
 * Location row paired with a plain scenes list that has no Room relation annotation.
 */
package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Scene

open class LocationAndScenes(id: String) : Location(id) {
    var scenes: List<Scene> = listOf()
}
