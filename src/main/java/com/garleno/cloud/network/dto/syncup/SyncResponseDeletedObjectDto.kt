/*
 * Carries only an id, which stays an empty string if absent.
 */
package com.garleno.cloud.network.dto.syncup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SyncResponseDeletedObjectDto {
    var id = ""
}
