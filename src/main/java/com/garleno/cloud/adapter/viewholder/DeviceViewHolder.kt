/*
 * Base list-row holder for devices; prepareDeviceStatusIcon resets the row's text colour and icon,
 * then picks at most one status badge by a fixed priority: offline first, then a missing room,
 * otherwise none, and blood pressure monitors never get either badge. A badge also gets a click
 * listener whose dialog text is chosen from the device's online state when tapped.
 */
package com.garleno.cloud.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.garleno.cloud.R
import com.garleno.cloud.consts.DeviceTypeInternalIds
import com.garleno.cloud.db.entity.Device
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.util.IconResourcesUtil
import com.garleno.cloud.util.UiUtil

/**
 * Subclasses can override prepareDeviceStatusIcon; binding in init means the bound views exist
 * before any of its calls.
 */
open class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        ButterKnife.bind(this, itemView)
    }

    protected open fun prepareDeviceStatusIcon(device: DeviceAndParameter, deviceStatusImage: ImageView,
                                               itemText: TextView, itemImage: ImageView) {
        itemText.setTextColor(ContextCompat.getColor(itemText.context, R.color.text))
        itemImage.setImageResource(IconResourcesUtil.getDeviceListIconRes(itemImage.context, device))
        // Offline is checked first, so an offline device without a room shows the offline icon,
        // not the attention icon.
        val smartDeviceOffline = (!device.isOnline && !isBloodPressureMonitor(device))
        val attentionNeeded = (hasNoRoom(device) && !isBloodPressureMonitor(device))
        if (smartDeviceOffline) {
            deviceStatusImage.visibility = View.VISIBLE
            deviceStatusImage.setImageResource(R.drawable.icon_device_offline)
            setListenerForAlertImage(device, deviceStatusImage)
        } else if (attentionNeeded) {
            deviceStatusImage.visibility = View.VISIBLE
            deviceStatusImage.setImageResource(R.drawable.icon_attention)
            setListenerForAlertImage(device, deviceStatusImage)
        } else {
            // Holders are recycled, so the badge is hidden and its listener cleared; otherwise a
            // row reused for a healthy device would keep the previous device's badge and dialog.
            deviceStatusImage.visibility = View.GONE
            deviceStatusImage.setOnClickListener(null)
        }
    }

    private fun isFoscamCamera(device: Device?): Boolean {
        return device != null && device.deviceTypeInternalId == DeviceTypeInternalIds.FOSCAM_CAMERA
    }

    /**
     * True only when the room id is null or blank and the device is either a slave device or a
     * Foscam camera; a null device gives false.
     */
    private fun hasNoRoom(device: DeviceAndParameter?): Boolean {
        if (device != null) {
            val isRoomNull = device.roomId.isNullOrBlank()
            // Comparing with true makes a null flag count as not a slave device.
            val isSlaveDevice: Boolean = (device.isSlaveDevice == true)
            return (isRoomNull && (isSlaveDevice || isFoscamCamera(device)))
        }
        return false
    }

    private fun isBloodPressureMonitor(device: DeviceAndParameter?): Boolean {
        return (device != null && DeviceTypeInternalIds.BLOOD_PRESSURE_MONITOR == device.deviceTypeInternalId)
    }

    private fun setListenerForAlertImage(device: Device?,
                                           rightImageView: ImageView) {
        // The message is decided at click time: a null or offline device shows the offline text,
        // an online one the no-suitable-rooms text, which matches the attention badge since online
        // is the only way it is shown.
        rightImageView.setOnClickListener(View.OnClickListener { _ ->
            var messageId = R.string.devices_alert_offline
            if (device != null && device.isOnline) {
                messageId = R.string.no_suitable_rooms_for_device
            }
            UiUtil.showWarningDialog(rightImageView.context, messageId)
        })
    }
}
