package com.garleno.gw350sdk.localapi.exception;

/**
 * Thrown when a request to the gateway's local interface fails: no answer, a non-2xx HTTP code, an
 * empty body, or an answer that refuses the call. It is unchecked, so Gw350Sdk's relogin-and-retry
 * path (which catches RuntimeException) handles it.
 */
public class HttpRequestFailedException extends RuntimeException {

    public HttpRequestFailedException(String message) {
        super(message);
    }

    public HttpRequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
