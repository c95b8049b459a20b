/*
 * Posts to a gateway's ic/add endpoint with deviceIeee and installCode as query parameters, and
 * returns true when the call completes without throwing.
 */
package com.garleno.cloud.com.dsr.cloud.network.request

import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.request.BaseCloudRequest

class SendInstallCodeRequest(
        private val gatewayId: String,
        private val deviceIeee: String,
        private val installCode: String
) : BaseCloudRequest<Boolean>(
        Boolean::class.java,
        "/gateway_interaction/{gatewayId}/ic/add?deviceIeee={deviceIeee}&installCode={installCode}",
) {

    override fun loadDataFromNetwork(): Boolean {
        // The body is null, so all data travels in the URL; the three values fill the placeholders
        // in argument order, gatewayId, deviceIeee, then installCode.
        restTemplate.postForObject(
                requestUrl,
                null,
                SendCommandResponseDto::class.java,
                gatewayId,
                deviceIeee,
                installCode
        )
        return true
    }
}
