package com.garleno.gw350sdk.directapi.network;

import com.garleno.gw350sdk.directapi.util.ConnectionListener;
import com.garleno.gw350sdk.directapi.util.ConnectionStatusListener;

import java.io.InputStream;

/**
 * MQTT client abstraction.
 */
public interface NetworkClient {

    /**
     * Connect to the endpoint
     * @param username username. Can be null.
     * @param password password. Can be null.
     * @param certificateStream auth certificate. Can be null.
     * @param privateKeyStream private key. Can be null.
     * @param keystorePassword keystore password to unlock the private key. Can be null.
     * @param listener connection listener. Can be null.
     * @param isReconnectEnabled Enable/disable the reconnect feature
     */
    void connect(String username, String password, InputStream certificateStream, InputStream privateKeyStream, String keystorePassword,
                 ConnectionListener listener, boolean isReconnectEnabled);

    /**
     * Set a connection status callback to get notified on connection lost.
     *
     * @param listener responder callback
     */
    void setConnectionListener(ConnectionStatusListener listener);

    /**
     * Add a message listener to  get notified on new messages.
     *
     * @param listener responder callback
     */
    void addMessageListener(MessageListener listener);

    /**
     * Remove all message listener added previously.
     */
    void clearMessageListeners();

    /**
     * Subscribe to a topic with a QoS.
     *
     * @param topic Topic to subscribe to
     * @param qos   QoS to use
     */
    void subscribeTopic(String topic, int qos);

    /**
     * Unsubscribe from a topic.
     *
     * @param topic Topic to unsubscribe
     */
    void unsubscribeTopic(String topic);

    /**
     * Send a message to a specific topic. This will fail if there's no active connection.
     *
     * @param topic   MQTT topic to send the message to
     * @param message Message to send to the server
     * @return true if the message was sent to Eclipse Paho MQTT, otherwise false
     */
    boolean sendMessage(String topic, String message);

    /**
     * Disconnects from the broker. In PahoClient, message listeners are cleared first and the
     * listener, which can be null, gets the asynchronous result.
     */
    void disconnect(ConnectionListener listener);

    /**
     * Every registered listener gets every message from every subscribed topic, so the topic
     * argument is what separates subscriptions.
     */
    interface MessageListener {
        void onMessageArrived(String topic, String message);
    }
}
