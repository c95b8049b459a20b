/*
 * Request that passes an IPv4 address and port, both as strings, to setLmcsConnection and returns
 * its Boolean result unchanged.
 */
package com.garleno.gw350sdk.localapi.api;

public class GwLmcsRequest extends GwApiRequest<Boolean> {

    private String ipv4;
    private String port;

    public GwLmcsRequest(GwApiService gwApiService, String token, String ipv4, String port) {
        super(gwApiService, token);
        this.ipv4 = ipv4;
        this.port = port;
    }

    @Override
    public Boolean loadDataFromGateway() {
        return gwApiService.setLmcsConnection(token, ipv4, port);
    }
}
