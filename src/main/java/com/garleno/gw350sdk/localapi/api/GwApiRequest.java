package com.garleno.gw350sdk.localapi.api;

/**
 * Base for one gateway call. The service is fixed, but the token can be replaced so the request is
 * reused after a new login.
 */
public abstract class GwApiRequest<T> {
    final GwApiService gwApiService;
    String token;

    GwApiRequest(GwApiService gwApiService, String token) {
        this.gwApiService = gwApiService;
        this.token = token;
    }

    /**
     * Set new token to perform all future requests to the Gateway.
     *
     * @param token logged in user's token.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Loads data from gateway's local interface.
     *
     * @return loaded data.
     */
    public abstract T loadDataFromGateway();
}
