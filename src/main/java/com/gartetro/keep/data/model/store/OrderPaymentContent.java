/*
 * Describes a payment option or the payment made for an order: id, labels, type, amount, payment
 * time and promotion notes, with Lombok @Data supplying the accessors.
 */
package com.gartetro.keep.data.model.store;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderPaymentContent implements Serializable {
    private String id; // 支付方式ID
    private String desc; // 支付描述
    private String name; // 支付名称
    private int isRecommend; // 是否推荐支付
    private String selected; // 默认是否选择该种支付
    private int payType;
    private String totalPaid;
    private String payTypeName;             // 支付类型名称
    private List<Promotion> promotionDesc;
    /**
     * Boxed Long, so payTime can be null when absent.
     */
    private Long payTime;

    public static class Promotion implements Serializable {
        private String type;
        private String desc;
    }

    /**
     * Replaces the Lombok getter, so callers read totalPaid through fenToYuan while the field
     * keeps its raw value.
     */
    public String getTotalPaid() {
        return FormatUtils.fenToYuan(totalPaid);
    }


}
