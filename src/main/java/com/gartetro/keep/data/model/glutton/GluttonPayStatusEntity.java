/*
 * Models a pay-status response. Unlike the other response models here, it has getters, but only
 * for data, orderNo and payStatus, so tradeNo and openId cannot be read from outside the class.
 */
package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonPayStatusEntity extends CommonResponse {

    private DataEntity data;

    public DataEntity getData() {
        // Returns null if data was never assigned, so callers must check it before calling
        // getOrderNo or getPayStatus.
        return data;
    }

    public static class DataEntity {

        private String orderNo;
        private String tradeNo;
        private String openId;
        private int payStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }
}
