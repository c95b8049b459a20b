package com.garleno.gw350sdk.localapi.service;

/**
 * Contains constants for RequestService.
 */
public class RequestServiceConst {
    /**
     * Suffix of request uri.
     */
    public static final String REQUEST_URI = "ubus";
}
