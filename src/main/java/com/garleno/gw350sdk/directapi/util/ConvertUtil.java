/*
 * Converts a boolean to its lowercase text form, "true" or "false".
 */
package com.garleno.gw350sdk.directapi.util;

public class ConvertUtil {
    public static String getString(boolean data) {
        return data ? "true" : "false";
    }
}
