/*
 * Stores a string-keyed map in a Parcel as a single JSON string using the default Gson, and reads
 * it back by parsing that string. A read must occur at the same Parcel position where the write
 * put the string.
 */
package com.gartetro.keep.data.model.timeline.postentry

import android.os.Parcel
import app.util.json.GsonUtils
import com.google.gson.reflect.TypeToken

object AnyMapParceler {

    fun readMap(parcel: Parcel): Map<String, Any>? {
       return GsonUtils.getDefaultGson().fromJson(parcel.readString(),object : TypeToken<Map<String, Any>>(){}.type)
    }

    fun writeMap(map: Map<String, *>?, parcel: Parcel, flags: Int) {
                parcel.writeString(GsonUtils.getDefaultGson().toJson(map))
    }
}
