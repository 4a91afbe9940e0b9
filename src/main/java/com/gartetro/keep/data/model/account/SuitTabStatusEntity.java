/*
 * Response whose data pairs a suit id with an int status code.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SuitTabStatusEntity extends CommonResponse {
    private Data data;

    public static class Data {
        private String suitId;
        private int status;
    }
}
