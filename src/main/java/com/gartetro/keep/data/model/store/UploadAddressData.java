/*
 * Carries a delivery address as strings plus latitude and longitude doubles. A new instance starts
 * with valid 1 and isDefault 0.
 */
package com.gartetro.keep.data.model.store;

public class UploadAddressData {
    private String addressId;
    private String apartment;
    private String areaId;
    private String city;
    private String consignee;
    private String detailAddress;
    private String district;
    private double latitude;
    private double longitude;
    private String phone;
    private String poiAddress;
    private String poiName;
    private String province;
    private int valid = 1;
    private int isDefault = 0;
}
