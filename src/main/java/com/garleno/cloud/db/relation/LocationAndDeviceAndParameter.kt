package com.garleno.cloud.db.relation

import com.garleno.cloud.db.entity.Location
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Scene
import com.garleno.cloud.db.entity.Widget

open class LocationAndDeviceAndParameter(id: String) : Location(id) {
    var deviceWithParameters: List<DeviceAndParameter> = mutableListOf()
    open var rooms: MutableList<Room> = mutableListOf()
    open var scenes: MutableList<Scene> = mutableListOf()
    open var widgets : MutableList<Widget> = mutableListOf()
    open var rules: MutableList<RuleAndTemplate> = mutableListOf()
    var ruleIdToScenesIds: MutableMap<String, List<String>> = mutableMapOf()

    override fun clone(): LocationAndDeviceAndParameter {
        // The fresh instance receives the base Location fields; each list below is then replaced
        // with cloned elements.
        val clone = (super.clone(LocationAndDeviceAndParameter(id)) as LocationAndDeviceAndParameter)
        clone.deviceWithParameters = deviceWithParameters.toList().map { it.clone() }
        clone.rooms = rooms.map { it.clone() }.toMutableList()
        clone.scenes = scenes.map { it.clone() }.toMutableList()
        clone.widgets = widgets.map { it.clone() }.toMutableList()
        clone.rules = rules.map { it.clone() }.toMutableList()
        // A new map keeps edits off the source, but putAll shares the same scene-id lists.
        clone.ruleIdToScenesIds = mutableMapOf()
        clone.ruleIdToScenesIds.putAll(ruleIdToScenesIds)
        return clone
    }
}
