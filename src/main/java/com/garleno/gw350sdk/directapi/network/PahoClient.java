/*
 * Implements NetworkClient on top of one Paho MqttAndroidClient created per instance. connect
 * builds connection options, including optional mutual TLS from a PKCS12 client key and an X.509
 * CA certificate, then starts an asynchronous connect. Only after that connect succeeds does it
 * install the callback that passes arriving messages to the registered listeners and reports lost
 * connections. The listener list and status listener are shared state read by that callback, and
 * disconnect clears the list before closing. Failures are logged and, where a ConnectionListener
 * is given, reported as SgwClientError.
 */
package com.garleno.gw350sdk.directapi.network;

import android.content.Context;
import android.util.Log;

import com.garleno.gw350sdk.directapi.model.error.SgwClientError;
import com.garleno.gw350sdk.directapi.util.ConnectionListener;
import com.garleno.gw350sdk.directapi.util.ConnectionStatusListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

public class PahoClient implements NetworkClient {

    /**
     * Quiesce timeout in milliseconds passed to MqttAndroidClient.disconnect, giving in-flight
     * work that long to finish before the connection closes.
     */
    private static final int DISCONNECT_DELAY = 250;
    private static final String TAG = "PahoClient";

    private final MqttAndroidClient client;
    private ConnectionStatusListener connectionListener;
    /**
     * Read on each arrived message by the callback set in addEventListeners; duplicates are kept,
     * so a listener added twice is called twice per message.
     */
    private List<MessageListener> messageListener = new ArrayList<>();

    /**
     * Only creates the Android client; no network activity happens until connect is called.
     */
    public PahoClient(Context context, String brokerUrl, String clientID) {
        this.client = new MqttAndroidClient(context, brokerUrl, clientID);
    }

    /**
     * Connects to the server.
     * @param username username. Can be null.
     * @param password password. Can be null.
     * @param certificateStream auth certificate. Can be null.
     * @param privateKeyStream private key. Can be null.
     * @param keystorePassword keystore password to unlock the private key. Can be null.
     * @param listener connection listener. Can be null.
     * @param isReconnectEnabled Enable/disable the reconnect feature
     */
    @Override
    public void connect(String username, String password, InputStream certificateStream, InputStream privateKeyStream, String keystorePassword, ConnectionListener listener, boolean isReconnectEnabled) {
        try {
            // Building the options can throw MqttSecurityException (a subclass of MqttException)
            // from the TLS setup, which the catch below reports through listener.onFailure.
            final MqttConnectOptions connectionOptions =
                    getConnectionOptions(username, password, certificateStream, privateKeyStream, keystorePassword, isReconnectEnabled);
            // connect returns at once; the outcome arrives later on one of the two callbacks
            // below.
            this.client.connect(connectionOptions).setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "Success connected");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    // listener.onSuccess runs before the message callback is installed, and until
                    // this line no arriving message or lost connection reaches any listener.
                    addEventListeners();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "Failed connection with exception " + exception.getMessage(), exception);
                    if (listener != null) {
                        // The Paho exception becomes the cause of the SgwClientError given to the
                        // caller.
                        listener.onFailure(new SgwClientError(exception));
                    }
                }
            });
        } catch (MqttException e) {
            Log.d(TAG, "Catch exception while connecting " + e.getMessage(), e);
            if (listener != null) {
                listener.onFailure(new SgwClientError(e));
            }
        }
    }

    @Override
    public void setConnectionListener(ConnectionStatusListener listener) {
        connectionListener = listener;
    }

    @Override
    public void addMessageListener(MessageListener listener) {
        this.messageListener.add(listener);
    }

    @Override
    public void clearMessageListeners() {
        this.messageListener.clear();
    }

    @Override
    public void subscribeTopic(String topic, int qos) {
        try {
            // Only exceptions thrown while issuing the subscribe are caught, and they are logged,
            // not reported to the caller.
            this.client.subscribe(topic, qos);
        } catch (MqttException e) {
            Log.d(TAG, "Subscribe to topic " + topic + " failed: ", e);
        }
    }

    @Override
    public void unsubscribeTopic(String topic) {
            try {
                // As with subscribe, a failure here is only logged and the caller is not told.
                client.unsubscribe(topic);
            } catch (MqttException e) {
                Log.d(TAG, "Unsubscribe to topic "+topic+" failed: ", e);
                e.printStackTrace();
            }
    }

    @Override
    public boolean sendMessage(String topic, String message) {
        try {
            // getBytes uses the platform default charset; the new message keeps Paho's default QoS
            // and is not retained.
            final MqttMessage mqttMessage = new MqttMessage(message.getBytes());
            this.client.publish(topic, mqttMessage);
            Log.d(TAG, "Message sent " + mqttMessage);
            // true only means publish was accepted without throwing; delivery is not confirmed at
            // this point.
            return true;
        } catch (MqttException e) {
            Log.d(TAG, "Command send (" + message + ") failed: ", e);
            return false;
        }
    }

    @Override
    public void disconnect(ConnectionListener listener) {
        try {
            // Listeners are cleared before the disconnect outcome is known, so even if disconnect
            // fails, later messages reach no listener until new ones are added.
            clearMessageListeners();
            // The null argument is the user context; the listener below reports the result
            // asynchronously.
            client.disconnect(DISCONNECT_DELAY, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "Success disconnect");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.d(TAG, "Disconnect failed: ", exception);
                    if (listener != null) {
                        listener.onFailure(new SgwClientError(exception));
                    }
                }
            });
        } catch (MqttException e) {
            // In this path the caller's listener receives no callback.
            Log.d(TAG, "Disconnect failed: ", e);
            e.printStackTrace();
        }
    }

    private MqttConnectOptions getConnectionOptions(String username, String password, InputStream certificateStream, InputStream privateKeyStream, String keystorePassword, boolean isReconnectEnabled) throws MqttSecurityException {
        final MqttConnectOptions connectOptions = new MqttConnectOptions();
        connectOptions.setAutomaticReconnect(isReconnectEnabled);
        // With clean session off, the broker keeps subscriptions and queued messages for this
        // client ID across reconnects.
        connectOptions.setCleanSession(false);
        // A blank or whitespace-only username is left unset, while a password is set whenever it
        // is non-null, even if empty.
        if (username != null && !username.trim().isEmpty()) {
            connectOptions.setUserName(username);
        }
        if (password != null) {
            connectOptions.setPassword(password.toCharArray());
        }
        // A TLS socket factory is set only when both streams are given; if either is null, both
        // are ignored.
        if (certificateStream != null && privateKeyStream != null) {
            connectOptions.setSocketFactory(getSSLSocketFactory(certificateStream, privateKeyStream, keystorePassword));
        }
        return connectOptions;
    }

    private void addEventListeners() {
        this.client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                // A null cause still produces SgwClientError(null), so status listeners must cope
                // with a missing cause.
                if (cause == null) {
                    Log.d(TAG, "connectionLost");
                } else {
                    Log.d(TAG, "connectionLost with error " + cause.getMessage(), cause);
                }
                if (connectionListener != null) {
                    // Reported whether or not automatic reconnect is enabled.
                    connectionListener.connectionLost(new SgwClientError(cause));
                }

            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                Log.d(TAG, "get message in topic '" + topic + "': " + message.toString());
                // Each listener receives the payload decoded by MqttMessage.toString, in the order
                // the listeners were added.
                for (MessageListener listener : messageListener) {
                    listener.onMessageArrived(topic, message.toString());
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                Log.d(TAG, "deliveryComplete");
            }
        });
    }

    private SSLSocketFactory getSSLSocketFactory(InputStream certificateInputStream, InputStream privateKeyInputStream,
                                                 String keystorePassword) throws MqttSecurityException {
        try {
            // A null password is treated as empty and is used both to open the PKCS12 store and to
            // unlock its key.
            keystorePassword = (keystorePassword == null) ? "" : keystorePassword;
            final KeyStore privateKeyStore = KeyStore.getInstance("PKCS12");
            // The private key stream must hold a PKCS12 bundle; its key and certificate identify
            // this client to the server.
            privateKeyStore.load(privateKeyInputStream, keystorePassword.toCharArray());

            final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(privateKeyStore, keystorePassword.toCharArray());

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom lets the SSLContext use its default randomness source.
            sslContext.init(keyManagerFactory.getKeyManagers(), getTrustManager(certificateInputStream), null);
            return sslContext.getSocketFactory();
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | KeyManagementException | UnrecoverableKeyException e) {
            // Every setup failure is turned into MqttSecurityException, so callers handle a single
            // exception type.
            throw new MqttSecurityException(e);
        }
    }

    private TrustManager[] getTrustManager(InputStream certificateInputStream) throws IOException, CertificateException, KeyStoreException, NoSuchAlgorithmException {
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // The trust store holds only the one CA certificate, so the server chain must lead to it;
        // default system CAs are not consulted.
        final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");

        // try-with-resources closes the certificate stream through the buffered wrapper; the
        // private key stream is not closed in this class.
        try (InputStream caInputStream = new BufferedInputStream(certificateInputStream)) {
            // Only the first certificate in the stream is read.
            final X509Certificate ca = (X509Certificate) certificateFactory.generateCertificate(caInputStream);

            // Loading with null creates an empty keystore, which must happen before
            // setCertificateEntry can be called.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            trustManagerFactory.init(keyStore);
        }

        return trustManagerFactory.getTrustManagers();
    }
}
