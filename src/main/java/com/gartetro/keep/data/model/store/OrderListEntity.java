/*
 * Response wrapper for the order list: CommonResponse fields plus data holding per-status order
 * counts and the orders themselves.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode also call the CommonResponse versions.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderListEntity extends CommonResponse {

    private OrderListData data;

    @Data
    public static class OrderListData {
        private int submitQty;
        private int paidQty;
        private int consignQty;
        private int refundQty;
        private int signQty;
        private int unsignQty;
        private int reviewQty;
        private List<OrderListContent> orderList;
    }
}
