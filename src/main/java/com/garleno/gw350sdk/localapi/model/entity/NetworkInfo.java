/*
 * One scanned wireless network as read by Gson, and the element type of ScanNetworksResponse
 * results. It has no setters. Its encryption field is an Encryption object, whose getMostSecured
 * gives the mode string for the network.
 */
package com.garleno.gw350sdk.localapi.model.entity;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class NetworkInfo {
	private String bssid;
	private Encryption encryption;
	/**
	 * Gson reads this field from the JSON key quality_max; the other fields use their Java names
	 * as keys.
	 */
	@SerializedName("quality_max")
	private int qualityMax;
	private int quality;
	private String ssid;
	private int signal;
	private int channel;
	private String mode;

	public NetworkInfo() {
	}

	public String getBssid() {
		return bssid;
	}

	public Encryption getEncryption() {
		return encryption;
	}

	public int getQualityMax() {
		return qualityMax;
	}

	public int getQuality() {
		return quality;
	}

	public String getSsid() {
		return ssid;
	}

	public int getSignal() {
		return signal;
	}

	public int getChannel() {
		return channel;
	}

	public String getMode() {
		return mode;
	}

	@Override
	public String toString() {
		return "NetworkInfo{" + "bssid='" + bssid + '\'' + ", encryption=" + encryption
				+ ", qualityMax='" + qualityMax + '\'' + ", quality='" + quality + '\'' + ", ssid='"
				+ ssid + '\'' + ", signal='" + signal + '\'' + ", channel='" + channel + '\''
				+ ", mode='" + mode + '\'' + '}';
	}
}
