/*
 * Mutable state for a boolean widget's details: the optional widget, device and room lists, and a
 * map of location names, all starting empty.
 */
package com.garleno.cloud.model

import com.annimon.stream.Optional
import com.garleno.cloud.db.entity.Room
import com.garleno.cloud.db.entity.Widget
import com.garleno.cloud.db.relation.DeviceAndParameter

data class BooleanWidgetDetailsModel @JvmOverloads constructor(
        var widget: Optional<Widget> = Optional.empty(),
        val devices: MutableList<DeviceAndParameter> = mutableListOf(),
        val rooms: MutableList<Room> = mutableListOf(),
        val deviceToLocationName: MutableMap<String?, String?> = mutableMapOf())
