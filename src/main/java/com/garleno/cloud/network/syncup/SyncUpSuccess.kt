/*
 * Sync-up status for a step that finished without error; it holds no data.
 */
package com.garleno.cloud.network.syncup

class SyncUpSuccess : SyncUpStatus()
