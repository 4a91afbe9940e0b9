package com.gartetro.keep.data.model.cityinfo;

import lombok.Data;

/**
 * The last located position, kept between starts.
 */
@Data
public class LocationCacheEntity {
    private double latitude;
    private double longitude;
}
