/*
 * Lists Wi-Fi scan results, each row showing the SSID and an icon chosen from the signal level. It
 * uses a generated view binding instead of annotated fields. A new WifiScanResultItemBinding is
 * inflated only when no recycled row is given; otherwise the holder stored in the row's tag is
 * reused.
 */
package com.garleno.cloud.com.dsr.cloud.adapter.listview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.garleno.cloud.R
import com.garleno.cloud.com.dsr.cloud.model.WifiScanResult
import com.garleno.cloud.databinding.WifiScanResultItemBinding
import com.garleno.cloud.util.WifiUtil

class WifiAdapter(context: Context, entries: List<WifiScanResult>) : ArrayAdapter<WifiScanResult>(
    context, R.layout.wifi_scan_result_item, entries
) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val wifiItemHolder: WifiItemHolder
        if (convertView == null) {
            val binding: WifiScanResultItemBinding =
                WifiScanResultItemBinding.inflate(inflater, parent, false)
            wifiItemHolder = WifiItemHolder(binding)
        } else {
            wifiItemHolder = convertView.tag as WifiItemHolder
        }
        getItem(position)?.let { wifiItemHolder.populate(it) }
        // The returned view is always the holder's binding root. The tag is set again on every
        // call, so a recycled row keeps pointing at its own holder.
        val view: ConstraintLayout = wifiItemHolder.binding.root
        view.tag = wifiItemHolder
        return view
    }

    inner class WifiItemHolder(val binding: WifiScanResultItemBinding) {
        fun populate(item: WifiScanResult) {
            binding.wifiSsid.text = item.ssid
            // WifiUtil.getImageResByRssi maps the scan level to the drawable id shown as the
            // signal icon.
            binding.sessionDeleteIcon.setImageResource(WifiUtil.getImageResByRssi(item.level))
        }
    }

}
