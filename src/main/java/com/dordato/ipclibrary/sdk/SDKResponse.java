package com.dordato.ipclibrary.sdk;

import org.json.JSONObject;

/**
 * Outcome of a command sent through CmdHelper: the SDK result code (0 is success) and the parsed
 * reply, which is null when the call failed or the reply was empty or not JSON.
 */
public class SDKResponse {

    public int result;

    public JSONObject json;
}
