/*
 * Sync-up status for work still running; it has no fields and compares by identity.
 */
package com.garleno.cloud.network.syncup

class SyncUpInProgress: SyncUpStatus()
