/*
 * Groups a network, peer and payload object into one pairing body; Jackson skips unknown JSON
 * fields when reading it.
 */
package com.garleno.cloud.com.dsr.cloud.network.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class MatterPairDto(
        val network: NetworkDto,
        val peer: PeerDto,
        val payload: PayloadDto,
): Serializable
