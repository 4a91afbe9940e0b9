/*
 * Response whose data is a list of hot points. Each point has a name, heat value, distance, scene
 * type, point type, location coordinates and an encoded geometry string.
 */
package com.gartetro.keep.data.model.outdoor.heatmap;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class HeatAreaEntity extends CommonResponse {

    private List<HotPoint> data;

    public enum RouteSceneType {
        /**
         * Gson reads and writes these constants as the lowercase strings given, such as "park" for
         * PARK.
         */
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
        @SerializedName("others")
        OTHERS
    }

    /**
     * Without SerializedName, Gson matches these constants by their exact upper-case names.
     */
    public enum PointType {
        AOI,
        POI,
        ROI
    }

    public static class Point {
        private double[] coordinates;

        @Deprecated
        private String type;
    }

    public static class HotPoint {
        private String id;
        private String name;
        private RouteSceneType sceneType;
        private int heat;
        private String pointDesc;
        private double distance;
        private boolean eventOngoing;
        private HeatAreaEntity.Point location;
        private HeatAreaEntity.PointType pointType;
        private String liteGeoPoints;
    }
}
