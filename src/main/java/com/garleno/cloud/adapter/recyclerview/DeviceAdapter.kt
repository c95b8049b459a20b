/*
 * Concrete device adapter that inflates device_item rows and passes the adapter's click listener
 * to each holder. showEmptyValue replaces the whole list with a single DeviceAndParameter entry
 * and rebinds. The list is then no longer empty, so that entry is bound as a normal device row
 * rather than as the placeholder.
 */
package com.garleno.cloud.adapter.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garleno.cloud.R
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.util.recycler.OnItemClickListener

open class DeviceAdapter(devices: MutableList<DeviceAndParameter>,
					listener: OnItemClickListener?) :
		BaseDeviceAdapter<DeviceAdapter.DeviceViewHolder>(devices,listener) {

	constructor() : this(mutableListOf(), null)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
		return DeviceViewHolder(v, listener)
	}

	fun showEmptyValue() {
		devices.clear()
		devices.add(DeviceAndParameter(""))
		notifyDataSetChanged()
	}


	inner class DeviceViewHolder(itemView: View, listener: OnItemClickListener?) : BaseDeviceViewHolder(itemView, listener)
}
