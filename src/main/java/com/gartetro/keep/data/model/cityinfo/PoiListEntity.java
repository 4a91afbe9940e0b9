package com.gartetro.keep.data.model.cityinfo;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Where the server places a coordinate, and the places nearby.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PoiListEntity extends CommonResponse {
    private DataEntity data;

    @Data
    public static class DataEntity {
        private LocationEntity location;
        private List<PoisEntity> pois;

        @Data
        public static class LocationEntity {
            private String country;
            private String province;
            private String city;
            private String district;
            private String address;
            private String cityCode;
            private String nationCode;
        }

        @Data
        public static class PoisEntity {
            private String name;
            private double latitude;
            private double longitude;
        }
    }
}
