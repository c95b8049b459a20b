/*
 * Links louver position codes and slider steps to constants, and each constant to a string
 * resource. Codes come in through getByCode or isContainCode, and slider positions come in through
 * getByProgress.
 */
package com.garleno.cloud.consts

import androidx.annotation.StringRes
import com.garleno.cloud.core.R

enum class LouverPosition(val code: Int) {
    CLOSED(0x01),
    FULLY_OPEN(0x02),
    QUARTER_OPEN(0x03),
    HALF_OPEN(0x04),
    HALF_AND_QUARTER_OPEN(0x05),
    AUTO(0xF0);

    @StringRes
    fun getResourceId(): Int = when (this) {
        CLOSED -> R.string.louver_mode_closed
        FULLY_OPEN -> R.string.louver_mode_fully_open
        QUARTER_OPEN -> R.string.louver_mode_quarter_open
        HALF_OPEN -> R.string.louver_mode_half_open
        HALF_AND_QUARTER_OPEN -> R.string.louver_mode_half_and_quarter_open
        AUTO -> R.string.louver_mode_auto
    }

    companion object {
        /**
         * Scans in declaration order and returns the first constant whose code matches. Unknown
         * codes give null, which isContainCode turns into false.
         */
        fun getByCode(code: Int): LouverPosition? {
            for (position in values()) {
                if (position.code == code) {
                    return position
                }
            }

            return null
        }

        fun isContainCode(code: Int): Boolean = getByCode(code) != null

        // Maps a slider step (0..5) to a louver position
        fun getByProgress(progress: Int): LouverPosition {
            // Slider order differs from code order, so progress 1 gives QUARTER_OPEN with code
            // 0x03, not code 0x02. Any step outside 0..5, negative included, falls back to AUTO.
            return when (progress) {
                0 -> CLOSED
                1 -> QUARTER_OPEN
                2 -> HALF_OPEN
                3 -> HALF_AND_QUARTER_OPEN
                4 -> FULLY_OPEN
                5 -> AUTO
                else -> AUTO
            }
        }
    }
}
