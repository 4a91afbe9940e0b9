/*
 * Extends the common response fields with a data payload that holds a single valid flag.
 */
package com.gartetro.keep.data.model.outdoor.scan;

import com.gartetro.keep.data.model.common.CommonResponse;

public class ScanMedalVerificationResponse extends CommonResponse {

    private VerificationResponse data;

    public static class VerificationResponse {

        private boolean valid;
    }

}
