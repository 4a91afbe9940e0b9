/*
 * Request body for confirming an order. It carries the address or pick-up contact, shop, delivery
 * and pay types, coupon codes, reservation times, remarks and whether to use a red packet. It is
 * Serializable so it can go through Java serialization.
 */
package com.gartetro.keep.data.model.glutton;

import java.io.Serializable;

public class GluttonOrderConfirmRequest implements Serializable {
    private String addressId;
    private String shopId;
    private int deliveryType;
    private String couponCode;
    private int payType;
    private boolean noUseCpay;
    /**
     * Reservation times are longs; a delivery order and a pick-up order each fill their own date
     * field.
     */
    private long deliveryReserveDate;
    private String freightCouponCode;
    private String pickUpAddressId;
    private String pickUpPhone;
    private long pickUpReserveDate;
    private String remarks;
    /**
     * Serialized under the key isUseRedPacket, matching the field in the confirm response's
     * RedPacketEntity.
     */
    private boolean isUseRedPacket;
}
