/*
 * Response listing cities that have shops, each with a code, name and promise entries of an int
 * type and text.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonOpenCityResEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private List<OpenCityEntity> cityWithShops;
    }

    public static class OpenCityEntity {

        private String cityCode;
        private String cityName;
        private List<PromiseEntity> promises;
    }

    public static class PromiseEntity {
        /**
         * An int, so an absent type reads as 0.
         */
        private int type;
        private String text;
    }

}
