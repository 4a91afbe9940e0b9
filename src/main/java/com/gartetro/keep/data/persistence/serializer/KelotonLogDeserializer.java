/*
 * Gson deserializer for KelotonLogData, which packs two lists as Base64 text: step points inside
 * the nested data object, and heart rates inside heartRate. After the plain bind, each packed
 * string is decoded and parsed into a typed list. Each step runs only when its holder object was
 * bound non-null, so a log without either block comes back with those fields as the bind left
 * them.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.keloton.KelotonLogData;
import com.gartetro.keep.data.model.keloton.StepPointModel;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class KelotonLogDeserializer implements JsonDeserializer<KelotonLogData> {

    @Override
    public KelotonLogData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        KelotonLogData kelotonLogData = gson.fromJson(json, KelotonLogData.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // The step text is read from the bound model's string field, not from the raw JSON. The
        // decoded list is stored in the separate stepList field, and the packed string stays in
        // place.
        if (kelotonLogData.getKelotonData() != null &&
                kelotonLogData.getKelotonData().getStepPoints() != null) {
            String stepPointsText = Base64Utils.decode(kelotonLogData.getKelotonData().getStepPoints());
            List<StepPointModel> stepPointModels =
                    gson.fromJson(stepPointsText, new TypeToken<List<StepPointModel>>() {
                    }.getType());
            kelotonLogData.getKelotonData().setStepList(stepPointModels);
        }
        // A null HeartRate after binding, for example when the JSON has no heartRate key, skips
        // decoding and leaves the field null.
        if (kelotonLogData.getHeartRate() != null) {
            // Heart-rate text comes from the raw JSON under heartRate, because the model's
            // setHeartRates takes a parsed list rather than text.
            JsonObject heartRateObject = jsonObject.getAsJsonObject("heartRate");
            if (heartRateObject != null && heartRateObject.has("heartRates") && !heartRateObject.get("heartRates").isJsonNull()) {
                String heartratesText = Base64Utils.decode(heartRateObject.getAsJsonObject().get("heartRates").getAsString());
                // As with the step points, the TypeToken makes Gson build typed OutdoorHeartRate
                // items from the decoded array.
                List<OutdoorHeartRate> heartrates = gson.fromJson(heartratesText, new TypeToken<List<OutdoorHeartRate>>() {
                }.getType());
                kelotonLogData.getHeartRate().setHeartRates(heartrates);
            }
        }
        return kelotonLogData;
    }
}
