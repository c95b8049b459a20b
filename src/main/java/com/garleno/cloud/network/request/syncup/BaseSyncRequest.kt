/*
 * Base for sync requests over Syncable entities; it turns local rows into id and last-modified
 * pairs for the server.
 */
package com.garleno.cloud.network.request.syncup

import com.garleno.cloud.db.entity.Syncable
import com.garleno.cloud.network.dto.syncup.SyncRequestDto

abstract class BaseSyncRequest<T, E : Syncable>(clazz: Class<T>) : BaseRequestWithContext<T>(clazz) {
    /**
     * Rows with a null lastModifiedDate are dropped, so an empty or all-null input yields an empty
     * list.
     */
    fun makeSyncRequest(entities: List<E>): List<SyncRequestDto> = entities
            .filter { it.lastModifiedDate != null }
            .map { SyncRequestDto(it.id, it.lastModifiedDate) }
}
