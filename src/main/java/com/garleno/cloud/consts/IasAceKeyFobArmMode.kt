/*
 * Links key fob arm mode codes to constants and to string resources for display. Callers get a
 * constant from a raw code with getByCode, then its label with getResourceId.
 */
package com.garleno.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.core.R

enum class IasAceKeyFobArmMode(private val code: Int) {
    DISARMED(0x00),
    DAY_HOME_ZONES_ARMED(0x01),
    NIGHT_SLEEP_ZONES_ARMED(0x02),
    ALL_ZONES_ARMED(0x03),
    NOT_DEFINED(-1);

    @StringRes
    fun getResourceId(): Int = when (this) {
        DISARMED -> R.string.device_detail_ias_ace_key_fob_mode_disarmed
        DAY_HOME_ZONES_ARMED -> R.string.device_detail_ias_ace_key_fob_mode_day_home_zones_armed
        NIGHT_SLEEP_ZONES_ARMED -> R.string.device_detail_ias_ace_key_fob_mode_night_sleep_zones_armed
        ALL_ZONES_ARMED -> R.string.device_detail_ias_ace_key_fob_mode_all_zones_armed
        NOT_DEFINED -> R.string.device_detail_ias_ace_key_fob_mode_not_defined
    }

    companion object {
        /**
         * Returns null for any code not listed. NOT_DEFINED carries code -1, so getByCode(-1)
         * returns NOT_DEFINED rather than null.
         */
        fun getByCode(code: Int): IasAceKeyFobArmMode? = values().firstOrNull { it.code == code }
    }
}
