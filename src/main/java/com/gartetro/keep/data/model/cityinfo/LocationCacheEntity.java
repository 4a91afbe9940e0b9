package com.gartetro.keep.data.model.cityinfo;

import lombok.Data;

/**
 * The last located city, kept between starts.
 */
@Data
public class LocationCacheEntity {
}
