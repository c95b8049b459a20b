/*
 * Login reply holding the session string plus timeout and expires as ints. Gson fills each field
 * from the JSON key named in its SerializedName annotation.
 */
package com.garleno.gw350sdk.localapi.model.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LoginResponse {
	@SerializedName("ubus_rpc_session")
	private String ubusRpcSession;

	@SerializedName("timeout")
	private int timeout;

	@SerializedName("expires")
	private int expires;

	public String getUbusRpcSession() {
		return ubusRpcSession;
	}

	public int getTimeout() {
		return timeout;
	}

	public int getExpires() {
		return expires;
	}

	@Override
	public String toString() {
		return "LoginResponse{" + "ubusRpcSession='" + ubusRpcSession + '\'' + ", timeout="
				+ timeout + ", expires=" + expires + "}";
	}
}
