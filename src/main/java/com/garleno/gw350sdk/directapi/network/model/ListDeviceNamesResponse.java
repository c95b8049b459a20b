/*
 * List response whose items are DeviceName entities, with all handling inherited from
 * ListResponse.
 */
package com.garleno.gw350sdk.directapi.network.model;

import com.garleno.gw350sdk.directapi.model.entity.events.DeviceName;

public class ListDeviceNamesResponse extends ListResponse<DeviceName> {
}
