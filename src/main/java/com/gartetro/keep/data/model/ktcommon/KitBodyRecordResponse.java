/*
 * Gson model for a body-record response that adds a list of entries to the shared CommonResponse
 * fields. Each BodyRecordEntity names its kind in type and carries scale readings in KibraData,
 * sleep and heart-rate cards in ObvetorData, bind and show flags, a schema string and optional
 * promotion text. Lombok generates getters and equals/hashCode for the outer class only, and its
 * equality also calls the CommonResponse version.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.obvetor.ObvetorHomeResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = true)
public class KitBodyRecordResponse extends CommonResponse {

    private List<BodyRecordEntity> data;

    public static class KibraData {
        private String kibraName;               // Kibra设备名
        private Integer unit;                   // 体重数值单位
        private Double weight;                  // 体重数值
        private Double bodyfatPercentage;       // 体脂百分比
        private Double muscle;                  // 用户的骨骼肌
        private Double score;
        private String bodyTypeUrl;
        private String bodyTypeDesc;
        private Long createdAt;
    }

    public static class ObvetorData {

        /**
         * The JSON keys sleepCard and heartRateCard are read into the SleepData and HeartRateData
         * types from ObvetorHomeResponse.
         */
        @SerializedName("sleepCard")
        private ObvetorHomeResponse.SleepData sleepData;
        @SerializedName("heartRateCard")
        private ObvetorHomeResponse.HeartRateData heartrateData;
    }

    public class BodyDataTextDescItem {
        private String subTitle;
        private String content;
    }

    public class PromotionData {
        private String title;
        private String subTitle;
        private String buttonName;
        private List<BodyDataTextDescItem> descItems;
    }

    /**
     * Compare type against TYPE_KIBRA or TYPE_OBVETOR, not other literals.
     */
    public static class BodyRecordEntity {
        public static final String TYPE_KIBRA = "kelotonKibra";
        public static final String TYPE_OBVETOR = "kelotonObvetor";

        private String type;
        private boolean bind;
        private boolean show;
        private KibraData kibraData;
        private ObvetorData obvetorData;
        /**
         * Gson reads schema from bodyDataSchema and promotionData from bodyDataText, so renaming
         * either field keeps the JSON mapping intact.
         */
        @SerializedName("bodyDataSchema")
        private String schema;
        @SerializedName("bodyDataText")
        private PromotionData promotionData;
    }
}
