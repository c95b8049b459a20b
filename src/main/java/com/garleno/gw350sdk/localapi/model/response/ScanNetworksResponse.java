/*
 * Scan reply in which Gson maps the results key to a list of NetworkInfo. The list stays null when
 * that key is absent.
 */
package com.garleno.gw350sdk.localapi.model.response;

import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ScanNetworksResponse {
	@SerializedName("results")
	private List<NetworkInfo> results;

	public ScanNetworksResponse() {
	}

	public List<NetworkInfo> getResults() {
		return results;
	}
}
