/*
 * List response specialised to Scene items, adding nothing beyond ListResponse.
 */
package com.garleno.gw350sdk.directapi.network.model;

import com.garleno.gw350sdk.directapi.model.entity.events.Scene;

public class ListSceneResponse extends ListResponse<Scene> {
}
