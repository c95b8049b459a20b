package com.garleno.cloud.exception;


/**
 * A server error whose result code has its own description. That description is the message
 * shown for it.
 */
public class ServerException extends AppException {

    private final int descriptionResourceId;

    public ServerException(int descriptionResourceId) {
        // No detail text, so the description resource is what is shown.
        super((String) null);
        this.descriptionResourceId = descriptionResourceId;
    }

    @Override
    public int getErrorMessageResourceId() {
        return descriptionResourceId;
    }
}
