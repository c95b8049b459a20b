/*
 * Pairs an update's affected-row count with an insert's new row id, where an id of -1 means
 * nothing was inserted.
 */
package com.garleno.cloud.db

data class InsertOrUpdateStatus(
    val numberOfRowsUpdated: Int,
    val insertedId: Long
) {
    val isInserted: Boolean
        get() {
            return insertedId != -1L
        }

    val isUpdated: Boolean
        get() {
            return numberOfRowsUpdated != 0
        }
}
