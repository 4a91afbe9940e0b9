/*
 * Response model whose data carries three separate RecommendItemContent lists: recommended
 * entries, products and top products; Lombok's equals and hashCode also include CommonResponse via
 * callSuper.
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
public class GoodsListEntity extends CommonResponse {

    private DataEntity data;

    @Getter
    @ToString
    @EqualsAndHashCode
    public static class DataEntity {
        private List<RecommendItemContent> recommendEntityDTOList;
        private List<RecommendItemContent> productList;
        private List<RecommendItemContent> topProductList;
    }
}
