/*
 * JSON-RPC reply envelope holding a version string, the request id, a result list of raw
 * JsonElement items that callers convert themselves, and an error object.
 */
package com.garleno.gw350sdk.localapi.model.response;

import com.garleno.gw350sdk.localapi.model.GwError;
import com.google.gson.JsonElement;

import java.util.List;

@SuppressWarnings("unused")
public class GwResponse {
	private String jsonrpc;
	private int id;
	private List<JsonElement> result;
	private GwError error;

	public GwResponse() {
	}

	public String getJsonrpc() {
		return jsonrpc;
	}

	public int getId() {
		return id;
	}

	public List<JsonElement> getResult() {
		return result;
	}

	/**
	 * Success means only that error is null, so a reply with neither error nor result still counts
	 * as successful.
	 */
	public boolean isSuccessful() {
		return getError() == null;
	}

	public GwError getError() {
		return error;
	}

	@Override
	public String toString() {
		return "GwResponse{" + "jsonrpc='" + jsonrpc + '\'' + ", id=" + id + ", result=" + result
				+ ", error=" + error + '}';
	}
}
