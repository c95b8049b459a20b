/*
 * Signals a mismatch of API versions and maps it to the common API version string.
 * ErrorProcessor.notifyFailure either shows that string as a warning or logs the user out.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.R;

public class ApiVersionException extends AppException {

    public ApiVersionException(String detailMessage) {
        super(detailMessage);
    }

    public ApiVersionException(Throwable throwable) {
        super(throwable);
    }

    public ApiVersionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.common_error_api_version;
    }
}
