/*
 * Rebuilds an OutdoorActivity from its upload JSON. After a plain bind with the exclude Gson, it
 * derives the train type from the type and subtype strings and binds the map style from
 * mapboxStyle. It then decodes the Base64 geoPoints, stepPoints and heartRate.heartRates texts
 * into lists. Finally it calls OutdoorUnitScaler.scaleActivityUp on the assembled object.
 * parseList turns any decode or parse failure into an empty list, so a damaged field yields an
 * activity with no such entries rather than an exception.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.model.outdoor.map.MapStyle;
import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorActivity;
import com.gartetro.keep.data.persistence.model.OutdoorGEOPoint;
import com.gartetro.keep.data.persistence.model.OutdoorHeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorStepPoint;

import app.outdoor.OutdoorUnitScaler;
import app.util4.Base64Utils;
import app.util4.CollectionUtils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OutdoorActivityDeserializer implements JsonDeserializer<OutdoorActivity> {

    @Override
    public OutdoorActivity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Gson gson = GsonUtils.getExcludeGson();
        OutdoorActivity activity = gson.fromJson(json, OutdoorActivity.class);
        activity.setFlags(CollectionUtils.copyList(activity.getFlags())); // 转成普通的list
        JsonObject jsonObject = json.getAsJsonObject();
        // Both type and subtype must be present as strings. Whether interval-run data was bound
        // decides the treadmill interval variant.
        OutdoorTrainType trainType = parseTrainType(jsonObject.get("type").getAsString(),
                jsonObject.get("subtype").getAsString(), activity.getIntervalRunData() != null);
        activity.setTrainType(trainType);

        activity.setMapStyle(gson.fromJson(jsonObject.get("mapboxStyle"), MapStyle.class));
        // Only the geo points pass base64Url as true; step points and heart rates pass false.
        // Points are parsed with the default Gson, while heart rates use the exclude Gson.
        List<OutdoorGEOPoint> allGeoPoints = parseList(jsonObject, "geoPoints", GsonUtils.getDefaultGson(),
                OutdoorGEOPoint.class, true);
        activity.setGeoPoints(allGeoPoints);
        List<OutdoorStepPoint> stepPoints = parseList(jsonObject, "stepPoints", GsonUtils.getDefaultGson(),
                OutdoorStepPoint.class, false);
        activity.setStepPoints(stepPoints);

        // A missing or JSON-null heartRate gets a fresh empty HeartRate. Otherwise the bound one
        // receives the decoded list. Either way getHeartRate returns an object afterwards.
        if (jsonObject.has("heartRate") && !jsonObject.get("heartRate").isJsonNull()) {
            List<OutdoorHeartRate> heartRates = parseList(jsonObject.getAsJsonObject("heartRate"), "heartRates", gson,
                    OutdoorHeartRate.class, false);
            activity.getHeartRate().setHeartRates(heartRates);
        } else {
            activity.setHeartRate(new HeartRate());
        }
        // Scaling runs after every list is set, so it applies to the fully assembled activity.
        OutdoorUnitScaler.scaleActivityUp(activity);
        return activity;
    }

    /**
     * The treadmill subtype is checked before fromWorkTypes so interval runs get their own type.
     * For example, a subtype equal to SUB_TREADMILL's work type with interval data gives
     * SUB_TREADMILL_INTERVAL, and without it gives SUB_TREADMILL. Every other pair goes to
     * fromWorkTypes. equals is called on the constant's work type, so a null subWorkType does not
     * throw here.
     */
    public final OutdoorTrainType parseTrainType(String baseWorkType, String subWorkType, boolean intervalRun) {
        if (OutdoorTrainType.SUB_TREADMILL.getWorkType().equals(subWorkType)) {
            return intervalRun ? OutdoorTrainType.SUB_TREADMILL_INTERVAL : OutdoorTrainType.SUB_TREADMILL;
        }
        return OutdoorTrainType.fromWorkTypes(baseWorkType, subWorkType);
    }

    /**
     * Decodes a Base64 string field, parses it as a JSON array, and binds each element to
     * elementClass with the given Gson. Catching Throwable means a missing field, a JSON null, bad
     * Base64, non-array text or one bad element each yield an empty list. A single bad element
     * discards the whole list.
     */
    public final <T> List<T> parseList(JsonObject jsonObject, String fieldName, Gson gson, Class<T> elementClass,
                                  boolean base64Url) {
        try {
            String listText = Base64Utils.decode(jsonObject.get(fieldName).getAsString(), base64Url);
            JsonArray jsonArray = gson.fromJson(listText, JsonArray.class);
            List<T> list = new ArrayList<>();
            for (JsonElement jsonElement : jsonArray) {
                list.add(gson.fromJson(jsonElement, elementClass));
            }
            return list;
        } catch (Throwable ignore) {
            return new ArrayList<>();
        }
    }
}
