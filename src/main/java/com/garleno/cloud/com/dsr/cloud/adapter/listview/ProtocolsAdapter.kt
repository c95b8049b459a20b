/*
 * Lists Protocol values by showing each one's human-readable name resource in a simple row.
 * getView inflates common_simple_item only when no recycled row is passed, stores a
 * ProtocolItemHolder in its tag, reads that holder back on reuse, and then asks it to set the
 * text.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.listview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.consts.Protocol

class ProtocolsAdapter(context: Context, protocols: List<Protocol>) : ArrayAdapter<Protocol>(context, R.layout.common_simple_item, protocols) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val protocolItemHolder: ProtocolItemHolder
        if (view == null) {
            view = inflater.inflate(R.layout.common_simple_item, parent, false)
            protocolItemHolder = ProtocolItemHolder(view!!)
            view.tag = protocolItemHolder
        } else {
            protocolItemHolder = convertView!!.tag as ProtocolItemHolder
        }
        getItem(position)?.let { protocolItemHolder.populate(it) }
        return view
    }

    inner class ProtocolItemHolder(v: View) {

        @BindView(R.id.name_text_view)
        lateinit var protocolItemText: TextView

        @JvmField
        @BindView(R.id.divider)
        var divider: View? = null

        init {
            ButterKnife.bind(this, v)
        }

        fun populate(protocol: Protocol) {
            // Passing an Int to setText treats it as a string resource id, not as a number to
            // display.
            protocolItemText.setText(protocol.humanReadableNameResId)
        }
    }
}
