package com.garleno.gw350sdk.localapi.model.entity;

/**
 * Options of one wireless interface section (wifi-iface). Fields left null are not sent, so a
 * request carries only the options it sets.
 */
@SuppressWarnings("unused")
public class ConnectionSettings {

	private String ssid;
	private String encryption;
	private String key;
	private String network;
	private String device;
	private String mode;
	/**
	 * "1" when the interface is disabled, "0" when it is enabled.
	 */
	private String disabled;

	public ConnectionSettings() {
	}

	/**
	 * Only the disabled flag is set, for a request that changes the state of a connection.
	 */
	public ConnectionSettings(String disabled) {
		this.disabled = disabled;
	}

	public ConnectionSettings(String ssid, String encryption, String key) {
		this.ssid = ssid;
		this.encryption = encryption;
		this.key = key;
	}

	public String getSsid() {
		return ssid;
	}

	public String getEncryption() {
		return encryption;
	}

	public String getKey() {
		return key;
	}

	public String getNetwork() {
		return network;
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	@Override
	public String toString() {
		// The key is not printed.
		return "ConnectionSettings{" + "ssid='" + ssid + '\'' + ", encryption='" + encryption + '\''
				+ ", network='" + network + '\'' + ", device='" + device + '\'' + ", mode='" + mode
				+ '\'' + ", disabled='" + disabled + '\'' + '}';
	}
}
