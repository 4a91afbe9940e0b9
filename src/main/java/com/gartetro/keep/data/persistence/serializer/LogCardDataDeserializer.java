/*
 * Deserializes LogCardContainerData. It decodes the Base64 heartRates string under heartRate into
 * OutdoorHeartRate entries, then passes the HeartRate to OutdoorUnitScaler.scaleHeartRateUp. The
 * upload serializers call the matching scaleHeartRateDown before they write heart rates.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.logdata.LogCardContainerData;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;

import app.util4.Base64Utils;
import app.util.json.GsonUtils;
import app.outdoor.OutdoorUnitScaler;

import java.lang.reflect.Type;
import java.util.List;

public class LogCardDataDeserializer implements JsonDeserializer<LogCardContainerData> {

    @Override
    public LogCardContainerData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        LogCardContainerData card = gson.fromJson(json, LogCardContainerData.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // Decoding needs both a bound HeartRate and a non-null heartRates value in the raw JSON.
        // Otherwise the bound HeartRate is kept unchanged.
        if (card.getHeartRate() != null) {
            JsonObject heartRateObject = jsonObject.getAsJsonObject("heartRate");
            if (heartRateObject != null && heartRateObject.has("heartRates") &&
                    !heartRateObject.get("heartRates").isJsonNull()) {
                // The value must be a JSON string of Base64 text holding a JSON array of
                // heart-rate entries.
                String heartRatesText = Base64Utils.decode(heartRateObject.getAsJsonObject().get("heartRates").getAsString());
                List<OutdoorHeartRate> heartRates = gson.fromJson(heartRatesText, new TypeToken<List<OutdoorHeartRate>>() {
                }.getType());
                card.getHeartRate().setHeartRates(heartRates);
            }
        }
        // This runs on every path, including when the HeartRate is null or was not decoded. The
        // scaler receives whatever the bind produced.
        OutdoorUnitScaler.scaleHeartRateUp(card.getHeartRate());
        return card;
    }
}
