package com.garleno.gw350sdk.localapi.model;

/**
 * JSON-RPC error object of a gateway answer, for example code -32002 "Access denied" for a call
 * made with an unknown or expired session token.
 */
@SuppressWarnings("unused")
public class GwError {
	private int code;
	private String message;

	public GwError() {
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "GwError{" + "code=" + code + ", message='" + message + '\'' + '}';
	}
}
