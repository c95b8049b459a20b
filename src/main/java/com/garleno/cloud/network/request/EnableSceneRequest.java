/*
 * Turns a scene on or off with an HTTP PUT that carries no body and passes the flag as the
 * enable_value query parameter.
 */
package com.garleno.cloud.network.request;

public class EnableSceneRequest extends BaseCloudRequest<Void> {

    private final String sceneId;
    private final boolean enable;

    public EnableSceneRequest(String sceneId, boolean enable) {
        super(
                Void.class,
                "scenes/{sceneId}/enable?enable_value=%s");
        this.sceneId = sceneId;
        this.enable = enable;
    }

    @Override
    public Void loadDataFromNetwork() {
        // The %s slot becomes "true" or "false" here, before put fills {sceneId}.
        String url = String.format(requestUrl, enable);
        getRestTemplate().put(url, null, sceneId);
        return null;
    }
}
