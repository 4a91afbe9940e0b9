/*
 * One saved delivery address with contact, region, point of interest, coordinates and the shop
 * tied to it, as returned in the address list and detail responses.
 */
package com.gartetro.keep.data.model.glutton;

public class GluttonAddress {

    private String userId;
    private String addressId;
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    private String poiName;
    private String poiAddress;
    private String areaId;
    /**
     * Coordinates are primitive doubles, so a missing key reads as 0.0 rather than null.
     */
    private double longitude;
    private double latitude;
    private GluttonShop shop;
    private int type;
    private boolean available;
}
