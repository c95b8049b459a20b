/*
 * Posts a MatterPairDto as the body to a gateway's chip/pair endpoint, with {gatewayId} taken from
 * the constructor, and returns true once the post completes.
 */
package com.garleno.cloud.com.dsr.cloud.network.request

import com.garleno.cloud.com.dsr.cloud.network.dto.MatterPairDto
import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.request.BaseCloudRequest

class MatterPairRequest(
        private val gatewayId: String,
        private val dto: MatterPairDto,
) : BaseCloudRequest<Boolean>(
        Boolean::class.java,
        "/gateway_interaction/{gatewayId}/chip/pair",
) {

    override fun loadDataFromNetwork(): Boolean {
        // If Jackson writes the body, unset optional fields such as ssid or pincode are left out
        // under NON_NULL; the response is read but then discarded.
        restTemplate.postForObject(
                requestUrl,
                dto,
                SendCommandResponseDto::class.java,
                gatewayId
        )
        return true
    }
}
