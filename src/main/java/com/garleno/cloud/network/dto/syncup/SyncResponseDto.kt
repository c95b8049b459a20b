/*
 * Generic sync result of changed T objects and deleted ids; both lists default empty when JSON
 * omits them.
 */
package com.garleno.cloud.network.dto.syncup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class SyncResponseDto<T> {
    var changedObjects:List<T> = emptyList()
    var deletedObjects: List<SyncResponseDeletedObjectDto> = emptyList()
}
