/*
 * Represents rejected login credentials. It only changes the message resource. Because it is an
 * UnauthorizedException, notifyFailure still sends it down the logout path.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.core.R;

public class BadCredentialsException extends UnauthorizedException {

    public BadCredentialsException(String detailMessage) {
        super(detailMessage);
    }

    public BadCredentialsException(Throwable throwable) {
        super(throwable);
    }

    public BadCredentialsException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    @Override
    public int getErrorMessageResourceId() {
        return R.string.login_error_auth_fail;
    }
}
