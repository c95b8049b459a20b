/*
 * Raised for HTTP 420 by both converters in ErrorProcessor. notifyFailure shows its no-connection
 * string in a warning dialog rather than an error dialog.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

public class NoInternetConnectionException extends AppException {
    /**
     * Used as detail text only by the no-argument constructor. The cause-only constructor takes
     * its message from the cause instead.
     */
    private static String DEFAULT_MESSAGE_DETAIL = "NoInternetConnectionException";

    public NoInternetConnectionException() {
        super(DEFAULT_MESSAGE_DETAIL);
    }

    public NoInternetConnectionException(Throwable throwable) {
        super(throwable);
    }

    public NoInternetConnectionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.common_error_no_connection;
    }
}
