/*
 * Reply object holding a single section string field.
 */
package com.garleno.gw350sdk.localapi.model.response;

@SuppressWarnings("unused")
public class ModifyConnectionResponse {

	private String section;

	public ModifyConnectionResponse() {
	}
}
