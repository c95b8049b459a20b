/*
 * Two connection modes, each carrying the lowercase string that getValue returns.
 */
package com.garleno.gw350sdk.localapi.model.entity;

public enum ConnectionMode {
	STA("sta"),
	AP("ap");

	private String value;

	ConnectionMode(String mode) {
		value = mode;
	}

	public String getValue() {
		return value;
	}
}
