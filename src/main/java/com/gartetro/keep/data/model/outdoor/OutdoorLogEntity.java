/*
 * Response model for an outdoor log: the payload sits in data beside fields inherited from
 * CommonResponse. Gson maps JSON keys to fields by name unless @SerializedName names another key.
 */
package com.gartetro.keep.data.model.outdoor;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Unlike MapboxStyle, equality here also compares the fields inherited from CommonResponse.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class OutdoorLogEntity extends CommonResponse {

    private DataEntity data;

    @Data
    public static class DataEntity {
        /**
         * The JSON key is the Java keyword new, so the field needs another name.
         */
        @SerializedName("new")
        private boolean isNew;

        @SerializedName("runninglogId")
        private String runningLogId;
        @SerializedName("traininglogId")
        private String trainingLogId;
        private double score;
        private boolean doubtful;
        private String doubtfulTips;

        private RouteSimilarity routeSimilarity;

        @Data
        public static class RouteSimilarity {
            private String name;
            private long duration;
            private float score;

            private boolean relate;
            private boolean match;
            private String cover;
            private boolean autoMatch;
            private int matchTimes;
        }

    }
}
