/*
 * Describes where a record came from: a device model, a manufacturer, and two enums for genre and
 * source. Gson reads and writes each enum constant under its @SerializedName string rather than
 * the Java constant name. A constant can therefore be renamed without changing the JSON, but
 * editing a string changes the wire format. The class is Serializable, so it also works with Java
 * serialization.
 */
package com.gartetro.keep.data.persistence.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OutdoorVendor implements Serializable {

    private String deviceModel;
    private String manufacturer;
    private VendorGenre genre;
    private VendorSource source;

    public enum VendorSource {
        @SerializedName("thirdParty")
        THIRD_PARTY,
        @SerializedName("Keep")
        KEEP
    }

    public enum VendorGenre {
        @SerializedName("KeepApp")
        KEEP_APP,
        @SerializedName("AppleWatch")
        APPLE_WATCH,
        @SerializedName("Keloton")
        KELOTON,
        @SerializedName("Precor")
        PRECOR,
        @SerializedName("Puncheur")
        PUNCHEUR,
        @SerializedName("AutoGene")
        AUTO_GENE,
        /**
         * Kept as a deprecated constant next to AUTO_GENE. Each maps its own JSON string, so
         * records that carry either spelling still deserialize.
         */
        @Deprecated
        @SerializedName("AutoGenre")
        AUTO_GENRE,
        @SerializedName("Obvetor")
        OBVETOR,
        @SerializedName("Walkman")
        WALKMAN,
        @SerializedName("Garmin")
        GARMIN
    }

}
