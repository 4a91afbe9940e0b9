/*
 * Models a recommendation response: the shared CommonResponse fields plus a list of recommendation
 * groups, each carrying its own entries as RecommendItemContent objects.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited CommonResponse fields, not only
 * data.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecommendListEntity  extends CommonResponse{

    private List<DataEntity> data;

    @Data
    public static class DataEntity {
        /**
         * id
         */
        private String id;
        /**
         * 名称
         */
        private String name;
        /**
         * 更多跳转地址
         */
        private String link;
        /**
         * 说明
         */
        private String desc;
        /**
         * 商品信息
         */
        private List<RecommendItemContent> recommendEntityDTOList;
    }
}
