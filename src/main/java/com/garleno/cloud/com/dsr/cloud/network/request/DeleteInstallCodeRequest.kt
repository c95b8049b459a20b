/*
 * Posts an empty body to remove one device's install code on a gateway, and returns true once the
 * call finishes without throwing.
 */
package com.garleno.cloud.com.dsr.cloud.network.request

import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.request.BaseCloudRequest

class DeleteInstallCodeRequest(
        private val gatewayId: String,
        private val deviceIeee: String,
) : BaseCloudRequest<Boolean>(
        Boolean::class.java,
        "/gateway_interaction/{gatewayId}/ic/del?deviceIeee={deviceIeee}",
) {

    override fun loadDataFromNetwork(): Boolean {
        // URI variables fill the template placeholders by position, gatewayId then deviceIeee, so
        // swapping the arguments would put each value in the wrong spot; the response object is
        // ignored.
        restTemplate.postForObject(
                requestUrl,
                null,
                SendCommandResponseDto::class.java,
                gatewayId,
                deviceIeee,
        )
       return true
    }
}
