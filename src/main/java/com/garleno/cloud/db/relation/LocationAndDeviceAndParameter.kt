/*
 * Room result type that loads a location row together with its devices (with parameters), rooms,
 * scenes, widgets and rules (with templates), each matched on the location id column. clone hands
 * a fresh instance to the inherited clone(target), then replaces every child list with a new list
 * built from each item's clone result. The rule-to-scenes map is not loaded by Room and is copied
 * separately.
 */
package com.garleno.cloud.db.relation

import androidx.room.Relation
import androidx.room.Ignore
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.entity.Rule
import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.Widget

open class LocationAndDeviceAndParameter(id: String) : Location(id) {
    @Relation(entity = Device::class, parentColumn = Location.COLUMN_ID, entityColumn = Device.COLUMN_LOCATION_ID)
    var deviceWithParameters: List<DeviceAndParameter> = mutableListOf()
    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Room.COLUMN_LOCATION_ID)
    open var rooms: MutableList<Room> = mutableListOf()
    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Scene.COLUMN_LOCATION_ID)
    open var scenes: MutableList<Scene> = mutableListOf()
    @Relation(parentColumn = Location.COLUMN_ID, entityColumn = Widget.COLUMN_LOCATION)
    open var widgets : MutableList<Widget> = mutableListOf()
    @Relation(entity = Rule::class, parentColumn = Location.COLUMN_ID, entityColumn = Rule.COLUMN_LOCATION_ID)
    open var rules: MutableList<RuleAndTemplate> = mutableListOf()
    /**
     * Room ignores this property, so after a query it holds only what code puts into it.
     */
    @Ignore
    var ruleIdToScenesIds: MutableMap<String, List<String>> = mutableMapOf()

    /**
     * Each child collection in the copy is a new list, so adding or removing items on the copy
     * leaves this location's lists unchanged.
     */
    override fun clone(): LocationAndDeviceAndParameter {
        val clone = super.clone(LocationAndDeviceAndParameter(id))
        clone.deviceWithParameters = deviceWithParameters.toList().map { it.clone() }
        clone.rooms = rooms.map { it.clone() }.toMutableList()
        clone.scenes = scenes.map { it.clone() }.toMutableList()
        clone.widgets = widgets.map { it.clone() }.toMutableList()
        clone.rules = rules.map { it.clone() }.toMutableList()
        // The copy gets a new map before its entries are copied. The List values are shared, not
        // cloned, so both maps point to the same scene-id lists.
        clone.ruleIdToScenesIds = mutableMapOf()
        clone.ruleIdToScenesIds.putAll(ruleIdToScenesIds)
        return clone
    }
}
