/*
 * Pay-success response whose payload pairs cashback details with the multi-order data type reused
 * from CombinePaySuccessEntity.
 */
package com.gartetro.keep.data.model.store;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

public class PaySuccessEntity extends CommonResponse {
    private DataEntity data;

    public static class DataEntity {
        private CashBackEntity cashBack;
        private CombinePaySuccessEntity.DataEntity multiOrder;

    }

    public static class CashBackEntity {
        private String activityId;
        /**
         * totalPaid and money are boxed Integer, so an absent value stays null rather than
         * becoming 0.
         */
        private Integer totalPaid;
        private Integer money = null;//返现金额
        private String cashBackUrl;//返现跳转链接
        /*前端使用标识*/
        @Expose(deserialize = false, serialize = false)
        private String afterConvertMoney = null;


    }

}
