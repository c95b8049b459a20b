/*
 * Picks a white or black resource to contrast with one color or a list of colors. For an
 * even-sized list it averages the two middle colors by root mean square per channel.
 */
package com.garleno.cloud.util

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import com.garleno.cloud.core.R
import kotlin.math.pow

@ColorRes
fun List<Int>.suitableColorRes(): Int {
    return if (this.size % 2 != 0) {
        this[this.size / 2].suitableColorRes()
    } else {
        listOf(this[this.size / 2 - 1], this[this.size / 2]).avgColor().suitableColorRes()
    }
}

@ColorRes
fun Int.suitableColorRes(): Int {
    return if (this.isDark()) {
        R.color.white
    } else {
        R.color.black
    }
}

fun Int.isDark(): Boolean {
    // Any color with relative luminance below 0.8 counts as dark, so mid-tones also get white.
    return ColorUtils.calculateLuminance(this) < 0.8
}

private fun Int.avgColorSqr(): Int {
    return this.toFloat().pow(2).toInt()
}

fun List<Int>.avgColor(): Int {
    // Each channel is a root mean square, so red values 0 and 255 give sqrt(65025/2), about 180,
    // not 127.
    return Color.rgb(
        this.sumOf { Color.red(it).avgColorSqr() }.let { Math.sqrt(it.toDouble() / this.size).toInt() },
        this.sumOf { Color.green(it).avgColorSqr() }.let { Math.sqrt(it.toDouble() / this.size).toInt() },
        this.sumOf { Color.blue(it).avgColorSqr() }.let { Math.sqrt(it.toDouble() / this.size).toInt() },
    )
}

fun Int.getHSVParameterFromColor(isHue: Boolean): Float {
    val hsv = FloatArray(3)
    android.graphics.Color.colorToHSV(this, hsv)
    // Returns the hue in degrees (0 to 360) or the saturation (0 to 1).
    return if (isHue) hsv[0] else hsv[1]
}
