/*
 * Holds one order as shown in a list: identifiers, status, money amounts kept as raw strings or
 * longs, item and gift lists, payment, address, tracking, promotion and customer service data.
 * Lombok @Data supplies the accessors, but six money getters are written by hand, so readers get
 * each amount after FormatUtils.fenToYuan while the setters and Java serialization keep the raw
 * field values. The class and its three nested types are Serializable, so a whole order can be
 * serialized together.
 */
package com.gartetro.keep.data.model.store;

import android.text.TextUtils;

import app.util4.FormatUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderListContent implements Serializable {
    private String orderId;
    private String orderNo;
    private String returnOrderNo;
    private String exchangeNo;
    private int status;
    private String statusDesc;
    private String totalQuantity;
    private String totalPaid;
    private String totalFee;
    private String rate;
    private String rateDesc;
    private String setMealDisAmount;
    private int bizType;                            // 业务类型
    private int needUserIdentity;                   // 是否需要实名认证
    private String submitDate;
    private String countDownDesc;
    private String promotionAmount;
    private List<OrderSkuContent> skuList;
    private List<OrderSkuContent> giftList;
    private OrderPaymentContent pay;
    private OrderAddressContent logistics;
    private LogisticsLastTrackContent lastTrack;
    private List<PromotionInfo> promotionList;
    private List<OrderEntity.DeductionEntity> deductionList;
    private OrderListOtherEntity.CustomerServiceContent customerServiceContent;
    private String shareOrderButtonText;                                        // 晒单按钮文案
    private boolean showShareOrderButton;                                       // 是否展示晒单按钮
    private String bizName;                                                     // 业务类型名称
    private String imageUrl;                                                    // 业务子单的图片
    private int qty;                                                            // 无实物包裹套餐个数
    private OrderAllListEntity.BackCashEntity backMoneyDTO;                     // 返现唤醒层
    /**
     * Boxed, so this flag can be null when unset, unlike the primitive flags here, which default
     * to false.
     */
    private Boolean showRefund;
    private MultiPackageDTOEntity multiPackageDTO;
    private String packageSchema;                                               // 物流详情
    private String refundTips;
    private String schema;
    private long totalDiscount;                                                      // 总共优惠
    private long countDownSecond;                                                   // 剩余支付时间
    private String description;

    /**
     * Replaces the Lombok getter, so setRate stores the raw value and this returns it through
     * fenToYuan; rate is passed without an empty check, unlike setMealDisAmount.
     */
    public String getRate() {
        return FormatUtils.fenToYuan(rate);
    }

    /**
     * Null or empty input returns "" here instead of going to fenToYuan.
     */
    public String getSetMealDisAmount() {
        return TextUtils.isEmpty(setMealDisAmount) ? "" : FormatUtils.fenToYuan(setMealDisAmount);
    }

    /**
     * The field is a long but this getter returns a String: 1250 becomes "1250" before fenToYuan,
     * and the unset default 0 is passed as "0"; Lombok still generates setTotalDiscount(long).
     */
    public String getTotalDiscount() {
        return FormatUtils.fenToYuan(String.valueOf(totalDiscount));
    }

    public String getTotalFee() {
        return FormatUtils.fenToYuan(totalFee);
    }

    public String getTotalPaid() {
        return FormatUtils.fenToYuan(totalPaid);
    }

    public String getPromotionAmount() {
        return FormatUtils.fenToYuan(promotionAmount);
    }

    /**
     * These nested types are Serializable because the enclosing order holds them as fields or list
     * elements, and Java serialization needs each non-transient field value to be serializable.
     */
    public static class MultiPackageDTOEntity implements Serializable {
        private boolean multiPackage;
        private SinglePackageEntity singlePackage;
        private String multiPackageHint;
        private String schema;
        private boolean showConfirmButton = false;
    }

    public static class SinglePackageEntity implements Serializable {
        private LogisticsCheckEntity.TrackInfo lastTrack;
        private String companyCode;
        private String companyName;
        private String billCode;
        private String schema;
    }

    public static class PromotionInfo implements Serializable {
        private String name;
        private String amount;
    }

}
