/*
 * Maps location icon ids 0 to 6 onto normal and white drawables kept in two parallel arrays
 * indexed by id. A null or out-of-range id is logged, and the default icon of that variant is
 * returned instead.
 */
package com.garleno.cloud.util

import android.util.Log
import com.garleno.cloud.core.R

object IconResourcesUtilCore {

    private const val TAG = "IconResourcesUtilCore"

    val locationIconsRes = intArrayOf(
        R.drawable.location_image_def,
        R.drawable.location_image_1,
        R.drawable.location_image_2,
        R.drawable.location_image_3,
        R.drawable.location_image_4,
        R.drawable.location_image_5,
        R.drawable.location_image_6
    )

    val selectedLocationIconsRes = intArrayOf(
        R.drawable.location_image_def_white,
        R.drawable.location_image_1_white,
        R.drawable.location_image_2_white,
        R.drawable.location_image_3_white,
        R.drawable.location_image_4_white,
        R.drawable.location_image_5_white,
        R.drawable.location_image_6_white
    )

    /**
     * The ids equal the array positions, so both drawable arrays must keep the same length and
     * order.
     */
    val locationIconsIds = arrayOf(0, 1, 2, 3, 4, 5, 6)

    fun getLocationIconRes(iconId: Int?): Int {
        // For example, 7 or -1 logs an error and returns the default drawable instead of throwing.
        if (iconId == null || iconId < 0 || iconId >= locationIconsRes.size) {
            Log.e(TAG, String.format("invalid iconId for location: %d", iconId))
            return R.drawable.location_image_def
        }

        return locationIconsRes[iconId]
    }

    fun getSelectedLocationIconRes(iconId: Int?): Int {
        if (iconId == null || iconId < 0 || iconId >= selectedLocationIconsRes.size) {
            Log.e(TAG, String.format("invalid iconId for location: %d", iconId))
            return R.drawable.location_image_def_white
        }

        return selectedLocationIconsRes[iconId]
    }
}
