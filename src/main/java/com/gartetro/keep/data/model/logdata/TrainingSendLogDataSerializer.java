/*
 * Writes a TrainingSendLogData to JSON, replacing the heart-rate sample list with a Base64 string
 * of that list's JSON so the deserializer in this package can read it back.
 */
package com.gartetro.keep.data.model.logdata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.util4.Base64Utils;
import app.util4.CollectionUtils;
import app.util.json.GsonUtils;
import app.outdoor.OutdoorUnitScaler;

import java.lang.reflect.Type;

import lombok.Data;

@Data
public class TrainingSendLogDataSerializer implements JsonSerializer<TrainingSendLogData> {
    @Override
    public JsonElement serialize(TrainingSendLogData src, Type type, JsonSerializationContext context) {
        // Scales the caller's heart rate in place before the tree is built, so the JSON holds the
        // scaled-down values.
        OutdoorUnitScaler.scaleHeartRateDown(src.getHeartRate());
        JsonObject srcJson = GsonUtils.getExcludeGson().toJsonTree(src).getAsJsonObject();
        if (src.getHeartRate() != null) {
            // heart rates are sent as an encoded JSON string
            if (!CollectionUtils.isEmpty(src.getHeartRate().getHeartRates())) {
                // The samples are written with the default Gson, not the exclude Gson used for the
                // rest of the object.
                srcJson.getAsJsonObject("heartRate").addProperty("heartRates",
                        Base64Utils.encode(GsonUtils.getDefaultGson().toJson(src.getHeartRate().getHeartRates())));
            }
        }
        // Reverses the in-place scaling applied above to src's heart rate, the same call the
        // deserializer makes after reading.
        OutdoorUnitScaler.scaleHeartRateUp(src.getHeartRate());
        return srcJson;
    }
}
