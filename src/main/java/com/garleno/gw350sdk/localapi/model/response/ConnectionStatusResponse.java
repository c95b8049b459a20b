/*
 * Status of one network interface as read by Gson: up, pending and other flags, device names,
 * protocol, uptime, metrics, and lists of IPv4Address, Route and DNS entries. Fields without a
 * SerializedName use their Java names as JSON keys, so dns_metric is read from the key dns_metric.
 * There are no setters.
 */
package com.garleno.gw350sdk.localapi.model.response;

import com.garleno.gw350sdk.localapi.model.entity.IPv4Address;
import com.garleno.gw350sdk.localapi.model.entity.Route;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ConnectionStatusResponse {

	private boolean up;
	private boolean pending;
	private boolean available;
	private boolean autostart;
	private boolean dynamic;
	private String device;
	private float uptime;
	/**
	 * Gson reads the JSON key l3_device into this camel-case field.
	 */
	@SerializedName("l3_device")
	private String l3Device;
	private String proto;

	private float metric;
	private float dns_metric;
	private boolean delegation;

	/**
	 * Hyphenated JSON keys cannot be Java names, so these lists are mapped through SerializedName.
	 * Gson leaves a list null when its key is absent.
	 */
	@SerializedName("ipv4-address")
	private List<IPv4Address> IPv4AddressList;
	@SerializedName("route")
	private List<Route> routeList;
	@SerializedName("dns-server")
	private List<String> dnsServer;
	@SerializedName("dns-search")
	private List<String> dnsSearch;

	public ConnectionStatusResponse() {
	}

	public boolean isUp() {
		return up;
	}

	public boolean isPending() {
		return pending;
	}

	public boolean isAvailable() {
		return available;
	}

	public boolean isAutostart() {
		return autostart;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public String getDevice() {
		return device;
	}

	public float getUptime() {
		return uptime;
	}

	public String getL3Device() {
		return l3Device;
	}

	public String getProto() {
		return proto;
	}

	public float getMetric() {
		return metric;
	}

	public float getDns_metric() {
		return dns_metric;
	}

	public boolean isDelegation() {
		return delegation;
	}

	/**
	 * The getter is spelled with a lowercase i followed by Pv4, and callers must use that exact
	 * name.
	 */
	public List<IPv4Address> getiPv4AddressList() {
		return IPv4AddressList;
	}

	public List<Route> getRouteList() {
		return routeList;
	}

	public List<String> getDnsServer() {
		return dnsServer;
	}

	public List<String> getDnsSearch() {
		return dnsSearch;
	}

	@Override
	public String toString() {
		// toString prints only part of the state. It leaves out autostart, dynamic, l3Device,
		// proto, both metrics and delegation.
		return "ConnectionStatusResponse{" + "up=" + up + ", pending=" + pending + ", available="
				+ available + ", device='" + device + '\'' + ", uptime=" + uptime
				+ ", iPv4AddressList=" + IPv4AddressList + ", routeList=" + routeList
				+ ", dnsServer=" + dnsServer + ", dnsSearch=" + dnsSearch + '}';
	}
}
