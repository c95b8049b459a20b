/*
 * Base type for every error the app reports. Subclasses supply a string resource id, and
 * getMessage chooses the text to show from the cause or from the detail message.
 */
package com.garleno.cloud.exception;

import com.garleno.cloud.network.exception.CloudException;

public abstract class AppException extends Exception {

    public AppException(String detailMessage) {
        super(detailMessage);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }

    public AppException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public String getMessage() {
        String message = null;

        // A CloudException cause takes precedence: its cloud message is returned even when it is
        // null, with no fallback to the detail message.
        if(getCause() != null && getCause() instanceof CloudException) {
            message = ((CloudException)getCause()).getCloudMessage();
        } else {
            message = super.getMessage();
            // The cause-only constructor already sets the detail message to cause.toString(). This
            // fallback therefore matters when a null detail message is passed together with a
            // cause.
            if (message == null && getCause() != null) {
                message = getCause().getMessage();
            }
        }
        return message;
    }

    public abstract int getErrorMessageResourceId();
}
