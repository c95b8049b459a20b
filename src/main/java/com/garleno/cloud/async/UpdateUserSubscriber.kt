/*
 * Subscriber for user updates that replaces the message of cloud e-mail or username conflicts with
 * a localized e-mail-in-use text.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.R
import com.garleno.cloud.activity.ProgressBarOwner
import com.garleno.cloud.consts.CloudResultCode
import com.garleno.cloud.network.exception.CloudException

open class UpdateUserSubscriber(
    context: Context?, progressOwner: ProgressBarOwner?,
    withProgress: Boolean) : AppSubscriber<Boolean>(context, progressOwner, withProgress){

    override protected fun handleExpectedError(throwable: Throwable): Boolean {
        if (throwable is CloudException) {
            val exc = throwable
            // With a null context, cloudMessage is set to null rather than left as it was.
            if (exc.resultCode == CloudResultCode.EMAIL_IS_ALREADY_IN_USE.resultCode
                || exc.resultCode == CloudResultCode.USERNAME_IS_ALREADY_IN_USE.resultCode
            ) {
                // Both e-mail and username conflicts are shown with the e-mail-in-use message
                exc.cloudMessage = context?.getString(R.string.common_account_email_already_in_use)
            }
        }
        // Always returns false, even after the message is rewritten; the change is made on the
        // exception object itself.
        return false
    }
}
