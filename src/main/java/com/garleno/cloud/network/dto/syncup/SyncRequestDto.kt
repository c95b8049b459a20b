/*
 * Pairs an id with a last-modified timestamp; either may be null.
 */
package com.garleno.cloud.network.dto.syncup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class SyncRequestDto(
    var id: String?,
    var lastModifiedDate: String?
)
