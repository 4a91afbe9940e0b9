/*
 * Motto response that may carry one motto in data or several in dataList; Lombok supplies getters,
 * toString and equality, and the outer equality also covers the superclass fields.
 */
package com.gartetro.keep.data.model.training;

import com.google.gson.annotations.SerializedName;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class MottoEntity extends CommonResponse {

    private MottoData data;
    private List<MottoData> dataList;

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class MottoData {
        /**
         * Gson accepts the id under either the key id or the key _id, and writes it back as id.
         */
        @SerializedName(value = "id", alternate = "_id")
        private String _id;
        private String author;
        private String content;
    }
}
