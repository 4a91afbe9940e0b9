/*
 * Flattened location record with address fields, coordinates, status flags and an error code;
 * Lombok generates its accessors.
 */
package com.gartetro.keep.data.model.cityinfo;

import java.io.Serializable;

import lombok.Data;

/**
 * Location info entity.
 */

@Data
public class LocationInfoEntity implements Serializable {
    private String city;
    private double latitude;
    private double longitude;
    private String country;
    private String geo;
    private String Street;
    private String poiName;
    private String province;
    private String district;
    /**
     * For boolean fields named isX, Lombok generates isOk() and setOk() rather than isIsOk().
     */
    private boolean isOk;
    private boolean isSimple;
    private boolean isAbroad;
    private String cityCode;
    private String adCode;
    private String nationCode;
    private int errorCode;
}
