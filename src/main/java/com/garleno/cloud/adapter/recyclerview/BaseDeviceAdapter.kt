/*
 * Base RecyclerView adapter for device rows that always reports at least one row, so an empty list
 * can show a placeholder message. For example, 0 devices give 1 placeholder row, while 3 devices
 * give 3 rows. setDevices hands the new list to replaceAll on the held list and then requests a
 * full rebind. onBindViewHolder either puts the holder into the empty state or binds the device at
 * its position. emptyStateShow is adapter-wide and records which case the most recent bind took.
 * Each holder's click handler checks this flag at click time, so taps are ignored while the
 * placeholder is showing. Subclasses supply onCreateViewHolder and holder types built on
 * BaseDeviceViewHolder.
 */
package com.garleno.cloud.adapter.recyclerview

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.garleno.cloud.R
import com.garleno.cloud.adapter.viewholder.DeviceViewHolder
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.util.SLog
import com.garleno.cloud.util.collections.replaceAll
import com.garleno.cloud.util.recycler.OnItemClickListener

abstract class BaseDeviceAdapter<VH : BaseDeviceAdapter<VH>.BaseDeviceViewHolder>(
		val devices: MutableList<DeviceAndParameter> = mutableListOf(),
		val listener: OnItemClickListener? = null) :
		RecyclerView.Adapter<VH>() {
	private var emptyStateShow: Boolean = false


	fun setDevices(devices: List<DeviceAndParameter>) {
		this.devices.replaceAll(devices)
		notifyDataSetChanged()
	}

	fun getDevice(position: Int): DeviceAndParameter? {
		val resultDevice: DeviceAndParameter?
		if (position in 0..(devices.size - 1)) {
			resultDevice = devices[position]
		} else {
			SLog.e(TAG, "getDevice() called with wrong position = [ $position ]")
			resultDevice = null
		}
		return resultDevice
	}

	override fun onBindViewHolder(holder: VH, position: Int) {
		if (devices.isEmpty()) {
			holder.setEmptyState(true)
			emptyStateShow = true
		} else {
			holder.setEmptyState(false)
			holder.bind(devices[position])
			emptyStateShow = false
		}
	}

	// At least one row, so the empty state can be shown
	override fun getItemCount() = Math.max(devices.size, 1)

	abstract inner class BaseDeviceViewHolder : DeviceViewHolder {

		@BindView(R.id.device_item_textview)
		protected lateinit var itemText: TextView

		@BindView(R.id.icon_container)
		protected lateinit var imageContainer: FrameLayout

		@BindView(R.id.image)
		protected lateinit var itemImage: ImageView

		@BindView(R.id.small_icon)
		protected lateinit var deviceStatusImage: ImageView

		constructor(itemView: View) : super(itemView)

		constructor(itemView: View, listener: OnItemClickListener?) : this(itemView) {
			// The flag is also read here at construction, so a holder created while the last bind
			// was the empty state never gets a click listener.
			if (listener != null && !emptyStateShow) {
				itemView.setOnClickListener { view -> if (!emptyStateShow) listener.onClick(view, adapterPosition) }
			}
		}

		open fun bind(device: DeviceAndParameter) {
			itemText.text = device.name
			prepareDeviceStatusIcon(device, deviceStatusImage, itemText, itemImage)
		}

		open fun setEmptyState(enableEmptyState: Boolean) {
			val emptyText = itemView.context.getString(R.string.devices_empty)
			itemText.text = if (enableEmptyState) emptyText else ""
			imageContainer.visibility = if (enableEmptyState) View.INVISIBLE else View.VISIBLE
		}
	}

	companion object {
		private const val TAG = "BaseDeviceAdapter"
	}
}
