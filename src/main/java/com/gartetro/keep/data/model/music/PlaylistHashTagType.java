/*
 * Playlist category tags whose Gson @SerializedName values map lowercase JSON strings such as
 * "yoga" to constants; each constant also stores that same string in its private name field.
 */
package com.gartetro.keep.data.model.music;

import com.google.gson.annotations.SerializedName;

public enum PlaylistHashTagType {

    @SerializedName("normal")
    NORMAL("normal"),

    @SerializedName("relax")
    RELAX("relax"),

    @SerializedName("yoga")
    YOGA("yoga"),

    @SerializedName("running")
    RUNNING("running"),

    @SerializedName("hiking")
    HIKING("hiking"),

    @SerializedName("keloton")
    KELOTON("keloton"),

    @SerializedName("cycling")
    CYCLING("cycling");

    private String name;

    PlaylistHashTagType(String name) {
        this.name = name;
    }
}
