/*
 * Wraps a throwable in an AppException whose user-facing message is the widget_was_deleted string.
 */
package com.garleno.cloud.exception

import com.garleno.cloud.core.R

class DeletedLocationException (throwable: Throwable) : AppException (throwable){
    override fun getErrorMessageResourceId() =
            R.string.widget_was_deleted
}
