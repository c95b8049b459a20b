/*
 * Jackson deserializer that turns a JSON value into the IrbFans constant whose toString text
 * equals it. The match is exact and case-sensitive, and the first match wins. Text matching no
 * constant yields null instead of an error.
 */
package com.garleno.cloud.network.deserializer;

import com.garleno.cloud.db.entity.IrbFans;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class FansDeserializer extends JsonDeserializer<IrbFans> {

    @Override
    public IrbFans deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        final String value = p.getValueAsString();
        // Linear scan over all constants.
        for (IrbFans fan : IrbFans.values()) {
            if (value.equals(fan.toString())) {
                return fan;
            }
        }
        return null;
    }
}
