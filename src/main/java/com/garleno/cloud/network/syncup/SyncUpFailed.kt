/*
 * Sync-up status for a failure, carrying the SyncUpException that describes it.
 */
package com.garleno.cloud.network.syncup

import com.garleno.cloud.exception.SyncUpException

data class SyncUpFailed(val error: SyncUpException) : SyncUpStatus()
