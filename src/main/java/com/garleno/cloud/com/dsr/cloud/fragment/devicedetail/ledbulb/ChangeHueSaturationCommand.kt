/*
 * Splits a selected color into hue and saturation and sends both to one LED bulb with a fixed
 * two-second timeout. On success it stores both values in the local parameter table. When a
 * widgetId is given, it also refreshes that widget's last-modified time. The optional doBefore
 * callback runs right before execution, after the base task's own setup. A failure the server
 * reports gives the caller a message showing the hue and the rounded saturation.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import android.content.Context

import com.garleno.cloud.R
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.network.dto.CommandStatusResponseDto
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.CloudDateFormat
import com.garleno.cloud.util.getHSVParameterFromColor

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * A strategy to call LED Bulb device command, which changes the selected color.
 */
open class ChangeHueSaturationCommand @JvmOverloads constructor(
    private val context: Context,
    private val device: DeviceAndParameter,
    private val widgetId: String?,
    selectedColor: Int,
    private val onFail: (msg: String?, showCommonMsg: Boolean) -> Unit,
    private val doBefore: () -> Unit = {},
    onSuccess: () -> Unit
) : BulbCommand(onSuccess, onFail) {

    // Hue is rounded to a whole number before sending. Saturation keeps the unrounded value that
    // getHSVParameterFromColor returns for false.
    private var hue = selectedColor.getHSVParameterFromColor(true).roundToInt()
    private var saturation = selectedColor.getHSVParameterFromColor(false)
    private val db = UserDatabase.getInstance()
    private val dateFormat = CloudDateFormat()

    companion object {
        private const val UPDATE_LEB_BULB_STATE_TIMEOUT_SECONDS = 2
    }

    override fun sendCommand(): SendCommandResponseDto {
        return CloudRestClient(activity).changeHueSaturation(device.id,
            hue,
            saturation,
            UPDATE_LEB_BULB_STATE_TIMEOUT_SECONDS)
    }

    override fun beforeExecute() {
        super.beforeExecute()
        // doBefore runs after super.beforeExecute, so the base preparation is always done first.
        doBefore()
    }

    /**
     * Set new hue and saturation value to the corresponding parameters.
     * Save "last modified" widget content time.
     */
    override fun operationAfterSuccess() {
        // Both parameters are written in one update and share the same timestamp format; the
        // device's other parameters stay as they are.
        db.parameterValueDao().insertOrUpdate(
            listOf(
                device.updatedParameter(ParameterType.LED_BULB_HUE,
                    hue.toString(),
                    dateFormat),
                device.updatedParameter(ParameterType.LED_BULB_SATURATION,
                    saturation.toString(),
                    dateFormat)
            )
        )
        // With a null widgetId, no widget row is touched and only the parameters are updated.
        if (widgetId != null) {
            db.widgetDao().updateLastModifiedDate(widgetId, dateFormat.format(Date()))
        }
    }

    override fun handleFail(commandStatusResponseDto: CommandStatusResponseDto) {
        // Saturation is rounded half-up to two decimals and formatted with the default locale's
        // separators. For example, 0.456 becomes "0.46", or "0,46" in a comma-decimal locale.
        val saturationString =
            NumberFormat.getNumberInstance(
                Locale.getDefault()
            ).format(
                BigDecimal(saturation.toDouble()).setScale(
                    2,
                    RoundingMode.HALF_UP
                )
            )
        val msg = String.format(
            context.getString(R.string.set_hue_saturation_command_name),
            hue,
            saturationString
        )
        // False marks this as a specific message rather than the common exception message.
        onFail(msg, false)
    }
}
