package com.garleno.gw350sdk.directapi.model.error;

/**
 * Exception to indicate that no more commands id is available.
 */
public class NoFreeCommandsIdError extends SgwClientError {

    /**
     * Extends SgwClientError, so catching the SDK base error also catches this one.
     */
    public NoFreeCommandsIdError() {
        super();
    }

    public NoFreeCommandsIdError(String errorMessage) {
        super(errorMessage);
    }

    public NoFreeCommandsIdError(Throwable cause) {
        super(cause);
    }

    public NoFreeCommandsIdError(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
