/*
 * Models a response carrying a list of evaluation entries, each a flat record of strings and ints
 * with Lombok-generated getters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Equality needs super.equals to agree and the data lists to be equal, which List.equals checks
 * element by element and in order.
 */
@EqualsAndHashCode(of = "data", callSuper = true)
@ToString(of = {"data"})
@Getter
public class GoodsEvaluationEntity extends CommonResponse {
    private List<EvaluationData> data;

    // The of list names all thirteen fields, so two entries are equal only when every field
    // matches.
    @EqualsAndHashCode(of = {"authorAvatar", "authorName", "id", "choosed", "introduce", "photo",
            "productId", "productName", "readCount", "recordId", "recordName", "status", "schema"})
    @ToString(of = {"authorAvatar", "authorName", "choosed", "id", "introduce", "photo", "productId",
            "productName", "readCount", "recordId", "recordName", "status", "schema"})
    @Getter
    public static class EvaluationData {
        private String authorAvatar;
        private String authorName;
        private int choosed;
        private String id;
        private String introduce;
        private String photo;
        private String productId;
        private String productName;
        private int readCount;
        private String recordId;
        private String recordName;
        private int status;
        private String schema;
    }
}
