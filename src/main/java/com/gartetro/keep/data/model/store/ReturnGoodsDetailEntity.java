/*
 * After-sale detail response: CommonResponse fields plus a nested payload with return order
 * number, current status text, numeric status and progress records. Lombok generates accessors,
 * and equality includes the superclass fields.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 售后详情
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReturnGoodsDetailEntity extends CommonResponse {

    private ReturnGoodsDetailData data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ReturnGoodsDetailData {

        private String returnOrderNo;

        private String currStatusDesc;

        private int status;

        /**
         * Progress entries for this return, one RmaRecordContent per step.
         */
        private List<RmaRecordContent> rmaRecord;

    }
}
