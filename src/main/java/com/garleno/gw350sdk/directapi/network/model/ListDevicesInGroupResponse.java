/*
 * List response whose items are plain strings, with all behaviour inherited from ListResponse.
 */
package com.garleno.gw350sdk.directapi.network.model;

public class ListDevicesInGroupResponse extends ListResponse<String> {
}
