/*
 * Turns a training log JSON object back into a TrainingSendLogData, undoing the serializer's
 * special handling of heart rates. Gson fills the bean first. The heart-rate samples, which arrive
 * as a Base64 string holding a JSON array, are then decoded into OutdoorHeartRate objects and set
 * on the bean, and finally the heart rate is scaled up.
 */
package com.gartetro.keep.data.model.logdata;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;
import app.outdoor.OutdoorUnitScaler;

import java.lang.reflect.Type;
import java.util.List;

public class TrainingSendLogDataDeserializer implements JsonDeserializer<TrainingSendLogData> {

    @Override
    public TrainingSendLogData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        final Gson gson = GsonUtils.getExcludeGson();
        final TrainingSendLogData bean = gson.fromJson(json, TrainingSendLogData.class);
        // json must be a JSON object, since Gson's getAsJsonObject throws for any other element.
        JsonObject jsonObject = json.getAsJsonObject();
        // If Gson produced no HeartRate for the bean, any heartRates string in the JSON is
        // ignored.
        if (bean.getHeartRate() != null) {
            JsonObject heartRateJson = jsonObject.getAsJsonObject("heartRate");
            if (heartRateJson != null) {
                // heart rates arrive as an encoded JSON string
                if (heartRateJson.has("heartRates") && !heartRateJson.get("heartRates").isJsonNull()) {
                    String heartRatesStr = Base64Utils.decode(heartRateJson.getAsJsonObject().get("heartRates").getAsString());
                    // A TypeToken keeps the list's element type, which erasure would otherwise
                    // lose.
                    List<OutdoorHeartRate> heartRates = gson.fromJson(heartRatesStr, new TypeToken<List<OutdoorHeartRate>>() {}.getType());
                    bean.getHeartRate().setHeartRates(heartRates);
                }
            }
        }
        // Runs whether or not samples were present, matching the scaleHeartRateDown the serializer
        // applies before writing.
        OutdoorUnitScaler.scaleHeartRateUp(bean.getHeartRate());
        return bean;
    }
}
