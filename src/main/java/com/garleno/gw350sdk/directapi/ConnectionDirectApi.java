package com.garleno.gw350sdk.directapi;

import android.content.Context;

import com.garleno.gw350sdk.directapi.model.entity.Parameter;
import com.garleno.gw350sdk.directapi.model.entity.commands.ParameterCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.ParametersCommand;
import com.garleno.gw350sdk.directapi.model.entity.commands.SimpleCommand;
import com.garleno.gw350sdk.directapi.model.error.NoFreeCommandsIdError;
import com.garleno.gw350sdk.directapi.network.SgwClient;
import com.garleno.gw350sdk.directapi.util.ConnectionListener;
import com.garleno.gw350sdk.directapi.util.ConnectionStatusListener;
import com.garleno.gw350sdk.directapi.util.EventListener;
import com.garleno.gw350sdk.directapi.util.UnrecognizedEventListener;

import java.io.InputStream;
import java.util.List;

/**
 * WARNING!
 * Debug messages may contains information that violate privacy which cannot be visible in production mode.
 * Use {@link android.os.Build.VERSION} or other ways to hide debug messages in production.
 */

public class ConnectionDirectApi {

    /**
     * Tag filter for Logcat
     */
    private static final String TAG = "ConnectionDirectApi";
    /**
     * Network client for the gateway
     */
    private SgwClient networkClient;
    /** Gateway id */
    private String gatewayId;
    /** Gateway client work with gateway */
    private GatewayApi gatewayClient;
    /** Device client is lighting and shading devices control services */
    private DeviceApi deviceClient;
    /** Scene client keep scene actions */
    private SceneApi sceneClient;

    /**
     * All three sub-APIs share this one SgwClient. Connection state, subscriptions and command
     * identifiers are therefore common to the instance and to every client it returns.
     */
    public ConnectionDirectApi(Context context, int clientId, String gatewayId, String host, int port) {
        // The clientId is handed only to the network client. The sub-APIs get the gateway ID and
        // the shared client.
        networkClient = new SgwClient(context, gatewayId, host, port, clientId);
        this.gatewayId = gatewayId;
        gatewayClient = new GatewayApi(gatewayId, networkClient);
        deviceClient = new DeviceApi(gatewayId,networkClient);
        sceneClient = new SceneApi(gatewayId,networkClient);
    }
    /** Return gateway id */
    public String getGatewayId() {
        return gatewayId;
    }
    /** Return GatewayClient instance */
    public GatewayApi getGatewayClient() {
        return gatewayClient;
    }
    /** Returning DeviceClient object */
    public DeviceApi getDeviceClient() {
        return deviceClient;
    }
    /** Returning SceneClient object */
    public SceneApi getSceneClient() {
        return sceneClient;
    }
    /**
     * Connects to the gateway.
     *
     * @param listener      Callback after connection with Gateway
     * @param autoReconnect true - reconnect automatically
     */
    public void connect(ConnectionListener listener, boolean autoReconnect) {
        // Credentials and certificate streams are all null here; only the listener and the
        // reconnect flag are passed.
        networkClient.connect(null, null, null, null, null, listener, autoReconnect);
    }

    /**
     * Connects to the gateway with username and password
     *
     * @param username      - String username
     * @param password      - String password
     * @param listener      - Callback after connection with Gateway
     * @param autoReconnect - true - reconnect automatically
     */
    public void connect(String username, String password, ConnectionListener listener, boolean autoReconnect) {

        // Certificate streams and key store password are null, so only username and password are
        // supplied.
        networkClient.connect(username, password, null, null, null, listener, autoReconnect);
    }

    /**
     * Connects to the gateway with username, password and certificates
     *
     * @param username         - String username
     * @param password         - String password
     * @param ca               - CA certificate stream
     * @param userCertificate  - user certificate stream
     * @param keyStorePassword - key store password
     * @param listener         - Callback after connection with Gateway
     * @param autoReconnect    - true - reconnect automatically
     */
    public void connect(String username, String password, InputStream ca, InputStream userCertificate, String keyStorePassword, ConnectionListener listener, boolean autoReconnect) {

        // The only overload that passes certificate streams and the key store password to the
        // network client.
        networkClient.connect(username, password, ca, userCertificate, keyStorePassword, listener, autoReconnect);
    }

    /**
     * Disconnects from the gateway
     **/
    public void disconnect(ConnectionListener listener) {
        // Disconnects the shared client, which also affects the gateway, device and scene clients
        // of this instance.
        networkClient.disconnect(listener);
    }

    /**
     * Sets the listener for connection status changes
     **/
    public void setConnectionListener(ConnectionStatusListener connectionListener) {
        networkClient.setConnectionListener(connectionListener);
    }

    /**
     * Create subscribe for unrecognized status event.
     *
     * @param listener - SDK listener interface
     **/
    public void subscribeToUnrecognizedEvents(final UnrecognizedEventListener listener) {
        // Unrecognized events have their own subscription, separate from subscribeEvents.
        networkClient.subscribeUnrecognizedEvents(listener);
    }

    /**
     * Create UnSubscribe for unrecognized status event.
     **/
    public void unsubscribeFromUnrecognizedEvents() {
        networkClient.unsubscribeUnrecognizedEvents();
    }

    /**
     * Create subscribe for events
     *
     * @param listener - SDK listener interface
     **/
    public void subscribeEvents(final EventListener listener) {
        // Same client method that the sub-API subscribe methods use, so listeners registered there
        // and here go to one network client.
        networkClient.subscribeEvents(listener);
    }

    /**
     * Unsubscribe from events
     **/
    public void unsubscribeEvents() {
        // Unlike the sub-API unsubscribe methods, this does not target one event group.
        networkClient.unsubscribeEvents();
    }

    /** Simple command types with no set parameters.
     *   Execute the command by name.
     * @param commandName - command name
     * @param entityId - Gateway id or device id
     * @return - command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int sendCommand(String commandName, String entityId) throws NoFreeCommandsIdError {
        // Generic path: sent with sendCommand, while the sub-APIs use sendCommandDevice,
        // sendCommandSgw or sendCommandScene.
        SimpleCommand simpleCommand = new SimpleCommand(commandName, entityId);
        return networkClient.sendCommand(simpleCommand);
    }

    /**Execute the command with parameter by name.
     * @param commandName - command name
     * @param entityId - Gateway id or device id
     * @param parameter - Parameter for command execute
     * @return - command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int sendCommand(String commandName, String entityId, Parameter parameter) throws NoFreeCommandsIdError {
        // Same routing as the simple form, with one parameter attached.
        ParameterCommand command = new ParameterCommand(commandName, entityId, parameter);
        return networkClient.sendCommand(command);
    }

    /** Execute the command with parameters by name.
     * @param commandName - command name
     * @param entityId - Gateway id or device id
     * @param parameters - Parameters for command execute
     * @return - command identifier
     * @throws NoFreeCommandsIdError - Can't find free command identifier
     */
    public int sendCommand(String commandName, String entityId, List<Parameter> parameters) throws NoFreeCommandsIdError {
        ParametersCommand command = new ParametersCommand(commandName, entityId, parameters);
       // Same routing as the simple form, with a list of parameters attached.
       return networkClient.sendCommand(command);
    }

}
