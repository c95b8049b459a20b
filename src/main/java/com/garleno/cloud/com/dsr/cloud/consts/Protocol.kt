package com.garleno.cloud.com.dsr.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.R

/**
 * @property humanReadableNameResId format like 'Zigbee', 'Matter' to show in UI
 * @property serviceName format like 'zb', 'chip'
 */

enum class Protocol(@StringRes val humanReadableNameResId: Int, val serviceName: String) {
    /**
     * The UI shows the localized name, while serviceName stays the same short code in every
     * locale.
     */
    ZIGBEE(R.string.protocol_zigbee, "zb"),
    MATTER(R.string.protocol_matter, "chip")
}
