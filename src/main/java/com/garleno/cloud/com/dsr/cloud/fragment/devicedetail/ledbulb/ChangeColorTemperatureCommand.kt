/*
 * Sends a color-temperature change for one bulb by id, with a timeout chosen by the caller. It
 * writes nothing locally after success. A failure the server reports gives the caller a message
 * built around the requested level.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import android.content.Context

import com.garleno.cloud.R
import com.garleno.cloud.network.dto.CommandStatusResponseDto
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.manager.CloudRestClient

/**
 * A strategy to call LED Bulb device command, which changes the light temperature.
 */
class ChangeColorTemperatureCommand(
    private val context: Context,
    private val colorTemperatureLevel: Int,
    private val deviceId: String,
    private val timeout: Int,
    private val onFail: (msg: String?, showCommonMsg: Boolean) -> Unit,
    onSuccess: () -> Unit
) : BulbCommand(onSuccess, onFail) {

    override fun sendCommand(): SendCommandResponseDto {
        return CloudRestClient(activity).changeLedBulbColorTemperatureLevel(deviceId,
            colorTemperatureLevel, timeout)
    }

    override fun handleFail(commandStatusResponseDto: CommandStatusResponseDto) {
        // The raw level goes into the message unconverted. False marks this as a specific message
        // rather than the common one.
        val msg = String.format(context.getString(R.string.set_color_temperature_command_name),
            colorTemperatureLevel)
        onFail(msg, false)
    }
}
