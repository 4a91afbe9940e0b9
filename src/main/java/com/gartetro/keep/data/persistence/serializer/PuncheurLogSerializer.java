/*
 * Serializes KtPuncheurLogModel for upload with heart rates in scaled-down units. The heartRates
 * list under heartRate is packed as Base64 text of its default-Gson JSON, overwriting the array
 * the exclude Gson wrote.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.keep.data.model.keloton.KtPuncheurLogModel;

import app.outdoor.OutdoorUnitScaler;
import app.util.json.GsonUtils;
import app.util4.Base64Utils;

import java.lang.reflect.Type;

import lombok.Data;

@Data
public class PuncheurLogSerializer implements JsonSerializer<KtPuncheurLogModel> {

    @Override
    public JsonElement serialize(KtPuncheurLogModel src, Type typeOfSrc, JsonSerializationContext context) {
        // Scales down in place and back up before returning, so src keeps its units (cut to
        // whole hundreds) and a second call sends the same values.
        OutdoorUnitScaler.scaleHeartRateDown(src.getHeartRate());
        Gson gson = GsonUtils.getExcludeGson();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        // A null HeartRate or a null list leaves the tree untouched, though both scaler calls
        // still receive that HeartRate.
        if (src.getHeartRate() != null && src.getHeartRate().getHeartRates() != null) {
            String heartRatesText = GsonUtils.getDefaultGson().toJson(src.getHeartRate().getHeartRates());
            heartRatesText = Base64Utils.encode(heartRatesText);
            JsonObject heartRateObject = json.getAsJsonObject("heartRate");
            // If the tree has no heartRate object, the replacement is skipped instead of failing.
            if (heartRateObject != null) {
                heartRateObject.addProperty("heartRates", heartRatesText);
            }
        }
        // This restores src's units before the tree is returned; the tree keeps the scaled-down
        // values.
        OutdoorUnitScaler.scaleHeartRateUp(src.getHeartRate());
        return json;
    }
}
