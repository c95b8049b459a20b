package com.garleno.gw350sdk.localapi.model.entity;

/**
 * Names the radio device a request is about, for example "radio0".
 */
@SuppressWarnings("unused")
public class NetworkDevice {
	private String device;

	public NetworkDevice(String device) {
		this.device = device;
	}

	public String getDevice() {
		return device;
	}
}
