/*
 * Serializable response holding a scene string and a training log made of a title, a duration and
 * a calorie value.
 */
package com.gartetro.keep.data.model.community;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

public class TrainingLogInfo extends CommonResponse implements Serializable {
    /**
     * Gson maps the JSON key data onto this field even though the Java name differs.
     */
    @SerializedName(value = "data")
    private TrainingLog trainingLog;
    private String scene;

    public static class TrainingLog implements Serializable {
        private String title;
        private long duration;
        private long calorie;
    }
}
