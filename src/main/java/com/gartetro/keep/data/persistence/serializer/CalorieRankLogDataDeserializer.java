/*
 * Gson deserializer for a calorie rank log whose heartrate field arrives as Base64 text of a JSON
 * array. The exclude Gson first binds the whole object. The heartrate text is then decoded on its
 * own, and the resulting OutdoorHeartRate list goes into a freshly created HeartRate on the rank.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.obvetor.CalorieRankLogResponse;
import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class CalorieRankLogDataDeserializer implements JsonDeserializer<CalorieRankLogResponse.CalorieRankLog> {

    @Override
    public CalorieRankLogResponse.CalorieRankLog deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        CalorieRankLogResponse.CalorieRankLog rank = gson.fromJson(json, CalorieRankLogResponse.CalorieRankLog.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // A HeartRate is always attached, so callers get an empty one rather than null when
        // heartrate is missing or JSON null.
        HeartRate heartRate = new HeartRate();
        rank.setHeartRate(heartRate);
        // A missing heartrate key or an explicit JSON null skips decoding.
        if (jsonObject.has("heartrate") && !jsonObject.get("heartrate").isJsonNull()) {
            // Precondition: a non-null heartrate must be a JSON string holding Base64 text of a
            // JSON array; getAsString fails on an object or array value.
            String heartrateText = Base64Utils.decode(jsonObject.get("heartrate").getAsString());
            // The TypeToken keeps the generic element type, so Gson builds OutdoorHeartRate items
            // rather than raw maps.
            List<OutdoorHeartRate> heartRates = gson.fromJson(heartrateText, new TypeToken<List<OutdoorHeartRate>>() {
            }.getType());
            heartRate.setHeartRates(heartRates);
        }
        return rank;
    }
}
