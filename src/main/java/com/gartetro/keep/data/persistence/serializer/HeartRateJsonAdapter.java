/*
 * Two-way Gson adapter for HeartRate that carries the heartRates list as one Base64 string instead
 * of a JSON array. Deserializing binds the object with the exclude Gson and then sets heartRates
 * to the decoded, parsed list. Serializing builds a tree with the exclude Gson and then overwrites
 * heartRates with the encoded text. Both directions use the same heartRates key.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class HeartRateJsonAdapter implements JsonDeserializer<HeartRate>, JsonSerializer<HeartRate> {

    @Override
    public HeartRate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        HeartRate heartRate = gson.fromJson(json, HeartRate.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing or JSON-null heartRates key skips decoding, and the object from the first bind
        // is returned as is.
        if (jsonObject != null && jsonObject.has("heartRates") && !jsonObject.get("heartRates").isJsonNull()) {
            String heartratesText = Base64Utils.decode(jsonObject.get("heartRates").getAsString());
            List<OutdoorHeartRate> heartRates = gson.fromJson(heartratesText, new TypeToken<List<OutdoorHeartRate>>() {
            }.getType());
            heartRate.setHeartRates(heartRates);
        }
        return heartRate;
    }

    @Override
    public JsonElement serialize(HeartRate src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        if (src != null && src.getHeartRates() != null) {
            // Entries are written with the default Gson, not the exclude one, then Base64-encoded.
            // A null list leaves the member as the first tree produced it.
            String heartRatesText = GsonUtils.getDefaultGson().toJson(src.getHeartRates());
            heartRatesText = Base64Utils.encode(heartRatesText);
            // addProperty replaces any heartRates member already in the tree with the string.
            json.addProperty("heartRates", heartRatesText);
        }
        return json;
    }
}
