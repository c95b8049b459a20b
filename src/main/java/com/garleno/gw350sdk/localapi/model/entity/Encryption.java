/*
 * Read-only encryption details of a scanned network, with no setters, so its arrays are filled
 * only from outside the constructor. getMostSecured reduces the wpa list to one mode string.
 */
package com.garleno.gw350sdk.localapi.model.entity;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class Encryption {
	private static final String PSK = "psk";
	private static final String PSK_2 = "psk2";
	private static final String NONE = "none";

	private Boolean enabled;
	private String[] authentication;
	private String[] wpa;
	private String[] ciphers;

	public Encryption() {
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public String[] getAuthentication() {
		return authentication;
	}

	public String[] getWpa() {
		return wpa;
	}

	public String[] getCiphers() {
		return ciphers;
	}

	@Override
	public String toString() {
		return "Encryption{" + "enabled='" + enabled + '\'' + ", authentication="
				+ Arrays.toString(authentication) + ", wpa=" + Arrays.toString(wpa) + ", ciphers="
				+ Arrays.toString(ciphers) + '}';
	}

	/**
	 * Picks the strongest WPA level listed, since "2" is checked before "1": ["1","2"] yields
	 * psk2, ["1"] yields psk, and a null, empty or unrecognised list yields none.
	 */
	public String getMostSecured() {
		if (wpa == null) {
			return NONE;
		}

		List<String> wpas = Arrays.asList(wpa);
		if (wpas.isEmpty()) {
			return NONE;
		}

		if (wpas.contains("2")) {
			return PSK_2;
		} else if (wpas.contains("1")) {
			return PSK;
		} else {
			return NONE;
		}
	}
}
