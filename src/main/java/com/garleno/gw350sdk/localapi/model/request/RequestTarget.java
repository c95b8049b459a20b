/*
 * Request targets, each mapped to the string that getValue returns, for example
 * network.interface.wwan for WWAN_INTERFACE.
 */
package com.garleno.gw350sdk.localapi.model.request;

public enum RequestTarget {
	SESSION ("session"),
	IWINFO ("iwinfo"),
	UCI ("uci"),
	WWAN_INTERFACE("network.interface.wwan"),
	WIFI_PROVISION("wifi_provis"),
	SGW_SYSEVT("sgw_sysevt");


	private String value;

	RequestTarget(String target) {
		value = target;
	}

	public String getValue() {
		return value;
	}
}
