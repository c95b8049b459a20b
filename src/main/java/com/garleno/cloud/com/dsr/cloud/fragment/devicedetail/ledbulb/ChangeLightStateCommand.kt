/*
 * Sends an on or off switch to one bulb by id and stores nothing locally after success. If the
 * server reports a failure, it builds a message naming the requested state and passes it on with
 * the common-message flag set to false.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import android.content.Context

import com.garleno.cloud.R
import com.garleno.cloud.network.dto.CommandStatusResponseDto
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.manager.CloudRestClient

import java.util.Locale

class ChangeLightStateCommand(
    private val context: Context,
    private val isLightOn: Boolean,
    private val deviceId: String,
    private val onFail: (String?, Boolean) -> Unit,
    onSuccess: () -> Unit
) : BulbCommand(onSuccess, onFail) {

    override fun sendCommand(): SendCommandResponseDto {
        return CloudRestClient(activity).changeLedBulbLightState(deviceId, isLightOn)
    }

    override fun handleFail(commandStatusResponseDto: CommandStatusResponseDto) {
        val commandPattern = context.getString(R.string.turn_on_off_state_command_name)
        // The localized on or off label is lowercased with the default locale so that it reads
        // naturally inside the sentence pattern.
        val paramState = context.getString(if (isLightOn) R.string.device_detail_param_val_on else R.string.device_detail_param_val_off)
            .lowercase(Locale.getDefault())
        onFail(String.format(commandPattern, paramState), false)
    }
}
