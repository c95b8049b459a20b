package com.garleno.gw350sdk.localapi.api;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garleno.gw350sdk.localapi.exception.HttpRequestFailedException;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionMode;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionSettings;
import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;
import com.garleno.gw350sdk.localapi.model.request.GwRequest;
import com.garleno.gw350sdk.localapi.model.response.ConnectionSettingsResponse;
import com.garleno.gw350sdk.localapi.model.response.GwResponse;
import com.garleno.gw350sdk.localapi.model.response.LoginResponse;
import com.garleno.gw350sdk.localapi.model.response.ResponseWrapper;
import com.garleno.gw350sdk.localapi.model.response.ScanNetworksResponse;
import com.garleno.gw350sdk.localapi.util.RequestExecutor;
import com.garleno.gw350sdk.localapi.util.RequestFactory;
import com.garleno.gw350sdk.localapi.util.ResponseParser;
import com.garleno.gw350sdk.mdns.GatewayResolveListener;
import com.garleno.gw350sdk.qrcode.QrCodeParser;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gateway HTTP API operations (JSON-RPC over POST /ubus), gateway discovery by mDNS and QR code
 * parsing. Calls are synchronous; run them off the main thread.
 */
public class GwApiService {
    private static final String TAG = "GwApiService";
    /**
     * mDNS service type the gateway announces; its instance name carries the gateway ID.
     */
    static final String GATEWAY_SERVICE_TYPE = "_http._tcp.";

    private RequestFactory requestFactory;
    private ResponseParser responseParser;
    private RequestExecutor requestExecutor;

    public void init() {
        requestFactory = new RequestFactory();
        responseParser = new ResponseParser();
        requestExecutor = new RequestExecutor();
    }

    /**
     * Points all later requests at http://&lt;ipAddress&gt;/ubus.
     */
    public void setGwIpAddress(String ipAddress) {
        requestExecutor.init(ipAddress);
    }

    /**
     * Logs in and returns the session token.
     *
     * @throws HttpRequestFailedException if the gateway can't be reached or refuses the login.
     */
    public String login(String username, String password) {
        ResponseWrapper<LoginResponse> response =
                call(requestFactory.loginRequest(username, password), LoginResponse.class);
        if (response == null || !response.isSuccessful() || response.getData() == null
                || response.getData().getUbusRpcSession() == null) {
            throw new HttpRequestFailedException("Login refused by gateway: " + response);
        }
        return response.getData().getUbusRpcSession();
    }

    /**
     * Wi-Fi networks the gateway's radio sees; empty when it sees none.
     *
     * @throws HttpRequestFailedException if the call is refused, e.g. for an invalid session.
     */
    public List<NetworkInfo> scanNetworks(String token) {
        ResponseWrapper<ScanNetworksResponse> response =
                call(requestFactory.scanNetworksRequest(token), ScanNetworksResponse.class);
        if (response == null || !response.isSuccessful()) {
            throw new HttpRequestFailedException("Network scan failed: " + response);
        }
        if (response.getData() == null || response.getData().getResults() == null) {
            return new ArrayList<>();
        }
        return response.getData().getResults();
    }

    /**
     * Settings of the gateway's Wi-Fi client (station) connection, or null if it has none yet.
     */
    public ConnectionSettings getConnectionSettings(String token) {
        ResponseWrapper<ConnectionSettingsResponse> response = call(
                requestFactory.retrieveConnectionSettingsRequest(token, ConnectionMode.STA),
                ConnectionSettingsResponse.class);
        if (response == null || !response.isSuccessful() || response.getData() == null) {
            return null;
        }
        Map<String, ConnectionSettings> values = response.getData().getValues();
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.values().iterator().next();
    }

    public boolean startSettingsUpdate(String token) {
        return isSuccessful(requestFactory.startSettingsUpdateRequest(token));
    }

    /**
     * Creates the station connection when newWlan is true, else updates the existing one.
     */
    public boolean modifyConnection(String token, String ssid, String encryption, String key, boolean newWlan) {
        GwRequest request = newWlan
                ? requestFactory.createConnectionRequest(token, ssid, encryption, key)
                : requestFactory.updateConnectionRequest(token, ssid, encryption, key);
        return isSuccessful(request);
    }

    public boolean disableAccessPointNetwork(String token, boolean disable) {
        return isSuccessful(requestFactory.changeConnectionStateRequest(token, ConnectionMode.AP, disable));
    }

    public boolean saveSettings(String token) {
        return isSuccessful(requestFactory.saveSettingsRequest(token));
    }

    public Boolean setLmcsConnection(String token, String ipv4, String port) {
        return isSuccessful(requestFactory.setLmcsConfiguration(token, ipv4, port));
    }

    public QrCodeEntity parseQrCode(String qrString) {
        return new QrCodeParser().parse(qrString);
    }

    /**
     * Looks for the gateway on the current network by mDNS: a service of type
     * {@value #GATEWAY_SERVICE_TYPE} whose name contains the gateway ID. The listener gets the
     * gateway's address once it is resolved, or onResolveFailed when timeoutSeconds pass first or
     * discovery can't start. Exactly one of the two is called, on the thread that delivers it.
     *
     * @return false if the device has no mDNS service, true if the search has started.
     */
    public boolean checkGatewayConnection(Context context, String gatewayId, int timeoutSeconds,
                                          GatewayResolveListener listener) {
        NsdManager nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            listener.onResolveFailed();
            return false;
        }
        GatewayDiscovery discovery = new GatewayDiscovery(nsdManager, gatewayId, listener);
        discovery.start(timeoutSeconds);
        return true;
    }

    /**
     * One mDNS search for one gateway, ended by the first resolved match, a failed start or the
     * timeout.
     */
    private static class GatewayDiscovery implements NsdManager.DiscoveryListener {
        private final NsdManager nsdManager;
        private final String wantedName;
        private final GatewayResolveListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final AtomicBoolean finished = new AtomicBoolean(false);

        GatewayDiscovery(NsdManager nsdManager, String gatewayId, GatewayResolveListener listener) {
            this.nsdManager = nsdManager;
            this.wantedName = gatewayId.toLowerCase(Locale.ROOT);
            this.listener = listener;
        }

        void start(int timeoutSeconds) {
            handler.postDelayed(() -> {
                if (finished.compareAndSet(false, true)) {
                    Log.d(TAG, "mDNS discovery timed out");
                    nsdManager.stopServiceDiscovery(this);
                    listener.onResolveFailed();
                }
            }, timeoutSeconds * 1000L);
            nsdManager.discoverServices(GATEWAY_SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, this);
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            Log.w(TAG, "mDNS discovery failed to start: " + errorCode);
            if (finished.compareAndSet(false, true)) {
                handler.removeCallbacksAndMessages(null);
                listener.onResolveFailed();
            }
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            Log.w(TAG, "mDNS discovery failed to stop: " + errorCode);
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            Log.d(TAG, "mDNS discovery started for " + serviceType);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            Log.d(TAG, "mDNS discovery stopped");
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            String name = serviceInfo.getServiceName();
            // Other devices announce the same type; only the one named after this gateway is
            // resolved.
            if (finished.get() || name == null || !name.toLowerCase(Locale.ROOT).contains(wantedName)) {
                return;
            }
            nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                    // Discovery goes on; the timeout reports failure if nothing else resolves.
                    Log.w(TAG, "Can't resolve " + info.getServiceName() + ": " + errorCode);
                }

                @Override
                public void onServiceResolved(NsdServiceInfo info) {
                    if (info.getHost() == null || !finished.compareAndSet(false, true)) {
                        return;
                    }
                    handler.removeCallbacksAndMessages(null);
                    nsdManager.stopServiceDiscovery(GatewayDiscovery.this);
                    listener.onGatewayFound(info.getHost().getHostAddress());
                }
            });
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            Log.d(TAG, "mDNS service lost: " + serviceInfo.getServiceName());
        }
    }

    /**
     * Sends the request; an answer with a JSON-RPC error (e.g. access denied for an invalid
     * session) throws, an answer with a result is parsed into classOfT.
     */
    private <T> ResponseWrapper<T> call(GwRequest request, Class<T> classOfT) {
        GwResponse response = requestExecutor.execute(request);
        if (!response.isSuccessful()) {
            throw new HttpRequestFailedException("Gateway refused request: " + response.getError());
        }
        return responseParser.parse(response, classOfT);
    }

    private boolean isSuccessful(GwRequest request) {
        ResponseWrapper<Object> response = call(request, Object.class);
        return response != null && response.isSuccessful();
    }
}
