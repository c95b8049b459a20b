/*
 * Base subscriber for thermostat commands that routes a Boolean result to onSuccess or onFail,
 * skipping both when the subclass reports its UI is no longer valid.
 */
package com.garleno.cloud.async

import android.content.Context
import com.garleno.cloud.activity.ProgressBarOwner

abstract class ThermostatCommandSubscriber(
    context: Context? = null, progressBarOwner: ProgressBarOwner? = null, withProgress: Boolean, protected val commandName: String): AppSubscriber<Boolean>(context, progressBarOwner, withProgress) {

    abstract val isUiValid: Boolean

    final override fun onNext(success: Boolean) {
        super.onNext(success)
        if (isUiValid) {
            if (success) {
                onSuccess()
            } else {
                onFail(commandName, false)
            }
        }
    }

    /**
     * Errors call onFail with a null name and byException true whether or not isUiValid holds,
     * then defer to the parent.
     */
    final override fun handleExpectedError(throwable: Throwable): Boolean {
        onFail(null, true)
        return super.handleExpectedError(throwable)
    }
    open fun onFail(commandName: String?, byException: Boolean) { }
    open fun onSuccess() { }
}
