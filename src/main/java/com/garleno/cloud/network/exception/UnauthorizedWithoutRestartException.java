/*
 * AppException for an unauthorized response that carries the message resource id returned by
 * getErrorMessageResourceId. Its detail message is always the fixed default text.
 */
package com.garleno.cloud.network.exception;

import com.garleno.cloud.exception.AppException;

public class UnauthorizedWithoutRestartException extends AppException {

    /**
     * Static and not final, so it is shared by every instance.
     */
    private static String DEFAULT_MESSAGE_DETAIL = "UnAuthorizedWithoutRestartException";
    private int messageResourceId;

    public UnauthorizedWithoutRestartException(int messageResourceId) {
        super(DEFAULT_MESSAGE_DETAIL);
        this.messageResourceId = messageResourceId;
    }

    @Override
    public int getErrorMessageResourceId() {
        return messageResourceId;
    }
}
