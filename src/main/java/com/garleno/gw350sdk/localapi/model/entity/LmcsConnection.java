/*
 * Mutable pair of an IPv4 address and a TCP port, set by the constructor or the setters and
 * printed by toString.
 */
package com.garleno.gw350sdk.localapi.model.entity;

@SuppressWarnings("unused")
public class LmcsConnection {
	private String ipv4;
	/**
	 * The port is held as a string, so nothing here checks that it is numeric or in range.
	 */
	private String tcpPort;

	public LmcsConnection(String ipv4, String tcpPort) {
		this.ipv4 = ipv4;
		this.tcpPort = tcpPort;
	}

	public String getIpv4() {
		return ipv4;
	}

	public void setIpv4(String ipv4) {
		this.ipv4 = ipv4;
	}

	public String getTcpPort() {
		return tcpPort;
	}

	public void setTcpPort(String tcpPort) {
		this.tcpPort = tcpPort;
	}

	@Override
	public String toString() {
		return "LmcsConnection{" + "ipv4='" + ipv4 + '\'' + ", tcpPort=" + tcpPort + '}';
	}
}
