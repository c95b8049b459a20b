/*
 * Turns a raw server error body into a ServerErrorResponse.
 */
package com.garleno.cloud.network.exception;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserUtil {

    /**
     * Missing keys give result code 0 and an empty message. A body that is not valid JSON becomes
     * the message unchanged, without setting a result code, and its stack trace is printed.
     */
    public static ServerErrorResponse parseError(String jsonString) {
        ServerErrorResponse response = new ServerErrorResponse();
        try {
            JSONObject json = new JSONObject(jsonString);
            response.setResultCode(json.optInt("resultCode", 0));
            response.setMessage(json.optString("message", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            response.setMessage(jsonString);
        }
        return response;
    }
}
