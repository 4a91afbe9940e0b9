/*
 * Segment kinds; Gson maps the JSON string "loop" to LOOP.
 */
package com.gartetro.keep.data.model.keloton.type;

import com.google.gson.annotations.SerializedName;

public enum SegmentType {
    @SerializedName("loop")
    LOOP
}
