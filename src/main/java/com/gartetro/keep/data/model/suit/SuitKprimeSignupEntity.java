/*
 * Response carrying signup parameters: business, trade source and payment type codes as ints, plan
 * and product ids, a contract-only flag and a success callback URL.
 */
package com.gartetro.keep.data.model.suit;

import com.gartetro.keep.data.model.common.CommonResponse;

public class SuitKprimeSignupEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {

        private int bizType;
        private int tradeFrom;
        private String planId;
        private int payType;
        private String productId;
        private boolean onlyContract;
        private String successCallBackUrl;
    }
}
