/*
 * Represents one shop, with its location, opening hours, contact data, distance and region codes.
 * It defines value equality over only id, status, openSecond, closeSecond and cityHint. Two shops
 * that differ only in name, address or distance therefore count as equal, both in equals and in
 * hash-based collections.
 */
package com.gartetro.keep.data.model.glutton;

import android.text.TextUtils;

public class GluttonShop {

    private String id = "";
    private String name;
    private String description;
    private String address;
    private String openTime;
    private String closeTime;
    /**
     * openSecond and closeSecond start at -1 and id starts empty, so a shop built with no data
     * still has defined inputs for equality and hashing.
     */
    private long openSecond = -1;
    private long closeSecond = -1;
    private String contact;
    private String contactPhone;
    private String contactEmail;
    private double longitude;
    private double latitude;
    private int distance;
    private String distanceDesc;
    private int bizType;
    private int status;
    private GluttonAddress nearestAddress;
    private int promiseType;
    private String promiseText;
    private String cityHint;
    private int owner;
    private String cityName;
    private int cityCode;

    private int districtCode;
    private String provinceCode;
    private int countryCode;

    private int type;

    public String getCityHint() {
        return cityHint;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GluttonShop that = (GluttonShop) o;

        if (status != that.status) return false;
        if (openSecond != that.openSecond) return false;
        if (closeSecond != that.closeSecond) return false;
        // TextUtils.equals treats two null cityHints as equal. cityHint is compared here but left
        // out of hashCode, and equal shops still get equal hashes because every field that
        // hashCode uses is also compared.
        if (!TextUtils.equals(that.getCityHint(), getCityHint())) return false;
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + status;
        // Each 64-bit long is folded into an int by XOR with its upper half. For the default -1,
        // the XOR gives 0xFFFFFFFF00000000, which casts to 0, so an unset time contributes
        // nothing.
        result = 31 * result + (int) (openSecond ^ (openSecond >>> 32));
        result = 31 * result + (int) (closeSecond ^ (closeSecond >>> 32));
        return result;
    }
}
