/*
 * Builds Gson instances that write DeviceTypes and DeviceStatus as integers instead of enum names.
 * Each adapter writes the enum's numeric code and, when reading, looks the number up again,
 * putting a fixed default in its place when a JsonParseException is raised.
 */
package com.garleno.gw350sdk.directapi.util;

import com.garleno.gw350sdk.directapi.model.enums.DeviceStatus;
import com.garleno.gw350sdk.directapi.model.enums.DeviceTypes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonUtil {


    /**
     * Each call builds and returns a new Gson with both adapters registered, and nothing is cached
     * between calls.
     */
    public static Gson getInstance() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DeviceTypes.class, new DeviceTypeSerializer());
        gsonBuilder.registerTypeAdapter(DeviceStatus.class, new DeviceStatusSerializer());
        return gsonBuilder.create();

    }

    static class DeviceTypeSerializer implements JsonSerializer<DeviceTypes>, JsonDeserializer<DeviceTypes> {
        @Override
        public JsonElement serialize(DeviceTypes src, Type typeOfSrc, JsonSerializationContext context) {
            // Only the numeric code is written, so a type whose getCode returns 3 appears in JSON
            // as 3.
            return context.serialize(src.getCode());
        }

        @Override
        public DeviceTypes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // Only JsonParseException is caught and mapped to UNKNOWN, so any other exception
                // raised while reading the number propagates to the caller.
                return DeviceTypes.getByCode(json.getAsNumber().intValue());
            } catch (JsonParseException e) {
                return DeviceTypes.UNKNOWN;
            }
        }
    }

    static class DeviceStatusSerializer implements JsonSerializer<DeviceStatus>, JsonDeserializer<DeviceStatus> {
        @Override
        public JsonElement serialize(DeviceStatus src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src.getValue());
        }

        @Override
        public DeviceStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                // A JsonParseException yields OFFLINE_LEFT, and any other exception propagates, as
                // with device types.
                return DeviceStatus.getByValue(json.getAsNumber().intValue());
            } catch (JsonParseException e) {
                return DeviceStatus.OFFLINE_LEFT;
            }
        }
    }
}
