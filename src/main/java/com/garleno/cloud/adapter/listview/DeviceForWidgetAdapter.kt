package com.garleno.cloud.adapter.listview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garleno.cloud.R
import com.garleno.cloud.db.entity.Device

/**
 * Checkable list of devices to pick for a widget or a command. The list view's choice mode keeps
 * which rows are checked.
 */
class DeviceForWidgetAdapter<T : Device>(context: Context,
						devices: List<T>
) : ArrayAdapter<T>(context, R.layout.common_checkable_item, devices) {
	private val inflater: LayoutInflater = LayoutInflater.from(context)

	@SuppressLint("ViewHolder")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view: View = convertView ?: inflater.inflate(R.layout.common_checkable_item, parent, false)
		view.findViewById<TextView>(R.id.name_text_view).text = getItem(position)?.name
		view.findViewById<View>(R.id.divider)?.visibility = View.GONE
		return view
	}
}
