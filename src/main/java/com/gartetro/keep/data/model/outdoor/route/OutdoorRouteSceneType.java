/*
 * Route scene categories; each constant is bound to the lowercase string used in JSON.
 */
package com.gartetro.keep.data.model.outdoor.route;

import com.google.gson.annotations.SerializedName;

public enum OutdoorRouteSceneType {
    @SerializedName("street")
    STREET,

    @SerializedName("park")
    PARK,

    @SerializedName("creative")
    CREATIVE,

    @SerializedName("field")
    FIELD,

    @SerializedName("playground")
    PLAYGROUND,

    /**
     * Catch-all value for a scene that fits no named category.
     */
    @SerializedName("others")
    OTHERS
}
