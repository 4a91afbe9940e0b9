/*
 * Holds a list of RecommendItemContent products under data, on top of the common response; Lombok
 * equality also compares the superclass fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class GoodsListByCategory extends CommonResponse {
    private DataEntity data;

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class DataEntity {
        private List<RecommendItemContent> productList;
    }
}
