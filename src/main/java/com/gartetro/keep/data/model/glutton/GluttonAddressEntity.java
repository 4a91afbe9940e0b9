/*
 * A trimmed address used as the delivery address on order confirmation. It has no coordinates,
 * shop or user id.
 */
package com.gartetro.keep.data.model.glutton;

public class GluttonAddressEntity {
    private String addressId;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    private String poiName;
    private String areaId;
}
