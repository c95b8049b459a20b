/*
 * Shows rooms as list rows, using the checkable or the simple row layout depending on the
 * constructor flag. getView inflates a row only when no recycled view is passed in, and stores a
 * RoomItemHolder as that view's tag. Recycled rows reuse the stored holder and only have their
 * name text refreshed. The holder binds its views when it is created and hides the divider if one
 * exists.
 */
package com.garleno.cloud.adapter.listview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.garleno.cloud.R
import com.garleno.cloud.db.entity.Room

class RoomForWidgetAdapter(context: Context,
						roomsItems: List<Room>,
						private val checkable: Boolean
) : ArrayAdapter<Room>(context, R.layout.common_checkable_item, roomsItems) {
	private val inflater: LayoutInflater = LayoutInflater.from(context)

	@SuppressLint("ViewHolder")
	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val view: View = convertView ?: inflater.inflate(
				if (checkable) R.layout.common_checkable_item else R.layout.common_simple_item, parent, false).apply {
			tag = RoomItemHolder(this)
		}
		val holder = view.tag as RoomItemHolder
		// getItem may return null, and a null room sets the text to null.
		holder.populate(getItem(position))
		return view
	}


	inner class RoomItemHolder(v: View) {

		@BindView(R.id.name_text_view)
		lateinit var roomItemText: TextView

		@JvmField
		@BindView(R.id.divider)
		var divider: View? = null

		init {
			ButterKnife.bind(this, v)
			divider?.visibility = View.GONE
		}

		fun populate(room: Room?) {
			roomItemText.text = room?.name
		}
	}
}
