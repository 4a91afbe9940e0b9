/*
 * Response carrying a city code and a list of route promotions, each with an id, title, redirect
 * URL and integer order; no accessors are declared.
 */
package com.gartetro.keep.data.model.outdoor.heatmap;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CityRoutePromotionResponse extends CommonResponse {

    private CityRouteEntity data;

    public static class CityRouteEntity {
        private List<CityRoute> cityRoutePopBriefList;
        private String cityCode;
    }

    public static class CityRoute {
        private String id;
        private String title;
        private String redirectUrl;
        private int order;
    }

}
