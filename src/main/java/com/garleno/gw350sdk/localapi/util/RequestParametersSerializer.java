/*
 * Writes request parameters as a positional JSON array of token, target value, lowercased action
 * name (MQTT_SET_BR becomes "mqtt_set_br") and the serialized request value, in that order, for
 * Gson to place in the request body.
 */
package com.garleno.gw350sdk.localapi.util;

import com.garleno.gw350sdk.localapi.model.request.RequestParameters;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RequestParametersSerializer implements JsonSerializer<RequestParameters> {

    @Override
    public JsonElement serialize(RequestParameters parameters, Type type,
                                 JsonSerializationContext context) {
        final JsonArray jsonArray = new JsonArray();

        jsonArray.add(parameters.getToken());
        jsonArray.add(parameters.getTarget().getValue());
        jsonArray.add(parameters.getAction().name().toLowerCase());

        // Passing the runtime class makes Gson write the concrete value's fields rather than only
        // those of the declared type.
        jsonArray.add(context.serialize(parameters.getRequestValue(),
                parameters.getRequestValue().getClass()));

        return jsonArray;
    }
}
