/*
 * A response with map tip data for a city code: a key and a text, plus a list of bubble tips that
 * each have a key, text and type.
 */
package com.gartetro.keep.data.model.home;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class HomeMapTipEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private String cityCode;
        private String key;
        private String text;
        private List<HomeMapTip> bubbleList;

    }

    public static class HomeMapTip {

        private String key;
        private String text;
        private String type;
    }
}
