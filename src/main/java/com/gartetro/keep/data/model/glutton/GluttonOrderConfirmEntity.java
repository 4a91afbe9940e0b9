/*
 * Response for confirming an order before payment. It holds the delivery or pick-up address, SKUs,
 * fees, coupon and freight coupon codes with their discounts, totals, reservation times, red
 * packet, payment options and promotions. Raw amounts are ints; public afterConvert strings on
 * DataEntity and PromotionEntity hold their display forms, filled locally after parsing. Selected
 * coupons, dates and red-packet choices read here are what a GluttonOrderConfirmRequest carries
 * back.
 */
package com.gartetro.keep.data.model.glutton;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.store.CommonPayInfoEntity;

import java.io.Serializable;
import java.util.List;

public class GluttonOrderConfirmEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        @Expose(deserialize = false, serialize = false)
        public String afterConvertShipFee = null;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertPackingFee = null;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertCouponDisAmount = null;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertTotalDiscountAmount = null;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertTotalPrice = null;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertFreightDisAmount = null;

        private GluttonAddressEntity deliveryAddress;
        private int shipFee;
        private String shopId;
        private int packingFee;
        private List<GluttonOrderSku> skuList;
        private int bizType;
        /**
         * Days offered for delivery or pick-up, each with a start and end, a disable flag and
         * selectable times.
         */
        private List<TimeSelectorEntity> timeSelectorContent;
        private String couponCode;
        private PickUpAddressEntity pickUpAddress;
        private String freightCouponCode;
        private int couponDisAmount;
        private int freightCouponDisAmount;
        private int totalDiscountAmount;
        private int totalFee;
        private int totalPrice;
        /**
         * Each reservation time comes as a long and a ready-made string, so display can use the
         * string without formatting.
         */
        private long pickUpReserveDate;
        private String pickUpReserveDateStr;
        private long deliveryReserveDate;
        private String deliveryReserveDateStr;
        private RedPacketEntity redPacket;
        private int orderType;
        /**
         * couponQty and freightCouponQty count the coupons available, separate from the chosen
         * couponCode and freightCouponCode.
         */
        private int couponQty;
        private int freightCouponQty;
        private int totalQuantity;
        //  要去凑单的文案
        private String outOffStockHint;
        private String noEffectStockHint;
        private List<CommonPayInfoEntity.PaymentInfo> payment;
        private List<PromotionEntity> promotionList;
        private String remarks;
    }

    public static class PickUpAddressEntity {
        private String addressId;
        private String phone;
    }

    public static class TimeSelectorEntity {
        private String dateTab;
        private long startTime;
        private long endTime;
        /**
         * A whole day that is disabled should not offer any of its timeList entries.
         */
        private boolean disable;
        private List<TimeSelectorItemEntity> timeList;
    }

    public static class TimeSelectorItemEntity {
        private long actualTime;
        private String showText;
        private String subText;
    }

    public static class PromotionEntity {
        private String name;
        private String desc;
        private String additionalHint;
        private int amount;
        @Expose(deserialize = false, serialize = false)
        public String afterConvertAmount = null;
    }

    public static class RedPacketEntity implements Serializable {
        /**
         * A boxed Integer, so a missing amount stays null rather than 0.
         */
        private Integer redPacketAmount;
        /**
         * The JSON key is read by field name, so it must be isUseRedPacket with the is prefix.
         */
        private boolean isUseRedPacket;
    }
}
