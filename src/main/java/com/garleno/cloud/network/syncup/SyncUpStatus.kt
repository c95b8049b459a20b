/*
 * Closed set of sync-up outcomes, so a when over it can cover every subclass.
 */
package com.garleno.cloud.network.syncup

sealed class SyncUpStatus
