/*
 * Turns a JSON object into a LinkedHashMap keyed by member name, keeping the members in source
 * order. Each value is stored as the JsonElement itself, not converted into a string, number or
 * nested map.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MapStringObjDeserializer implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Map<String, Object> contentMap = new LinkedHashMap<>();

        // A null element yields an empty map rather than null.
        if (json == null) {
            return contentMap;
        }
        // A non-object element such as an array or primitive makes getAsJsonObject throw.
        JsonObject jsonObject = json.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> jsonEntrySet = jsonObject.entrySet();
        for(Map.Entry<String, JsonElement> entry : jsonEntrySet) {
            contentMap.put(entry.getKey(), entry.getValue());
        }
        return contentMap;
    }
}
