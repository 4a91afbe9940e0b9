/*
 * Turns a JSON array of integers into a Realm list of flag objects, one per element, keeping the
 * array order.
 */
package com.gartetro.keep.data.realm.outdoor.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class OutdoorGEOPointFlagListDeserialize implements JsonDeserializer<RealmList<OutdoorGEOPointFlag>> {

    @Override
    public RealmList<OutdoorGEOPointFlag> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        RealmList<OutdoorGEOPointFlag> flags = new RealmList<>();
        // A JSON value that is not an array makes Gson throw here; an empty array yields an empty
        // list.
        JsonArray jsonArray = json.getAsJsonArray();

        for (JsonElement jsonElement : jsonArray) {
            // Each element must read as an int, so [3, 7] gives two flags built from 3 and then 7.
            flags.add(new OutdoorGEOPointFlag(jsonElement.getAsInt()));
        }

        return flags;
    }
}
