/*
 * Checked exception carrying an optional message and cause; each constructor passes its arguments
 * unchanged to the matching Exception constructor.
 */
package com.garleno.gw350sdk.directapi.model.error;

/**
 * Base exception for the SDK.
 */
public class SgwClientError extends Exception {

    public SgwClientError() {
        super();
    }

    public SgwClientError(String errorMessage) {
        super(errorMessage);
    }

    public SgwClientError(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }

    public SgwClientError(Throwable cause) {
        super(cause);
    }
}
