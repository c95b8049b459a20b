package com.garleno.gw350sdk.mdns;

/**
 * Used as callback for gateway discovery.
 */
public interface GatewayResolveListener {
    /**
     * Called to inform application about discovery.
     *
     * @param gatewayIp the resolved gateway's IP address
     */
    void onGatewayFound(String gatewayIp);

    /**
     * Is called when automatic discovery of services running in the local network is failed.
     */
    void onResolveFailed();
}
