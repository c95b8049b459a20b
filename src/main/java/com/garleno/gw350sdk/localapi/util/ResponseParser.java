package com.garleno.gw350sdk.localapi.util;

import com.garleno.gw350sdk.localapi.model.response.GwResponse;
import com.garleno.gw350sdk.localapi.model.response.ResponseWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Parses responses from GW350.
 */
public class ResponseParser {
    /**
     * Parses passed GwResponse according to classOfT.
     *
     * @param response is the {@link GwResponse} to parse.
     * @param classOfT is the type of the desired object.
     * @param <T> the type of the desired object.
     *
     * @return result of parsing.
     */
    public <T> ResponseWrapper<T> parse(final GwResponse response, final Class<T> classOfT) {
        // A null response or an empty result gives null rather than a wrapper, so callers must
        // check.
        if ((response == null) || (response.getResult() == null) || response.getResult().isEmpty()) {
            return null;
        }

        final List<JsonElement> result = response.getResult();

        if (result == null || result.isEmpty()) {
            return new ResponseWrapper<>(-1);
        }

        // The first element is the status and must be numeric, or Gson throws here.
        final int status = result.get(0).getAsInt();

        if (result.size() == 1) {
            return new ResponseWrapper<>(status);
        } else if (!(result.get(1) instanceof JsonObject)) {
            return new ResponseWrapper<>(status);
        } else {
            final Gson gson = new Gson();

            return new ResponseWrapper<>(
                    status,
                    gson.fromJson(result.get(1), classOfT));
        }
    }
}
