/*
 * Device adapter whose rows take their main icon from the held widgetType. Each holder first runs
 * the inherited status-icon preparation, then overwrites itemImage with the result of
 * IconResourcesUtil's boolean-widget lookup for the device and widgetType.
 */
package com.garleno.cloud.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garleno.cloud.R
import com.garleno.cloud.consts.WidgetType
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.util.IconResourcesUtil
import com.garleno.cloud.util.recycler.OnItemClickListener

class DeviceForWidgetAdapter(devices: MutableList<DeviceAndParameter>,
                             var widgetType: WidgetType?,
                             listener: OnItemClickListener) :
	BaseDeviceAdapter<DeviceForWidgetAdapter.DeviceViewHolder>(devices, listener) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
		return DeviceViewHolder(v, listener)
	}

	inner class DeviceViewHolder(itemView: View, listener: OnItemClickListener?) : BaseDeviceViewHolder(itemView, listener) {

		override fun prepareDeviceStatusIcon(device: DeviceAndParameter,
											 deviceStatusImage: ImageView,
											 itemText: TextView, itemImage: ImageView) {
			super.prepareDeviceStatusIcon(device, deviceStatusImage, itemText, itemImage)
			// widgetType is read on every bind, so it must be non-null before any row binds, or
			// the !! throws. Changing it later affects only rows bound afterwards.
			itemImage.setImageResource(IconResourcesUtil.getDeviceIconResForBooleanWidget(itemImage.context,
					device,
					widgetType!!))
		}
	}
}
