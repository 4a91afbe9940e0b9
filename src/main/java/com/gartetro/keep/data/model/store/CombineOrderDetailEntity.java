/*
 * Holds the response for a combined order's detail. Its single DataEntity carries the order's
 * identifiers, status texts, money totals and counts, payment content, promotions and a list of
 * sub-orders.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CombineOrderDetailEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private String bizName;
        private String orderId;
        private String orderNo;
        private String payId;
        private String imageUrl;
        private String setMealCode;
        private int tradeFrom;
        private String buyerId;
        private String payStatus;
        private String dateSubmited;
        private int status;
        private String statusDetailDesc;
        private String statusDesc;
        private String countDownDesc;
        private int totalFee;
        private int totalPaid;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalPaid = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalFee = null;

        private int totalQuantity;
        private int bizType;
        private int accountType;
        private OrderPaymentContent pay;
        private OrderListOtherEntity.CustomerServiceContent customerServiceContent;
        private List<OrderListContent.PromotionInfo> promotionList;
        private List<OrderListContent> subOrderList;
    }
}
