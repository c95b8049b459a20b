package com.garleno.gw350sdk.localapi.util;

/**
 * Parameters of the gateway the SDK was set up for. The token is the session of the last login; it
 * is null until the first login.
 */
public class GwParameters {
    private final String gatewayId;
    private final String username;
    /**
     * As given to setup; SdkUtils decides whether it is used decoded or as is.
     */
    private final String password;
    private final String ipAddress;
    private String token;

    public GwParameters(String gatewayId, String username, String password, String ipAddress) {
        this.gatewayId = gatewayId;
        this.username = username;
        this.password = password;
        this.ipAddress = ipAddress;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
