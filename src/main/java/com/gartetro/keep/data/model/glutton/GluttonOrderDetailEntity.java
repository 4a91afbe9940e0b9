/*
 * Describes the nested shape of an order-detail response. CommonResponse carries whatever base
 * fields it defines, and data holds one DataEntity that groups the order's items and prices, its
 * status history, the shop, the delivery address and the contact options. Every nested class holds
 * only private fields, with no accessors or logic, so each class is defined entirely by its field
 * names and types.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonOrderDetailEntity extends CommonResponse {

    private DataEntity data;


    public static class DataEntity {

        private int bizType;
        private String deliveryCode;
        private ContactCustomer contactCustomer;
        private OrderDetailEntity orderDetail;
        private ShareCouponEntity shareCoupon;
        /**
         * Each entry is a value with its desc label. The same pair type is used for
         * promotionItems, priceSummaryItems, extraChargeItems and addressItems.
         */
        private List<ValueAndDescEntity> orderInfoItems;
        private OrderStatusDetailEntity orderStatusDetail;
        private ShopInfoEntity shopInfo;
        private AddressInfoEntity addressInfo;
    }


    public static class ValueAndDescEntity {

        private String value;
        private String desc;
    }


    public static class ShareCouponEntity {

        private String iconBackgroundImage;
    }

    public static class OrderStatusDetailEntity {

        private OrderStatusEntity orderStatus;
        private String remaidMessage;
        /**
         * Each TrackItemEntity carries its own status code, and its createTime is a plain String,
         * so this model does no date parsing.
         */
        private List<TrackItemEntity> trackItems;
    }

    public static class TrackItemEntity {

        private String desc;
        private String createTime;
        private String message;
        private int status;
    }

    public static class OrderStatusEntity {

        private int status;
        private String desc;
    }

    public static class OrderDetailEntity {

        private PriceSummaryEntity priceSummary;
        private int payType;
        private List<ValueAndDescEntity> promotionItems;
        private List<ValueAndDescEntity> priceSummaryItems;
        private List<ValueAndDescEntity> extraChargeItems;
        private DeliveryStatusEntity deliveryStatus;
        private List<SkuItemEntity> skuItems;
        private boolean showShareOrderButton;
        private String shareOrderButtonText;
        private String courierPhone;
        private boolean showContactCourier;
    }

    public static class DeliveryStatusEntity {

        private int status;
        private String desc;
    }

    public static class SkuItemEntity {

        private String skuId;
        private String entryId;
        private String proId;
        /**
         * price and qty are separate ints, so a line amount is their product; for example, price
         * 1200 with qty 2 gives 2400 in the same unit.
         */
        private int price;
        private int qty;
        private String skuName;
        private String skuPic;
        private String attr;
        private String schema;
    }

    public static class PriceSummaryEntity {

        private int total;
        private int discountAmount;
    }

    public static class AddressInfoEntity {

        private List<ValueAndDescEntity> addressItems;
        private String contact;
    }

    public static class ShopInfoEntity {

        private String shopName;
        private GPSEntity gps;
        private String address;
        private String shopPhone;
    }

    public static class GPSEntity {

        /**
         * A double field starts at 0.0, which is itself a valid longitude and latitude, so 0.0
         * alone cannot show that a position is absent.
         */
        private double longitude;
        private double latitude;
    }

    /**
     * Both contact routes share CustomerEntity, and each gives a title, a serverTime string and a
     * phone.
     */
    public static class ContactCustomer {
        private CustomerEntity imcustomer;
        private CustomerEntity phoneCustomer;
    }
    public static class CustomerEntity {
        private String title;
        private String serverTime;
        private String phone;
    }
}
