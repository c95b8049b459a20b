/*
 * Any instance, subclasses included, makes notifyFailure log the user out and restart through
 * SplashActivity's logout dialog. The no-argument constructor uses its class name as the detail
 * message.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

public class UnauthorizedException extends AppException {
    private static String DEFAULT_MESSAGE_DETAIL = "UnauthorizedException";

    public UnauthorizedException() {
        super(DEFAULT_MESSAGE_DETAIL);
    }

    public UnauthorizedException(String detailMessage) {
        super(detailMessage);
    }

    public UnauthorizedException(Throwable throwable) {
        super(throwable);
    }

    public UnauthorizedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        // Subclasses such as BadCredentialsException override this id, but they still follow the
        // same logout path.
        return R.string.common_error_unauthorized;
    }
}
