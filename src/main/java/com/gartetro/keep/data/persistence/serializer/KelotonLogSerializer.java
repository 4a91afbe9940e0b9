package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.keep.data.model.keloton.KelotonLogModel;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;

/**
 * Serializes KelotonLogModel with the exclude Gson. It then replaces heartRate.heartRates in the
 * tree with a Base64 string of the list, written with the default Gson.
 */
public class KelotonLogSerializer implements JsonSerializer<KelotonLogModel> {

    @Override
    public JsonElement serialize(KelotonLogModel src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        // A null HeartRate or a null list leaves the tree exactly as the exclude Gson wrote it.
        if (src.getHeartRate() != null && src.getHeartRate().getHeartRates() != null) {
            String heartRatesText = GsonUtils.getDefaultGson().toJson(src.getHeartRate().getHeartRates());
            heartRatesText = Base64Utils.encode(heartRatesText);
            // Relies on the exclude Gson writing heartRate as an object whenever the model's
            // HeartRate and its list are non-null.
            json.getAsJsonObject("heartRate").addProperty("heartRates", heartRatesText);
        }
        return json;
    }
}
