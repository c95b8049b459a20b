package com.garleno.cloud.com.dsr.cloud.fragment.devicedetail.ledbulb

import android.app.Activity

import com.garleno.cloud.async.asynctask.command.DeviceCommandTask

/**
 * Base LED Bulb device command: calls [onSuccess] when the command succeeds and
 * [onFail] with the common error message flag when an exception occurs.
 */
abstract class BulbCommand(
    private val onSuccess: () -> Unit,
    private val onFail: (msg: String?, showCommonMsg: Boolean) -> Unit
) : DeviceCommandTask() {

    /**
     * Default is a no-op, so subclasses without local data to update need not override it.
     */
    override fun operationAfterSuccess() {
        // do nothing
    }

    override fun handleSuccess() {
        onSuccess()
    }

    override fun handleException(exception: Exception, activity: Activity) {
        // The base handling runs first; the callback then gets no message and asks for the common
        // error message instead.
        super.handleException(exception, activity)
        onFail(null, true)
    }
}
