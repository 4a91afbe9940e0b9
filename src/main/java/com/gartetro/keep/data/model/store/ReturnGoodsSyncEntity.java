/*
 * After-sale sync response extending CommonResponse, whose payload carries a description, an
 * integer quantity, a refund amount kept as a string, and a list of gift SKUs.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 同步售后
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReturnGoodsSyncEntity extends CommonResponse {

    private ReturnGoodsSyncData data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class ReturnGoodsSyncData {

        private String desc;

        private int qty;

        private String refund;

        /**
         * Gifts use the same OrderSkuContent type as application details.
         */
        private List<OrderSkuContent> giftList;
    }
}
