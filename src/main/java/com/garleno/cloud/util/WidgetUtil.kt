/*
 * Fills in each widget's display state from the devices it covers. It picks the widget's devices,
 * asks the widget's type for a value, then sets the icon, text colour, background, last value and
 * device flags, either from that value or from offline defaults. The widgets passed in are changed
 * in place, and the same objects are returned in input order.
 */
package com.garleno.cloud.util

import android.content.Context

import androidx.core.content.ContextCompat

import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.core.R
import com.garleno.cloud.db.entity.IWidget
import com.garleno.cloud.db.relation.IDeviceAndParameter
import com.garleno.cloud.util.humanreadable.ConvertUtil

fun fillWidgets(widgets: List<IWidget>, devices: List<IDeviceAndParameter<*>>, context: Context): List<IWidget> {
    val result: MutableList<IWidget> = mutableListOf()

    for (widget in widgets) {
        val widgetRoomIds = widget.roomsIdsFromRef
        val isAllSensors = widget.isSpecialAllSensorsTag

        // With the all-sensors tag, a device belongs to the widget when the type is known, the
        // device sits in one of the widget's rooms, and the type matches either the device type or
        // its parameters. Without the tag, only the sensor ids listed on the widget count.
        val widgetDevices: List<IDeviceAndParameter<*>> = devices.filter {
            if (isAllSensors) {
                widget.type != WidgetType.UNKNOWN
                        && widgetRoomIds.contains(it.roomId)
                        && (widget.type.isCorrespondsTo(it.deviceTypeInternalId)
                        || widget.type.isCorrespondsTo(it.parameters))
            } else {
                widget.bunchSensorIdsFromRef.contains(it.id)
            }
        }

        val value = widget.type.getWidgetValueData(widgetDevices, widget)
        if (value != null) {
            widget.iconResource = widget.type.getIconDrawable(context, widgetDevices, value.parameterValue)
            widget.textColorResource = widget.type.getTextColorResourceId(value.parameterValue)
            widget.backgroundResource = widget.type.getBackgroundResourceForWidget(value.parameterValue, widgetDevices, context)
            widget.lastValue = widget.type.getLastValue(context, value)
        } else {
            widget.iconResource = ContextCompat.getDrawable(context, widget.type.getOfflineResourceId())
            widget.textColorResource = R.color.widget_offline_text
            widget.backgroundResource = ContextCompat.getDrawable(context, R.drawable.widget_background_default)
            widget.lastValue = ConvertUtil.getUnknownValue(context)
        }

        widget.hasDevices = widgetDevices.isNotEmpty()
        widget.hasOfflineDevice = widgetDevices.any { !it.isOnline }
        result.add(widget)
    }

    return result
}
