package com.garleno.gw350sdk.localapi.util;

import com.garleno.gw350sdk.localapi.model.entity.Connection;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionMatch;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionMode;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionSettings;
import com.garleno.gw350sdk.localapi.model.entity.ConnectionUpdate;
import com.garleno.gw350sdk.localapi.model.entity.LmcsConnection;
import com.garleno.gw350sdk.localapi.model.entity.Login;
import com.garleno.gw350sdk.localapi.model.entity.NetworkDevice;
import com.garleno.gw350sdk.localapi.model.request.GwRequest;
import com.garleno.gw350sdk.localapi.model.request.RequestAction;
import com.garleno.gw350sdk.localapi.model.request.RequestParameters;
import com.garleno.gw350sdk.localapi.model.request.RequestTarget;

/**
 * Simplifies making requests to GW350.
 */
public class RequestFactory {
    /**
     * Creates request for login to gateway.
     *
     * @param username is name of user to log in.
     * @param password is password of this user.
     *
     * @return request.
     */
    public GwRequest loginRequest(final String username, final String password) {
        // Every builder creates new objects, so one request can be changed or sent without
        // affecting another.
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken("00000000000000000000000000000000");
        requestParameters.setTarget(RequestTarget.SESSION);
        requestParameters.setAction(RequestAction.LOGIN);

        requestParameters.setRequestValue(new Login(username, password));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for scanning for available wifi networks.
     * Gateway uses its wlan interface to scan for wifi networks.
     *
     * @param token is authentication token.
     *
     * @return request.
     */
    public GwRequest scanNetworksRequest(final String token) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.IWINFO);
        requestParameters.setAction(RequestAction.SCAN);

        // The same radio0 device is used by the status request and by makeConnectionSettings, so
        // scan, status and new connections all refer to one radio.
        requestParameters.setRequestValue(new NetworkDevice("radio0"));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for retrieving its connection status.
     *
     * @param token is authentication token.
     *
     * @return request.
     */
    public GwRequest retrieveConnectionStatusRequest(final String token) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.WWAN_INTERFACE);
        requestParameters.setAction(RequestAction.STATUS);

        // Carries the same device value as the scan request, although the target here is the wwan
        // interface.
        requestParameters.setRequestValue(new NetworkDevice("radio0"));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for retrieving its connection settings of specified mode.
     *
     * @param token is authentication token.
     * @param mode is mode of connection to retrieve settings for.
     *
     * @return request.
     */
    public GwRequest retrieveConnectionSettingsRequest(final String token, final ConnectionMode mode) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.UCI);
        requestParameters.setAction(RequestAction.GET);

        // Selects wifi-iface sections of the wireless config by mode; a null mode throws
        // NullPointerException at getValue.
        requestParameters.setRequestValue(
                new Connection("wireless", "wifi-iface",
                        new ConnectionMatch(mode.getValue())));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for creating a connection with specified parameters.
     *
     * @param token is authentication token.
     * @param ssid is identifier of network to which gateway should connect.
     * @param encryption is type of encryption to use.
     * @param key is secure key value to use authorization in wifi network.
     *
     * @return request.
     */
    public GwRequest createConnectionRequest(final String token, final String ssid, final String encryption,
                                             final String key) {

        // ADD creates a new section; updateConnectionRequest sends the same payload with SET.
        return createOrUpdateConnectionRequest(token, ssid, encryption, key, true);
    }

    /**
     * Creates request for gateway for updating its connection with specified parameters.
     *
     * @param token is authentication token.
     * @param ssid is identifier of network to which gateway should connect.
     * @param encryption is type of encryption to use.
     * @param key is secure key value to use authorization in wifi network.
     *
     * @return request.
     */
    public GwRequest updateConnectionRequest(final String token, final String ssid, final String encryption,
                                             final String key) {

        return createOrUpdateConnectionRequest(token, ssid, encryption, key, false);
    }

    /**
     * Creates request for gateway for changing its connection state.
     *
     * @param token is authentication token.
     * @param mode is mode of connection to change state of.
     * @param disable is true if connection should be disabled now.
     *
     * @return request.
     */
    public GwRequest changeConnectionStateRequest(final String token, final ConnectionMode mode,
                                                  final boolean disable) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.UCI);
        requestParameters.setAction(RequestAction.SET);

        // The flag travels as a string: true becomes "1" (disabled), false becomes "0" (enabled).
        final ConnectionSettings connectionSettings = new ConnectionSettings(disable ? "1" : "0");

        requestParameters.setRequestValue(
                new Connection("wireless", "wifi-iface",
                        new ConnectionMatch(mode.getValue()),
                        connectionSettings));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for declaring that connection settings update is going to be done
     * and it is necessary to prepare.
     *
     * @param token is authentication token.
     *
     * @return request.
     */
    public GwRequest startSettingsUpdateRequest(final String token) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.WIFI_PROVISION);
        // By this method's contract, this is sent before the requests that change connection
        // settings.
        requestParameters.setAction(RequestAction.HELLO);

        requestParameters.setRequestValue(
                new ConnectionUpdate("Starting with settings update"));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for saving its connection settings.
     *
     * @param token is authentication token.
     *
     * @return request.
     */
    public GwRequest saveSettingsRequest(final String token) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.UCI);
        requestParameters.setAction(RequestAction.COMMIT);

        // Names only the wireless config, which every connection request in this class changes;
        // per this method's contract, those changes are saved by this request.
        requestParameters.setRequestValue(
                new Connection("wireless"));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for setting LMCS configuration.
     *
     * @param token is authentication token.
     *
     * @return request.
     */
    public GwRequest setLmcsConfiguration(final String token, final String ipv4, String port) {
        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.SGW_SYSEVT);
        // ipv4 and port are passed on as given; nothing here checks their format.
        requestParameters.setAction(RequestAction.MQTT_SET_BR);

        requestParameters.setRequestValue(
                new LmcsConnection(ipv4, port));

        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Creates request for gateway for updating or creation of a connection.
     *
     * @param token is authentication token.
     * @param ssid is name of network to which gateway should connect.
     * @param encryption is type of encryption should be used in normal remote network.
     * @param key is secure key value to use authorization in wifi network.
     * @param newConnection is true if connection should be created.
     *
     * @return request.
     */
    private GwRequest createOrUpdateConnectionRequest(final String token, final String ssid, final String encryption,
                                                      final String key, final boolean newConnection) {

        final GwRequest request = new GwRequest();
        final RequestParameters requestParameters = new RequestParameters();

        requestParameters.setToken(token);
        requestParameters.setTarget(RequestTarget.UCI);
        // Create and update differ only in this action; the payload is identical.
        requestParameters.setAction(newConnection ? RequestAction.ADD : RequestAction.SET);
        requestParameters.setRequestValue(
                new Connection("wireless", "wifi-iface",
                        new ConnectionMatch(ConnectionMode.STA.getValue()),
                        makeConnectionSettings(ssid, encryption, key)));
        request.setParameters(requestParameters);

        return request;
    }

    /**
     * Makes ConnectionSettings for a new connection with specified parameters.
     *
     * @param ssid is name of network to which gateway should connect.
     * @param encryption is type of encryption should be used in normal remote network.
     * @param key is secure key value to use authorization in wifi network.
     *
     * @return created ConnectionSettings.
     */
    private ConnectionSettings makeConnectionSettings(final String ssid, final String encryption,
                                                      final String key) {
        // Only ssid, encryption and key come from the caller; network, device and mode are fixed
        // below.
        final ConnectionSettings settings = new ConnectionSettings(ssid, encryption, key);

        settings.setNetwork("wwan");
        settings.setDevice("radio0");
        settings.setMode(ConnectionMode.STA.getValue());
        // "0" means the new connection is enabled, not disabled.
        settings.setDisabled("0");

        return settings;
    }
}
