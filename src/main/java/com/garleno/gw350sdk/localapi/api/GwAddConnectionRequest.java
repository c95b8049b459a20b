/*
 * Request that sets up a wireless network on the gateway through a fixed sequence of local API
 * calls. It reads the current connection settings, starts a settings update, modifies the
 * connection, disables the access point and then saves. A failing step logs a warning and returns
 * false at once; true means all four calls after the read returned true.
 */
package com.garleno.gw350sdk.localapi.api;

import android.util.Log;

import com.garleno.gw350sdk.localapi.model.entity.ConnectionSettings;

public class GwAddConnectionRequest extends GwApiRequest<Boolean> {
    private static final String TAG = "GwAddConnectionRequest";

    private final String ssid;
    private final String encryption;
    private final String key;

    public GwAddConnectionRequest(GwApiService gwApiService, String token,
                                  String ssid, String encryption, String key) {
        super(gwApiService, token);
        this.ssid = ssid;
        this.encryption = encryption;
        this.key = key;
    }

    @Override
    public Boolean loadDataFromGateway() {
        ConnectionSettings connectionSettings = gwApiService.getConnectionSettings(token);
        // A null settings result marks the network as new, and that flag is passed to
        // modifyConnection as newWlan.
        boolean newWlan = connectionSettings == null;

        // Starts gateway settings update.
        if (!gwApiService.startSettingsUpdate(token)) {
            Log.w(TAG, "Can't start settings update");
            return false;
        }

        // Modify gateway wireless network connection.
        if (!gwApiService.modifyConnection(token, ssid, encryption, key, newWlan)) {
            Log.w(TAG, "Can't modify gateway connection");
            return false;
        }

        // Disable gateway access point network.
        if (!gwApiService.disableAccessPointNetwork(token, true)) {
            Log.w(TAG, "Can't disable gateway access point");
            return false;
        }

        // Saving runs only when every earlier step returned true, since each failure returns
        // before reaching it.
        if (!gwApiService.saveSettings(token)) {
            Log.w(TAG, "Can't save settings");
            return false;
        }
        return true;
    }
}
