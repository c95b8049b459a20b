package com.garleno.gw350sdk.localapi.model.entity;

/**
 * Selects configuration sections by their mode option, for example {"mode":"sta"}.
 */
@SuppressWarnings("unused")
public class ConnectionMatch {
	private String mode;

	public ConnectionMatch(String mode) {
		this.mode = mode;
	}

	public String getMode() {
		return mode;
	}
}
