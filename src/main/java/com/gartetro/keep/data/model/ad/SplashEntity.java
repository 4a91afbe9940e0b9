/*
 * Response model for splash ads: a map from string keys to lists of ad entries, each entry holding
 * a time window and a list of creatives, and each creative holding a map from string keys to media
 * materials.
 */
package com.gartetro.keep.data.model.ad;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Ad splash entity.
 */

public class SplashEntity extends CommonResponse {
    private Map<String, List<AdInfoData>> data;

    /**
     * Lombok generates getters, setters, equals, hashCode and toString for this class's fields.
     */
    @Data
    public static class AdInfoData {
        private String id;
        private int status;
        private String spotId;
        private long startTime;
        private long endTime;
        private long lastModifyTime;
        private List<CreativeInfo> creativeInfos;
        private Map<String, Object> trace;
    }

    public static class CreativeInfo {
        private String id;
        private String adGroupId;
        private int status;
        private long created;
        private long modified;
        private int type;
        private int style;
        private int creativeType;
        /**
         * Each material carries an image or video address with its MD5, a duration, a size and a
         * destination URL.
         */
        private Map<String, Material> materials;
        private Map<String, Object> adTrace;
    }

    public static class Material {
        private String image;
        private String imageMd5;
        private String video;
        private String videoMd5;
        private int duration;
        private int type;
        private int adw;
        private int adh;
        private String destUrl;
    }
}
