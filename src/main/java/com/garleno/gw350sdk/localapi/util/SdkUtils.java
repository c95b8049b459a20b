package com.garleno.gw350sdk.localapi.util;

import android.util.Base64;
import android.util.Pair;

import java.nio.charset.StandardCharsets;

/**
 * Helpers of Gw350Sdk: gateway ID check and the credentials used for a login.
 */
public class SdkUtils {
    /**
     * A gateway ID is its serial number: letters and digits, optionally with "-" or "_" inside,
     * 4 to 32 characters. It also prefixes the gateway's topics and mDNS name, so it must not hold
     * "/", "." or spaces.
     */
    private static final String GATEWAY_ID_PATTERN = "[A-Za-z0-9][A-Za-z0-9_-]{2,30}[A-Za-z0-9]";

    private SdkUtils() {
    }

    public static boolean validateGatewayId(String gatewayId) {
        return gatewayId != null && gatewayId.matches(GATEWAY_ID_PATTERN);
    }

    /**
     * Returns the username and the password for a login. With decrypted true the password is
     * decoded from the Base64 form it is kept in; a password that is not valid Base64 is returned
     * as is, so this never throws and the caller's plain-text retry still follows.
     */
    public static Pair<String, String> getUsernameAndPassword(GwParameters params, boolean decrypted) {
        String password = params.getPassword();
        if (decrypted && password != null) {
            try {
                password = new String(Base64.decode(password, Base64.NO_WRAP), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                password = params.getPassword();
            }
        }
        return new Pair<>(params.getUsername(), password);
    }
}
