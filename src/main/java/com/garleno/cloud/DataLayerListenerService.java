/*
 * Answers requests from a paired Wear OS node. A message on /login-data is answered with the
 * stored cloud URL, login and password, and a message on /settings with the temperature unit
 * symbol and the minimum and maximum range in Celsius. Each reply goes back to the sending node on
 * the same path, with the fields joined by "::" and the whole string UTF-8 encoded, then Base64
 * encoded.
 */
package com.garleno.cloud;

import android.util.Base64;
import android.util.Log;

import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import java.nio.charset.StandardCharsets;

public class DataLayerListenerService extends WearableListenerService{

    private static final String TAG = "DataLayerSample";

    private static final String SETTING_PATH = "/settings";
    private static final String LOGIN_PATH = "/login-data";
    private static final String DATA_SPLITTER = "::";

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        // Other paths are ignored, and the request payload itself is never read.
        if (messageEvent.getPath().equals(LOGIN_PATH)) {
            sendCredentials(messageEvent.getSourceNodeId());
        } else if (messageEvent.getPath().equals(SETTING_PATH)){
            sendSettings(messageEvent.getSourceNodeId());
        }
    }

    public void sendCredentials(String nodeId) {
        String url = SharedPreferencesWrapper.getCloudUrl();
        String login = SharedPreferencesWrapper.getLogin();
        String pass = SharedPreferencesWrapper.getPass();

        String message = url + DATA_SPLITTER + login + DATA_SPLITTER + pass;

        Log.d(TAG, "send login mess to watch");
        sendMessage(nodeId, LOGIN_PATH, message);
    }

    public void sendSettings(String nodeId) {
        TemperatureUnit temperatureUnit = SharedPreferencesWrapper.getTemperatureUnits();
        float minRangeTemperatureInCelsius = SharedPreferencesWrapper.getMinRangeTemperatureInCelsius();
        float maxRangeTemperatureInCelsius = SharedPreferencesWrapper.getMaxRangeTemperatureInCelsius();

        // The floats use Java's default string conversion, so a range of 10 to 30 is sent as
        // symbol::10.0::30.0.
        String message = temperatureUnit.getUnitSymbol() + DATA_SPLITTER
                       + minRangeTemperatureInCelsius + DATA_SPLITTER
                       + maxRangeTemperatureInCelsius;

        Log.d(TAG, "send settings mess to watch");
        sendMessage(nodeId, SETTING_PATH, message);

    }

    private void sendMessage(String nodeId, String path, String message) {
        // The returned Task is dropped, so the outcome of delivery is not checked here.
        Wearable.getMessageClient(this).sendMessage(nodeId,
                path,
                encodeBase64(message));
    }

    /**
     * Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline to the payload
     * bytes. On IllegalArgumentException this logs the error and returns null, and sendMessage
     * then passes that null on as the payload.
     */
    private static byte[] encodeBase64(String string) {
        try {
            return Base64.encode(string.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error while encode Base64", e);
        }

        return null;
    }

}
