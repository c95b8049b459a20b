/*
 * Reported when the cloud answers with HTTP 408, 502, 503 or 504. notifyFailure shows its
 * server-not-responding string in an error dialog and attaches the caller's dismiss listener.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

public class CloudServerNotRespondingException extends AppException {

    public CloudServerNotRespondingException(String detailMessage) {
        super(detailMessage);
    }

    public CloudServerNotRespondingException(Throwable throwable) {
        super(throwable);
    }

    public CloudServerNotRespondingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.common_error_server_not_responding;
    }
}
