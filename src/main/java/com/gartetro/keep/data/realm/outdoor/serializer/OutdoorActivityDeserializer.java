/*
 * Rebuilds an OutdoorActivity from a server JSON object as a Gson JsonDeserializer. deserialize
 * binds the plain fields with a per-call Gson that can read RealmList<OutdoorGEOPointFlag> and
 * applies AnnotationExclusionStrategy. It then overwrites both times with values parsed from the
 * server strings, stores region as raw JSON text, and unpacks the compressed arrays into
 * RealmLists. A malformed time aborts the whole parse, but a missing or broken compressed list
 * quietly becomes empty.
 */
package com.gartetro.keep.data.realm.outdoor.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.common.utils.StringUtils;
import com.gartetro.keep.common.utils.TimeConvertUtils;
import com.gartetro.keep.data.http.parser.AnnotationExclusionStrategy;
import com.gartetro.keep.data.realm.outdoor.OutdoorActivity;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmUtils;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.lang.reflect.Type;
import java.util.Date;

public class OutdoorActivityDeserializer implements JsonDeserializer<OutdoorActivity> {

    @Override
    public OutdoorActivity deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // A new Gson is built on every call. Its flag-list adapter applies to any
        // RealmList<OutdoorGEOPointFlag> field reached through this instance.
        Gson customGson = new GsonBuilder()
                .registerTypeAdapter(
                        new TypeToken<RealmList<OutdoorGEOPointFlag>>() {
                        }.getType(),
                        new OutdoorGEOPointFlagListDeserialize()
                )
                .setExclusionStrategies(new AnnotationExclusionStrategy())
                .create();

        OutdoorActivity outdoorActivity = customGson.fromJson(json, OutdoorActivity.class);
        JsonObject jsonObject = json.getAsJsonObject();
        // The times are set after binding, so they replace whatever Gson put there. A bad time
        // string throws before any list is decompressed.
        outdoorActivity.setStartTime(parseServerTime(jsonObject, "startTime"));
        outdoorActivity.setFinishTime(parseServerTime(jsonObject, "finishTime"));
        setRegion(customGson, outdoorActivity, jsonObject);

        // Geo points use a plain Gson without the flag adapter or the exclusion strategy, and
        // their payload is decrypted as well as decompressed; the other three lists skip
        // decryption.
        outdoorActivity.setGeoPoints(uncompressList(jsonObject, "encryptGeoPoints",
                new Gson(), OutdoorGEOPoint.class, true));
        outdoorActivity.setStepPoints(uncompressList(jsonObject, "stepPoints",
                new Gson(), OutdoorStepPoint.class, false));
        outdoorActivity.setStepFrequencies(uncompressList(jsonObject, "stepFrequencies",
                customGson, OutdoorStepFrequency.class, false));
        outdoorActivity.setHeartRates(uncompressList(jsonObject, "heartRates",
                customGson, OutdoorHeartRate.class, false));
        setRealmListIfEmpty(outdoorActivity);
        return outdoorActivity;
    }

    /**
     * 将 region 对象转为 JSON 字符串保存
     */
    private void setRegion(Gson customGson, OutdoorActivity outdoorActivity, JsonObject jsonObject) {
        try {
            // Any failure is swallowed and leaves region as Gson bound it. This covers a missing
            // key, where get returns null, and a value that is not an object.
            outdoorActivity.setRegion(customGson.toJson(jsonObject.get("region").getAsJsonObject()));
        } catch (Exception e) {
            // region 缺失或不是对象时忽略
        }
    }

    private <T extends RealmModel> RealmList<T> uncompressList(JsonObject jsonObject, String encryptKey, Gson gson,
                                                               Class<T> type, boolean needDecrypt) {
        RealmList<T> list;
        try {
            // Any Throwable, whether a missing key, a corrupt payload or one bad element, discards
            // the partial list and returns an empty one, so callers never receive null.
            String pointString = StringUtils.uncompress(jsonObject.get(encryptKey).getAsString(), needDecrypt);
            JsonArray pointArray = gson.fromJson(pointString, JsonArray.class);
            list = new RealmList<>();
            for (JsonElement jsonElement : pointArray) {
                list.add(gson.fromJson(jsonElement, type));
            }
        } catch (Throwable e) {
            list = new RealmList<>();
        }
        return list;
    }

    /**
     * 避免直接操作 null 字段引起异常
     */
    private void setRealmListIfEmpty(OutdoorActivity outdoorActivity) {
        // These are lists that the upload converter iterates without null checks.
        if (outdoorActivity.getFlags() == null) {
            outdoorActivity.setFlags(new RealmList<>());
        }
        if (outdoorActivity.getCrossKmPoints() == null) {
            outdoorActivity.setCrossKmPoints(new RealmList<>());
        }
        if (outdoorActivity.getSpecialDistancePoints() == null) {
            outdoorActivity.setSpecialDistancePoints(new RealmList<>());
        }
    }

    /***
     * 时间字符串无法解析时抛出异常，以过滤格式错误的数据
     */
    private long parseServerTime(JsonObject jsonObject, String fieldName) {
        Date utcDate = TimeConvertUtils.convertToDateFromTZString(jsonObject.get(fieldName).getAsString());
        if (utcDate == null) {
            throw new JsonParseException("Time string format error: " + fieldName +
                    ", " + jsonObject.get(fieldName).getAsString());
        }
        // The parsed UTC milliseconds are mapped by convertToRealmTime before being stored.
        return OutdoorRealmUtils.convertToRealmTime(utcDate.getTime());
    }
}
