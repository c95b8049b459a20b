/*
 * Carries a string resource id chosen by the caller. Its detail message is always the fixed class
 * name, so notifyFailure displays it by resource id.
 */
package com.garleno.cloud.exception;

public class ValidationException extends AppException {
    private static String DEFAULT_MESSAGE_DETAIL = "ValidationException";
    private int messageResourseId;

    public ValidationException(int messageResourseId) {
        super(DEFAULT_MESSAGE_DETAIL);
        this.messageResourseId = messageResourseId;
    }

    @Override
    public int getErrorMessageResourceId() {
        return messageResourseId;
    }
}
