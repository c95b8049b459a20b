/*
 * Wraps a failure at a named sync step; the message reads "Sync up failed : " plus the step, and
 * users see the sync-up-failed string.
 */
package com.garleno.cloud.exception

import com.garleno.cloud.R

class SyncUpException(val step: String, throwable: Throwable) :
    AppException(DEFAULT_MESSAGE_DETAIL + " : " + step, throwable) {

    override fun getErrorMessageResourceId() = R.string.notification_syncup_failed

    companion object {

        private const val DEFAULT_MESSAGE_DETAIL = "Sync up failed"
    }
}
