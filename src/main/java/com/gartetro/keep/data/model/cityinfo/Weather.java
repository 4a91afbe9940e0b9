/*
 * Weather lookup response that adds one data block to the shared response fields. That block nests
 * the city location, the current conditions and the air quality. Lombok builds accessors and
 * equality, including the inherited fields, only for the outer class, so the nested blocks are
 * read through their public fields.
 */
package com.gartetro.keep.data.model.cityinfo;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class Weather extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        public Location location;
        public Now now;
        public Air air;
    }

    public static class Location {
        public String name;
        private String country;
        private String path;
        private String timezone;
        private String timezone_offset;
    }

    public static class Now {
        public String temperature;
        private String code;
        private String wind_scale;
    }

    /**
     * Air readings sit one level deeper under city, so a read goes data.air.city.aqi.
     */
    public static class Air {
        public City city;
    }

    public static class City {
        public String aqi;
        public String pm25;
        public String pm10;
    }
}
