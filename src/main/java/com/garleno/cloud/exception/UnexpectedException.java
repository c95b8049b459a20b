/*
 * The fallback ErrorProcessor produces when nothing more specific applies. notifyFailure shows its
 * message text, and shows nothing at all when that message is empty.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

public class UnexpectedException extends AppException {

    public UnexpectedException(String detailMessage) {
        super(detailMessage);
    }

    public UnexpectedException(Throwable throwable) {
        super(throwable);
    }

    public UnexpectedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.common_error_unexpected;
    }
}
