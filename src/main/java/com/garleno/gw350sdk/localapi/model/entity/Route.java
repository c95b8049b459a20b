/*
 * One routing entry from the connection status route list: a target and int mask, a next hop and a
 * source, all read-only with no setters.
 */
package com.garleno.gw350sdk.localapi.model.entity;

@SuppressWarnings("unused")
public class Route {
	private String target;
	private int mask;
	private String nexthop;
	private String source;

	public String getTarget() {
		return target;
	}

	public int getMask() {
		return mask;
	}

	public String getNexthop() {
		return nexthop;
	}

	public String getSource() {
		return source;
	}

	@Override
	public String toString() {
		return "Route{" + "target='" + target + '\'' + ", mask=" + mask + ", nexthop='" + nexthop
				+ '\'' + ", source='" + source + '\'' + '}';
	}
}
