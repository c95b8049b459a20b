/*
 * Posts an empty body to a gateway's del_all endpoint, filling {gatewayId} from the constructor,
 * and reports success as true.
 */
package com.garleno.cloud.com.dsr.cloud.network.request

import com.garleno.cloud.network.dto.SendCommandResponseDto
import com.garleno.cloud.network.request.BaseCloudRequest

class CleanAllInstallCodesRequest(
        private val gatewayId: String,
) : BaseCloudRequest<Boolean>(
        Boolean::class.java,
        "/gateway_interaction/{gatewayId}/ic/del_all",
) {

    override fun loadDataFromNetwork(): Boolean {
        // The parsed SendCommandResponseDto is discarded, and the method always returns true, so
        // an error reaches the caller only if this call throws.
        restTemplate.postForObject(
                requestUrl,
                null,
                SendCommandResponseDto::class.java,
                gatewayId
        )
        return true
    }
}
