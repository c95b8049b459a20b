/*
 * Response wrapper whose values map links string keys to ConnectionSettings. It has no setter, so
 * it stays null unless it is filled during parsing.
 */
package com.garleno.gw350sdk.localapi.model.response;

import com.garleno.gw350sdk.localapi.model.entity.ConnectionSettings;

import java.util.Map;

@SuppressWarnings("unused")
public class ConnectionSettingsResponse {

	private Map<String, ConnectionSettings> values;

	public ConnectionSettingsResponse() {
	}

	public Map<String, ConnectionSettings> getValues() {
		return values;
	}
}
