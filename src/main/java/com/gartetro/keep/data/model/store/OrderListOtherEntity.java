/*
 * A second order list response shape: CommonResponse plus a list of lighter order entries carrying
 * payment, logistics, promotion and customer service text. Unlike OrderListEntity, it has no
 * Lombok annotations.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

public class OrderListOtherEntity extends CommonResponse {
    private OrderListOtherData data;

    public static class OrderListOtherData {
        private List<OrderListOtherContent> orderList;
    }

    public static class OrderListOtherContent {
        private String orderNo;
        private String totalPaid;
        private int status;
        private String statusDesc;
        private String totalFee;
        private LogisticsLastTrackContent lastTrack;
        private OrderAddressContent logistics;
        private List<PromotionEntity> promotionList;
        /**
         * A primitive long, so it reads 0 when unset.
         */
        private long payTime;
        private String schema;
        private int payType;
        private String payTypeName;
        private int orderType;
        private int bizType;
        private String bizName;
        private String imageUrl;
        private String statusDetailDesc;
        private CustomerServiceContent customerServiceContent;
    }

    /**
     * Serializable because OrderListContent, which is Serializable, stores one as a field.
     */
    public static class CustomerServiceContent implements Serializable {
        private String leftContent;
        private String rightContent;
    }
}
