/*
 * Response carrying a list of per-request results, each with an error code, an error message, an
 * ok flag and a long data value.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class CouponGetEntity extends CommonResponse {
    private List<ResultInfo> data;

    public static class ResultInfo {
        private long errorCode;
        private String errorMessage;
        private boolean ok;
        private long data;
    }
}
