package com.garleno.gw350sdk.localapi.model.request;

import com.garleno.gw350sdk.localapi.util.RequestParametersSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * JSON-RPC 2.0 "call" request to the gateway's ubus endpoint. The parameters are written as the
 * positional array [token, target, action, value] by RequestParametersSerializer.
 */
@SuppressWarnings("unused")
public class GwRequest {
	private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

	private final String jsonrpc = "2.0";
	/**
	 * Each request gets its own id, which the gateway echoes back.
	 */
	private final int id = NEXT_ID.getAndIncrement();
	private final String method = "call";
	@JsonAdapter(RequestParametersSerializer.class)
	private RequestParameters params;

	public GwRequest() {
	}

	public int getId() {
		return id;
	}

	public RequestParameters getParameters() {
		return params;
	}

	public void setParameters(RequestParameters parameters) {
		this.params = parameters;
	}
}
