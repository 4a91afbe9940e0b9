/*
 * Request body with the fields for creating a group: name, avatar, description, and a location
 * split into address parts, coordinates and codes. The class has setters only and no getters, so
 * callers fill in what they have and leave the rest at null or zero.
 */
package com.gartetro.keep.data.model.community;

import androidx.annotation.Nullable;

public class CreateGroupBody {
    /**
     * Each string field stays null if its setter is never called or is passed null; nothing here
     * checks or trims the values.
     */
    @Nullable
    private String groupName;
    @Nullable
    private String avatar;
    @Nullable
    private String description;
    @Nullable
    private String city;
    @Nullable
    private String country;
    @Nullable
    private String province;
    @Nullable
    private String district;
    @Nullable
    private String street;
    @Nullable
    private String place;
    /**
     * Coordinates are primitive doubles, so an unset position is 0.0 rather than null and cannot
     * be told apart from a real zero.
     */
    private double longitude;
    private double latitude;
    /**
     * Plain int that defaults to 0 when setClearGeo is never called.
     */
    private int clearGeo;
    @Nullable
    private String citycode;
    @Nullable
    private String nationCode;

    public void setGroupName(@Nullable String groupName) {
        this.groupName = groupName;
    }

    public void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public void setCity(@Nullable String city) {
        this.city = city;
    }

    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    public void setProvince(@Nullable String province) {
        this.province = province;
    }

    public void setDistrict(@Nullable String district) {
        this.district = district;
    }

    public void setStreet(@Nullable String street) {
        this.street = street;
    }

    public void setPlace(@Nullable String place) {
        this.place = place;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setClearGeo(int clearGeo) {
        this.clearGeo = clearGeo;
    }

    public void setCitycode(@Nullable String citycode) {
        this.citycode = citycode;
    }

    public void setNationCode(@Nullable String nationCode) {
        this.nationCode = nationCode;
    }
}
