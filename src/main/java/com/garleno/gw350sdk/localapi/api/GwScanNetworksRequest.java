/*
 * Request that asks the gateway to scan networks and returns the NetworkInfo list from
 * scanNetworks as it is.
 */
package com.garleno.gw350sdk.localapi.api;

import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;

import java.util.List;

public class GwScanNetworksRequest extends GwApiRequest<List<NetworkInfo>> {

    public GwScanNetworksRequest(GwApiService gwApiService, String token) {
        super(gwApiService, token);
    }

    @Override
    public List<NetworkInfo> loadDataFromGateway() {
        return gwApiService.scanNetworks(token);
    }
}
