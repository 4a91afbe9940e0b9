/*
 * Gson model pairing a tag name with a count read from the JSON key times.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExerciseTag {

    public static final String TAG_PERFECT = "PERFECT";
    public static final String TAG_GOOD = "GOOD";
    public static final String TAG_OK = "OK";

    /**
     * SOURCE retention drops TagName after compiling, so nothing checks name against the constants
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TagName {
    }

    @TagName
    private String name;

    @SerializedName("times")
    private int num;
}
