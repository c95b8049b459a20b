package com.garleno.gw350sdk.mdns;

/**
 * Used as callback for gateway discovery.
 */
public interface GatewayResolveListener {
    /**
     * Called to inform application about discovery.
     *
     * @param baseUrl is the url of found service.
     */
    void onGatewayFound(String baseUrl);

    /**
     * Is called when automatic discovery of services running in the local network is failed.
     */
    void onResolveFailed();
}
