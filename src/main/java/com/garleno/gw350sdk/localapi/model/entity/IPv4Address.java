/*
 * Read-only pair of an address string and an int mask, the element type of the connection status
 * ipv4-address list.
 */
package com.garleno.gw350sdk.localapi.model.entity;

@SuppressWarnings("unused")
public class IPv4Address {
	private String address;

	public String getAddress() {
		return address;
	}

	public int getMask() {
		return mask;
	}

	private int mask;

	@Override
	public String toString() {
		return "IPv4Address{" + "address='" + address + '\'' + ", mask=" + mask + '}';
	}
}
