/*
 * Response for a successful combined payment: the total paid, plus a tip with text, a button
 * label, a button URL and a biz type.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

public class CombinePaySuccessEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private SuccessTipEntity successTip;
        private int totalPaid;
    }

    public static class SuccessTipEntity {
        private int bizType;
        private String buttonContent;
        private String buttonUrl;
        private String tipContent;
    }
}
