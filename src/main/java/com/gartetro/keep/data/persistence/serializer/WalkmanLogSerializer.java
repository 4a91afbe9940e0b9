/*
 * Follows the same flow as PuncheurLogSerializer for WalkmanUploadLogModel. It scales heart rate
 * down, builds the tree with the exclude Gson, and replaces heartRate.heartRates with Base64 text.
 * It then scales the heart rate back up before returning the tree.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.keep.data.model.walkman.WalkmanUploadLogModel;

import app.outdoor.OutdoorUnitScaler;
import app.util.json.GsonUtils;
import app.util4.Base64Utils;

import java.lang.reflect.Type;

import lombok.Data;

@Data
public class WalkmanLogSerializer implements JsonSerializer<WalkmanUploadLogModel> {

    @Override
    public JsonElement serialize(WalkmanUploadLogModel src, Type typeOfSrc, JsonSerializationContext context) {
        // Heart rate is scaled down in place on src and scaled back up before returning.
        OutdoorUnitScaler.scaleHeartRateDown(src.getHeartRate());
        Gson gson = GsonUtils.getExcludeGson();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        if (src.getHeartRate() != null && src.getHeartRate().getHeartRates() != null) {
            // Entries are written while still scaled down, so the uploaded values are in the lower
            // units.
            String heartRatesText = GsonUtils.getDefaultGson().toJson(src.getHeartRate().getHeartRates());
            heartRatesText = Base64Utils.encode(heartRatesText);
            JsonObject heartRateObject = json.getAsJsonObject("heartRate");
            // The tree's heartRate object is used directly, so it must be present whenever the
            // model's list is non-null.
            heartRateObject.addProperty("heartRates", heartRatesText);
        }
        OutdoorUnitScaler.scaleHeartRateUp(src.getHeartRate());
        return json;
    }
}
