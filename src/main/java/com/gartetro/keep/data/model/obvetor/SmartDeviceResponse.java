/*
 * Extends CommonResponse with one data payload describing a device: icon, title, description,
 * schema string and mac.
 */
package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SmartDeviceResponse extends CommonResponse {
    public static class ObvetorRecommendDevice {
        private String icon;
        private String title;
        private String desc;
        private String schema;
        private String mac;
    }

    private ObvetorRecommendDevice data;
}
