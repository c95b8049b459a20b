package com.garleno.gw350sdk;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.garleno.gw350sdk.localapi.api.GwAddConnectionRequest;
import com.garleno.gw350sdk.localapi.api.GwApiRequest;
import com.garleno.gw350sdk.localapi.api.GwApiService;
import com.garleno.gw350sdk.localapi.api.GwLmcsRequest;
import com.garleno.gw350sdk.localapi.api.GwScanNetworksRequest;
import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;
import com.garleno.gw350sdk.localapi.util.GwParameters;
import com.garleno.gw350sdk.localapi.util.SdkUtils;
import com.garleno.gw350sdk.mdns.GatewayResolveListener;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;

import java.util.List;

/**
 *  WARNING!
 *  Debug messages may contains information that violate privacy which cannot be visible in production mode.
 *  Use {@link android.os.Build.VERSION} or other ways to hide debug messages in production.
 */

public class Gw350Sdk {

    /**
     *  Tag filter for Logcat
     */
    private static final String TAG = "Gw350Sdk";
    /**
     *  Class for Gateway HTTP API operations.
     */
    private final GwApiService gwApiService = new GwApiService();
    /**
     *  Params about connected Gateway
     */
    private GwParameters params;

    /**
     * Creates <code>Gw350Sdk</code> instance and warms up internal services.
     */
    public Gw350Sdk() {
        // Runs once per instance, before any setup call, so the API service is ready even if setup
        // later fails.
        gwApiService.init();
    }

    /**
     * Call this method before any other methods.
     * @param gatewayId - gw350 gateway ID
     * @param username - gw350 login
     * @param password - gw350 password
     * @param ipAddress - gw350 IP address
     * @return - true success / false - fail
     */
    public boolean setup(String gatewayId, String username, String password, String ipAddress) {
        // An invalid ID returns false and leaves params as before. After a first failed call
        // params stays null, and scan, addConnection, findGateway and setLmcsConnection would
        // throw NullPointerException on it.
        if (!SdkUtils.validateGatewayId(gatewayId)) {
            Log.e(TAG, "Incorrect gateway ID = " + gatewayId);
            return false;
        }
        // A successful call replaces the whole parameter set, so credentials from an earlier setup
        // are no longer used for relogin.
        params = new GwParameters(gatewayId, username, password, ipAddress);
        // The service gets the address separately from params, so both must be set here together.
        gwApiService.setGwIpAddress(ipAddress);
        return true;
    }

    /**
     * Use setup method before using this method.
     *
     * @return List of NetworkInfo of available Wi-Fi
     */
    public List<NetworkInfo> scan() {
        GwScanNetworksRequest request = new GwScanNetworksRequest(gwApiService, params.getToken());
        return execute(request);
    }

    /**
     * Use setup method before using this method.
     *
     * @param ssid - Name of connection
     * @param encryption - Custom Wi-Fi encryption
     * @param key - Wi-Fi password
     * @return result of connection adding
     */
    public boolean addConnection(String ssid, String encryption, String key) {
        GwAddConnectionRequest request = new GwAddConnectionRequest(gwApiService, params.getToken(), ssid, encryption, key);
       return execute(request);
    }

    /**
     * Use setup method before using this method.
     * Checks that the configured gateway can be reached.
     *
     * @param context - android SDK context
     * @param timeoutSeconds - timeout for search gw350
     * @param listener - SDK GatewayResolveListener destination listener
     *
     * @return - boolean
     */
    public boolean findGateway(Context context, int timeoutSeconds, GatewayResolveListener listener) {
        return gwApiService.checkGatewayConnection(context, params.getGatewayId(), timeoutSeconds, listener);
    }

    /**
     * Parse gw350 QR code
     *
     * @param qrString = gw350 QR code string data
     * @return QrCodeEntity instance
     * */
    public QrCodeEntity parseQrCode(String qrString) {
        return gwApiService.parseQrCode(qrString);
    }

    /**
     * Use setup method before using this method.
     *
     * @param ipv4 - LMCS IPv4 address
     * @param port - LMCS port
     *
     * @return boolean - true success, false - error
     */
    public boolean setLmcsConnection(String ipv4, String port) {
        final GwLmcsRequest request = new GwLmcsRequest(gwApiService, params.getToken(), ipv4, port);
        return execute(request);
    }

    /**
     * Internal method
     */
    private <T> T execute(GwApiRequest<T> request){
        // Any RuntimeException from the first attempt leads to one relogin and exactly one retry.
        // Checked exceptions are not caught here.
        try {
            return request.loadDataFromGateway();
        } catch (RuntimeException e) {
            Log.e(TAG, "Exception while executing request, try to relogin.", e);
            return tryToRelogin(request);
        }
    }

    /**
     * Internal method
     */
    private <T> T tryToRelogin(GwApiRequest<T> request) {
        // Login is tried twice: first with the pair from getUsernameAndPassword(params, true),
        // then with the pair from the false variant. Only the second failure reaches the caller.
        Pair<String, String> usernameAndPassword = SdkUtils.getUsernameAndPassword(params, true);
        String token = null;
        try {
            token = gwApiService.login(usernameAndPassword.first, usernameAndPassword.second);
        } catch (RuntimeException decryptedPasswordException) {
            Log.e(TAG, "Exception while trying to relogin with decrypted password: ", decryptedPasswordException);
            //  try password in plain text just in case
            usernameAndPassword = SdkUtils.getUsernameAndPassword(params, false);
            try {
                token = gwApiService.login(usernameAndPassword.first, usernameAndPassword.second);
            } catch (RuntimeException plainPasswordException) {
                Log.e(TAG, "Exception while trying to relogin with plain password: ", plainPasswordException);
                throw plainPasswordException;
            }
        }
        // The new token is stored before the retry, so later requests built from params.getToken()
        // use it too.
        params.setToken(token);
        // The request was built with the old token, so it must be updated before being sent again.
        request.setToken(params.getToken());
        // The retry runs without a catch, so a second failure propagates to the caller of execute.
        return request.loadDataFromGateway();
    }
}
