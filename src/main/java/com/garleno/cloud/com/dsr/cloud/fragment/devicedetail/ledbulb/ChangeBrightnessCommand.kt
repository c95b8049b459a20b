/*
 * Sends a brightness-level change for one LED bulb through CloudRestClient and, in
 * operationAfterSuccess, writes the new level into the local parameter table. BulbCommand supplies
 * the success and exception callbacks. This class adds the request, the local write and the
 * message for a command the server reports as failed. That failure reaches the caller with the
 * common-message flag set to false.
 */
package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import android.content.Context

import com.garleno.cloud.R
import com.garleno.cloud.db.UserDatabase
import com.garleno.cloud.db.dao.ParameterValueDao
import com.garleno.cloud.db.relation.DeviceAndParameter
import com.garleno.cloud.network.dto.CommandStatusResponseDto
import com.garleno.cloud.network.dto.ParameterType
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.manager.CloudRestClient
import com.garleno.cloud.util.CloudDateFormat
import com.garleno.cloud.util.humanreadable.ConvertUtil

open class ChangeBrightnessCommand(
    private val context: Context,
    private val brightnessLevel: Int,
    private val device: DeviceAndParameter,
    private val onFail: (msg: String?, showCommonMsg: Boolean) -> Unit,
    onSuccess: () -> Unit
) : BulbCommand(onSuccess, onFail) {

    /**
     * Formats the update timestamp that is stored alongside the new level.
     */
    private val dateFormat = CloudDateFormat()

    override fun sendCommand(): SendCommandResponseDto {
        return CloudRestClient(activity).changeLedBulbBrightnessLevel(device.id,
            brightnessLevel)
    }

    /**
     * Overwrites the cached LED_BULB_LEVEL value with the level just sent, so local data matches
     * the bulb without refetching. The device must already hold that parameter, since
     * updatedParameter asserts the lookup is non-null.
     */
    override fun operationAfterSuccess() {
        getParameterDao().insertOrUpdate(
            listOf(
                device.updatedParameter(ParameterType.LED_BULB_LEVEL,
                    brightnessLevel.toString(),
                    dateFormat)
            )
        )
    }

    override fun handleFail(commandStatusResponseDto: CommandStatusResponseDto) {
        // The message shows the level as a percentage from ConvertUtil, not the raw value sent.
        val msg = String.format(
            context.getString(R.string.set_brightness_level_command_name),
            ConvertUtil.getBrightnessLevelInPercents(brightnessLevel)
        )
        // False tells the caller to show this specific message instead of the common one used for
        // exceptions.
        onFail(msg, false)
    }

    private fun getParameterDao(): ParameterValueDao = UserDatabase.getInstance().parameterValueDao()
}
