package com.gartetro.keep.data.model.glutton;

import com.gartetro.keep.data.model.common.CommonResponse;

public class GluttonPayStatusEntity extends CommonResponse {

    /**
     * payStatus is a raw int code. It reads 0 when the key is absent.
     */
    public static class DataEntity {

        private String orderNo;
        private String tradeNo;
        private String openId;
        private int payStatus;
    }
}
