/*
 * Response model for proxied ad data, keyed by string to lists of ad entries, each with its
 * schedule times and its creatives.
 */
package com.gartetro.keep.data.model.ad;

import com.google.gson.JsonElement;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 功能描述：代理返回广告实体
 */
@Getter
@EqualsAndHashCode(callSuper = true)
public class AdInfoEntity extends CommonResponse {

    /**
     * Stays null when no data is assigned, since the Lombok getter returns the field as is.
     */
    private Map<String, List<AdInfoData>> data;

    @Getter
    @EqualsAndHashCode
    @ToString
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

    /**
     * CreativeInfo carries no Lombok annotations, so it has no getters and its equals falls back
     * to object identity.
     */
    public static class CreativeInfo {
        private String id;
        private String adGroupId;
        private int type;
        private int style;
        /**
         * Materials are kept as raw Gson JsonElement values, so each entry can hold any JSON
         * shape.
         */
        private Map<String, JsonElement> materials;
        private long created;
        private long modified;
        private Map<String, Object> adTrace;
        private int status;
        private int creativeType;
    }

}
