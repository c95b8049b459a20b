/*
 * Each constant bundles the three Android resource ids that together render a reading's
 * classification. HIGH_NORMAL and ABNORMAL share one icon and differ only in colour and text.
 */
package com.garleno.cloud.consts

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garleno.cloud.core.R

/**
 * Classification of a blood pressure reading: background colour, text and icon (0 for none).
 */
enum class BloodPressureStatus(@ColorRes val color: Int, @StringRes val humanReadable: Int, @DrawableRes val icon: Int) {
    /**
     * The icon is 0 here, which is not a valid resource id, so callers must not load it as a
     * drawable.
     */
    INVALID(R.color.light_gray, R.string.blood_pressure_status_invalid, 0),
    OPTIMAL(R.color.device_status_section_on_color, R.string.blood_pressure_status_optimal, R.drawable.double_check),
    HIGH_NORMAL(R.color.yellow, R.string.blood_pressure_status_high_normal, R.drawable.icon_attention),
    ABNORMAL(R.color.device_status_section_alert_color, R.string.blood_pressure_status_abnormal, R.drawable.icon_attention)
}
