/*
 * Card data for a customizable suit: title, description, cover and schema.
 */
package com.gartetro.keep.data.model.suit;

import com.google.gson.annotations.SerializedName;

public class CustomizeSuitInfoEntity {
    private String title;
    /**
     * Gson reads and writes this field under the JSON key text, not desc.
     */
    @SerializedName("text")
    private String desc;
    private String cover;
    private String schema;
}
