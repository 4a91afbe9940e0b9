/*
 * Extends the common response fields with a data payload that holds a recognized flag and a url
 * string.
 */
package com.gartetro.keep.data.model.outdoor.scan;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ScanMedalIdentifyResponse extends CommonResponse {

    private MedalIdentifyResponse data;

    public static class MedalIdentifyResponse {

        private boolean recognized;
        private String url;
    }
}
