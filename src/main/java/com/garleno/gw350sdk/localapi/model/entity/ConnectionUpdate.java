package com.garleno.gw350sdk.localapi.model.entity;

/**
 * Tells the gateway's Wi-Fi provisioning that a settings update follows; the message is free text.
 */
@SuppressWarnings("unused")
public class ConnectionUpdate {
	private String message;

	public ConnectionUpdate(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
