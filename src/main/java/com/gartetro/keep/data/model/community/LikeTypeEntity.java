/*
 * Response model for like types. Its data holds the available types and a default type, each with
 * text, image and voice resource ids, lock and checked flags, a product id, a price and an update
 * time.
 */
package com.gartetro.keep.data.model.community;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 点赞类型实体类
 *
 */
public class LikeTypeEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        /**
         * Gson fills this from the JSON key types, or from freeTypes when that key appears
         * instead.
         */
        @SerializedName(value = "types", alternate = "freeTypes")
        private List<TypesEntity> types;
        private TypesEntity defaultType;

        public static class TypesEntity extends BaseModel {
            private String description;
            private String resourceId;
            private String voiceResourceId;
            private String voiceResourceUrl;
            private boolean locked;
            private boolean checked;
            private int productId;
            private int price;
            private long updateTime;
        }
    }
}
