/*
 * List response specialised to Group items, adding nothing beyond ListResponse.
 */
package com.garleno.gw350sdk.directapi.network.model;

import com.garleno.gw350sdk.directapi.model.entity.events.Group;

public class ListGroupResponse extends ListResponse<Group> {
}
