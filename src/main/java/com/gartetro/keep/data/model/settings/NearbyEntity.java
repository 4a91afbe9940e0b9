/*
 * Nearby-page response: data pairs a show flag with a geo point of longitude and latitude. All
 * types are Serializable and have Lombok getters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.settings;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 附近页面实体类
 */

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class NearbyEntity extends CommonResponse implements Serializable {

    private DataEntity data;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class DataEntity implements Serializable {
        private GeoEntity geo;
        private boolean show;

        @Getter
        @EqualsAndHashCode
        @ToString
        public static class GeoEntity implements Serializable {
            /**
             * Lombok's equals compares these doubles with Double.compare, so two NaN values count
             * as equal while 0.0 and -0.0 do not.
             */
            private double lon;
            private double lat;
        }
    }
}
