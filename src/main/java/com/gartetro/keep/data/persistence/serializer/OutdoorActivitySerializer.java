/*
 * Turns an OutdoorActivity into its upload JSON. It scales the activity's units down in place and
 * builds a tree with the exclude Gson. It then rewrites members into wire form: type and subtype
 * strings, mapboxId, routeId, and encoded geo, step and heart-rate texts. It strips members the
 * upload omits and scales src back up, so src is altered between the two scaler calls.
 */
package com.gartetro.keep.data.persistence.serializer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.persistence.model.OutdoorActivity;

import app.log.Logger;
import app.outdoor.GeoPointEncoder;
import app.outdoor.OutdoorUnitScaler;
import app.util4.Base64Utils;
import app.util.json.GsonUtils;

import java.lang.reflect.Type;

public class OutdoorActivitySerializer implements JsonSerializer<OutdoorActivity> {

    @Override
    public JsonElement serialize(OutdoorActivity src, Type typeOfSrc, JsonSerializationContext context) {
        OutdoorUnitScaler.scaleActivityDown(src);
        Gson gson = GsonUtils.getExcludeGson();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();

        OutdoorTrainType trainType = src.getTrainType();
        // infoFlower is removed from treadmillData only for treadmill types with a non-empty
        // value. For example, a treadmill run with an empty infoFlower keeps whatever the tree
        // holds for that key.
        if (trainType != null && trainType.isTreadmill() && src.getTreadmillData() != null
                && !Base64Utils.isEmpty(src.getTreadmillData().getInfoFlower())) {
            JsonObject treadmillDataObject = json.getAsJsonObject("treadmillData");
            treadmillDataObject.remove("infoFlower");
        }
        if (trainType != null) {
            json.addProperty("type", trainType.getBaseWorkType());
            json.addProperty("subtype", trainType.getSubWorkType());
        }

        // The user member is never sent.
        json.remove("user");

        if (src.getMapStyle() != null) {
            json.addProperty("mapboxId", src.getMapStyle().getId());
        }
        if (src.getRouteSimilarity() != null) {
            json.addProperty("routeId", src.getRouteSimilarity().getId());
        }
        // Geo points go through GeoPointEncoder with true. Step points are default-Gson JSON that
        // is then Base64-encoded.
        json.addProperty("geoPoints", GeoPointEncoder.encodePoints(src.getGeoPoints(), true));
        json.addProperty("stepPoints", Base64Utils.encode(GsonUtils.getDefaultGson().toJson(src.getStepPoints())));
        // Needs a non-null HeartRate and a heartRate object in the tree; the deserializer always
        // sets a HeartRate.
        String heartRatesText = GsonUtils.getDefaultGson().toJson(src.getHeartRate().getHeartRates());
        json.getAsJsonObject("heartRate").addProperty("heartRates", Base64Utils.encode(heartRatesText));
        // routeSimilarity and mapStyle are removed after their ids were added above, and the
        // computed pace, speed and downhill fields are left out of the upload.
        json.remove("routeSimilarity");
        json.remove("eventInfos");
        json.remove("mapStyle");
        json.remove("averagePace");
        json.remove("averageSpeed");
        json.remove("maxCurrentPace");
        json.remove("minCurrentPace");
        json.remove("accumulativeDownhillDistance");
        // 恢复OutdoorActivity的单位
        OutdoorUnitScaler.scaleActivityUp(src);
        Logger.OutdoorLogger.d("outdoor_upload", "serialize outdoor activity: " + src.getStartTime());
        return json;
    }
}
